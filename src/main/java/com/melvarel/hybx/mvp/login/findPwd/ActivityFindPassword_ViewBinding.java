/*
 * Wires ActivityFindPassword to its layout: the constructor looks up each required view in source
 * by id, stores it in the activity's fields, and sets click listeners that call getSmsCode and
 * SmsCodeVal. unbind reverses this, clearing the fields and listeners, and may run only once.
 */
package com.melvarel.hybx.mvp.login.findPwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityFindPassword_ViewBinding<T extends ActivityFindPassword> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listeners after the activity's fields are cleared.
     */
    private View verifyView;
    private View quickLoginView;

    public ActivityFindPassword_ViewBinding(final T target, View source) {
        this.target = target;
        target.llThirdLogin = Utils.findRequiredViewAsType(source, R.id.ll_third_login, "field 'llThirdLogin'", LinearLayout.class);
        target.rlQQLogin = Utils.findRequiredViewAsType(source, R.id.rl_login_qq, "field 'rlQQLogin'", RelativeLayout.class);
        target.rlWechatLogin = Utils.findRequiredViewAsType(source, R.id.rl_login_wechat, "field 'rlWechatLogin'", RelativeLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etSmsCode'", EditText.class);
        View view;
        // The same view serves as the btVerify field and the getSmsCode trigger, so it is found
        // once and then cast to Button.
        view = Utils.findRequiredView(source, R.id.bt_get_verification_code, "field 'btVerify' and method 'getSmsCode'");
        target.btVerify = Utils.castView(view, R.id.bt_get_verification_code, "field 'btVerify'", Button.class);
        verifyView = view;
        // The debouncing listener filters rapid repeated taps before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getSmsCode();
            }
        });
        // This button has no field, only the SmsCodeVal handler.
        view = Utils.findRequiredView(source, R.id.bt_quick_login, "method 'SmsCodeVal'");
        quickLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.SmsCodeVal();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llThirdLogin = null;
        target.rlQQLogin = null;
        target.rlWechatLogin = null;
        target.etPhone = null;
        target.etSmsCode = null;
        target.btVerify = null;

        verifyView.setOnClickListener(null);
        verifyView = null;
        quickLoginView.setOnClickListener(null);
        quickLoginView = null;

        this.target = null;
    }
}
