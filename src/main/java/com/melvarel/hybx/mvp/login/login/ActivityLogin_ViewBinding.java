/*
 * Binds ActivityLogin's views in the Butter Knife manner. The constructor looks up each required
 * view in source, casts it and stores it in the target's field. For each of the six clickable
 * views it also attaches a debouncing listener that calls the matching handler method. Those views
 * are kept in this class so unbind can detach their listeners. unbind clears the target fields,
 * removes the listeners and drops the target, and a second call throws.
 */
package com.melvarel.hybx.mvp.login.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityLogin_ViewBinding<T extends ActivityLogin> implements Unbinder {
    /**
     * Set to null by unbind; that null is what the guard in unbind checks.
     */
    protected T target;

    /**
     * References to the clickable views, held only so unbind can remove their listeners.
     */
    private View viewPswSwitch;
    private View viewQuestion;
    private View viewLogin;
    private View viewRegister;
    private View viewQQ;
    private View viewWeChat;

    @UiThread
    public ActivityLogin_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string shows up in the error raised when the view is missing or of the
        // wrong type.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_login, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_psw_login, "field 'etPassword'", EditText.class);
        // The view is found first and cast afterwards because the same view serves as both the
        // field value and the click source.
        view = Utils.findRequiredView(source, R.id.ic_psw_switch_login, "field 'ivPswSwitch' and method 'pswSwitch'");
        target.ivPswSwitch = Utils.castView(view, R.id.ic_psw_switch_login, "field 'ivPswSwitch'", ImageView.class);
        viewPswSwitch = view;
        // The debouncing listener keeps rapid repeat taps from running the handler more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pswSwitch();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_question_login, "field 'tvQuestionLogin' and method 'forgetPassword'");
        target.tvQuestionLogin = Utils.castView(view, R.id.tv_question_login, "field 'tvQuestionLogin'", TextView.class);
        viewQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.forgetPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClickLogin'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_login, "field 'tvRegister' and method 'onClickRegister'");
        target.tvRegister = Utils.castView(view, R.id.tv_register_login, "field 'tvRegister'", TextView.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRegister();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qq_login, "field 'rlQQ' and method 'loginQQ'");
        target.rlQQ = Utils.castView(view, R.id.rl_qq_login, "field 'rlQQ'", RelativeLayout.class);
        viewQQ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginQQ();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_vx_login, "field 'rlVx' and method 'loginWeChat'");
        target.rlVx = Utils.castView(view, R.id.rl_vx_login, "field 'rlVx'", RelativeLayout.class);
        viewWeChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginWeChat();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since every field below is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the activity's view fields so it no longer holds views after unbinding.
        target.etPhone = null;
        target.etPassword = null;
        target.ivPswSwitch = null;
        target.tvQuestionLogin = null;
        target.btLogin = null;
        target.tvRegister = null;
        target.rlQQ = null;
        target.rlVx = null;

        // Listeners are removed before references are dropped, because each listener captures
        // target and would otherwise keep it reachable from the view.
        viewPswSwitch.setOnClickListener(null);
        viewPswSwitch = null;
        viewQuestion.setOnClickListener(null);
        viewQuestion = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewQQ.setOnClickListener(null);
        viewQQ = null;
        viewWeChat.setOnClickListener(null);
        viewWeChat = null;

        // Cleared last; this marks the binding as released for the guard above.
        this.target = null;
    }
}
