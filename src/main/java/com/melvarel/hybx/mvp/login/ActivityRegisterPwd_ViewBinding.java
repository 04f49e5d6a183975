/*
 * Wires the password registration screen's views to its fields and click handlers when
 * constructed, and undoes that wiring in unbind. The constructor looks up each required view in
 * the source view and stores the two that back fields. It keeps a reference to each clickable view
 * so that unbind can clear its listener.
 */
package com.melvarel.hybx.mvp.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityRegisterPwd_ViewBinding<T extends ActivityRegisterPwd> implements Unbinder {
    protected T target;

    private View viewIvEye;
    private View viewTvServiceItems;
    private View viewBtRegister;

    public ActivityRegisterPwd_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once, with the quoted description, if the id is absent
        // or the view has the wrong type.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        View view;
        // This one view backs both a field and a click method, so it is found once and then cast
        // separately.
        view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'exposePassword'");
        target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
        viewIvEye = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession before
        // calling the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exposePassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_items, "method 'showNotice'");
        viewTvServiceItems = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showNotice();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_register, "method 'register'");
        viewBtRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etPassword = null;
        target.ivEye = null;

        viewIvEye.setOnClickListener(null);
        viewIvEye = null;
        viewTvServiceItems.setOnClickListener(null);
        viewTvServiceItems = null;
        viewBtRegister.setOnClickListener(null);
        viewBtRegister = null;

        this.target = null;
    }
}
