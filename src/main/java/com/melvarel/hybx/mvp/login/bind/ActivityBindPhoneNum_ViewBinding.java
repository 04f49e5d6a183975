/*
 * Binds the phone entry screen's input field and guide text and routes the next button to next(),
 * then releases them in unbind. Only the button gets a listener, so only its view is kept for
 * clearing.
 */
package com.melvarel.hybx.mvp.login.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityBindPhoneNum_ViewBinding<T extends ActivityBindPhoneNum> implements Unbinder {
    protected T target;

    private View viewBtNext;

    public ActivityBindPhoneNum_ViewBinding(final T target, View source) {
        this.target = target;

        // Both fields are required; a layout missing either id fails here with the quoted field
        // name.
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_phone_guide, "field 'tvGuide'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_next, "method 'next'");
        viewBtNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etPhoneNum = null;
        target.tvGuide = null;

        viewBtNext.setOnClickListener(null);
        viewBtNext = null;

        this.target = null;
    }
}
