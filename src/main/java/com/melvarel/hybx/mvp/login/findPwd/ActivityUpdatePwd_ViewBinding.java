/*
 * Wires ActivityUpdatePwd to its layout: required views are looked up by id and stored in the
 * activity's fields, and the eye icon and register button get click listeners that call
 * exposePassword and toUpdatePwd. unbind clears those fields and listeners and throws if it is
 * called again.
 */
package com.melvarel.hybx.mvp.login.findPwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityUpdatePwd_ViewBinding<T extends ActivityUpdatePwd> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept here so unbind can detach their listeners.
     */
    private View eyeView;
    private View registerView;

    public ActivityUpdatePwd_ViewBinding(final T target, View source) {
        this.target = target;
        target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPwd'", EditText.class);
        View view;
        // Each clickable view is found once, then cast for its field and given a debouncing
        // listener that filters quick repeat taps.
        view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'exposePassword'");
        target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
        eyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exposePassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'toUpdatePwd'");
        target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", Button.class);
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toUpdatePwd();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target marks bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlNotice = null;
        target.etPwd = null;
        target.ivEye = null;
        target.btRegister = null;

        // Listeners are removed so the views no longer call into the released activity.
        eyeView.setOnClickListener(null);
        eyeView = null;
        registerView.setOnClickListener(null);
        registerView = null;

        this.target = null;
    }
}
