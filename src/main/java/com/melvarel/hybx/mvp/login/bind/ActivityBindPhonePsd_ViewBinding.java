/*
 * Connects the bind password screen's views to its fields and its four click handlers on
 * construction, and detaches them in unbind. The code button and the eye icon each supply both a
 * field and a handler, so each is found once and then cast. The confirm button and the terms text
 * only get handlers. Every view given a listener is kept in its own field so that unbind can clear
 * that listener.
 */
package com.melvarel.hybx.mvp.login.bind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityBindPhonePsd_ViewBinding<T extends ActivityBindPhonePsd> implements Unbinder {
    protected T target;

    private View viewBtGetCode;
    private View viewIvVisible;
    private View viewBtConfirm;
    private View viewTvServiceItems;

    public ActivityBindPhonePsd_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups throw with the quoted name if the layout lacks the id or the view has
        // another type.
        target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etCheckCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'getCode'");
        // castView checks the view already found against Button, so one lookup serves both the
        // field and the handler.
        target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
        viewBtGetCode = view;
        // Each debouncing listener ignores clicks that arrive in quick succession before
        // forwarding to the target method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_psd_visible, "field 'ivVisible' and method 'psdVisible'");
        target.ivVisible = Utils.castView(view, R.id.iv_psd_visible, "field 'ivVisible'", ImageView.class);
        viewIvVisible = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.psdVisible();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'confirm'");
        viewBtConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_items, "method 'userService'");
        viewTvServiceItems = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userService();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etCheckCode = null;
        target.etPassword = null;
        target.btGetCode = null;
        target.ivVisible = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the activity.
        viewBtGetCode.setOnClickListener(null);
        viewBtGetCode = null;
        viewIvVisible.setOnClickListener(null);
        viewIvVisible = null;
        viewBtConfirm.setOnClickListener(null);
        viewBtConfirm = null;
        viewTvServiceItems.setOnClickListener(null);
        viewTvServiceItems = null;

        this.target = null;
    }
}
