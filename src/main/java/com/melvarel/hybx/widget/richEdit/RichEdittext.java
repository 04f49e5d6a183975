/*
 * Inserts a tag's text at the cursor, colours it and moves the cursor past it; a null name, tag or
 * text does nothing.
 */
package com.melvarel.hybx.widget.richEdit;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * EditText that inserts tags ("@name ") at the cursor in the tag's colour.
 */
public class RichEdittext extends AppCompatEditText {

    public RichEdittext(Context context) {
        super(context);
    }

    public RichEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void insertTag(String name, RichEditTag tag) {
        if (name == null || tag == null) {
            return;
        }
        String text = tag.prefix + name + tag.suffix;
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        // A selection start of -1 means there is no cursor, and the text then goes in at 0.
        int start = Math.max(getSelectionStart(), 0);
        editable.insert(start, text);
        // With prefix "@", name "ab" and suffix " " at cursor 3, "@ab " fills 3 to 7 and the
        // colour covers 3 to 6, leaving the suffix plain; the cursor lands at 7. The exclusive
        // edges keep text typed next to the tag uncoloured.
        editable.setSpan(new ForegroundColorSpan(tag.color), start, start + tag.prefix.length() + name.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + text.length());
    }
}
