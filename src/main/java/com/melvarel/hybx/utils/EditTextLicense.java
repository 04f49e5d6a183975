/*
 * EditText that turns all entered text to upper case, collapses any selection to a cursor and
 * ignores long presses. The upper-case watcher is attached in onFinishInflate, so it is only
 * installed when the view is inflated from a layout, as both constructors expect through their
 * attribute set.
 */
package com.melvarel.hybx.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class EditTextLicense extends AppCompatEditText {
    public EditTextLicense(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextLicense(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addUppercaseWatcher();
    }

    private void addUppercaseWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignore
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stop listening temporarily so that the setText() call does not invoke onTextChanged() after finished and start infinite loop
                removeTextChangedListener(this);
                setText(s.toString().toUpperCase());
                addTextChangedListener(this);
            }

            @Override public void afterTextChanged(Editable s) {
                // ignore
            }
        });
    }

    @Override protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any range selection collapses to its start, so text cannot be selected as a block.
        // setSelection calls this method again, but start and end already match by then.
        setSelection(selStart);
    }

    @Override public boolean performLongClick() {
        // Returning true consumes the long press without running the default long-press behaviour.
        return true;
    }
}
