/*
 * Lets the user change an existing password or set one for the first time, choosing the mode from
 * the stored user's has-password flag. initListeners decides whether the old-password field is
 * shown and attaches a ModifyPasswordPresenter. The title bar's save action runs submit, which
 * checks the inputs locally and starts the request chain. With an old password the presenter first
 * verifies it, then calls back checkPsdOK, which asks the presenter to save the new one; without
 * one, submit calls checkPsdOK directly. A successful save ends in modifyPsdOk, which closes the
 * screen.
 */
package com.melvarel.hybx.mvp.user.modify.password;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.hybx_lib.check.CheckUtils;
import com.melvarel.hybx.hybx_lib.log2.Logger;

/**
 * 修改密码和设置密码逻辑统一
 */
public class ActivityModifyPassword extends BaseActivity implements ModifyPasswordContract.ModifyPasswordView {

    @BindView(R.id.et_origin_modify_password)
    EditText etOrigin;
    @BindView(R.id.et_new_modify_password)
    EditText etNew;
    @BindView(R.id.et_confirm_modify_password)
    EditText etConfirm;

    @BindView(R.id.view_line1_modify_password)
    View line1;

    /**
     * True only when the user record's flag is exactly "Y"; it decides whether submit requires the
     * old password and sends it for verification.
     */
    boolean hasOldPassword;
    /**
     * Assigned in initListeners; submit and checkPsdOK rely on it being attached before the save
     * action is tapped.
     */
    private ModifyPasswordPresenter presenter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_modify_password);
    }

    @Override
    protected void initData() {

        new TitleElement(titleBarLeftIcon())
                .setBackgroundResource(R.drawable.icon_back)
                .setImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityModifyPassword.this.onBackPressed();
                    }
                });
        new TitleElement(titleBarCenterTxt()).setText("修改密码").setTextSize(18);
        new TitleElement(titleBarRight1Txt()).setText("保存").setTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });


    }


    @Override
    protected void initListeners() {
        // Any value other than "Y", including null, counts as having no password, so the
        // old-password field and its divider are hidden.
        if ("Y".equals(UserManager.getInstance().getUser().getHasPassword())) {
            hasOldPassword = true;
            etOrigin.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
        } else {
            hasOldPassword = false;
            etOrigin.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }
        presenter = new ModifyPasswordPresenter();
        // The activity's own subscription set is passed in so the presenter's requests are tracked
        // alongside the screen's other subscriptions.
        presenter.attachView(this, subscriptions);

    }

    private void submit() {
        // Both branches check emptiness first, then minimum length, then that the two new entries
        // match; this order decides which toast the user sees.
        if (hasOldPassword) {
            //入参
            String origin = etOrigin.getText().toString();
            final String newPassword = etNew.getText().toString();
            String confirmPassword = etConfirm.getText().toString();
            if (!TextUtils.isEmpty(origin) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword)) {
                // A length over 5 means at least six characters; for example "abc12" (five
                // characters) in any of the three fields stops here with the length toast.
                if (!(origin.length() > 5 && newPassword.length() > 5 && confirmPassword.length() > 5)) {
                    showToast("密码长度最短六位");
                    return;
                }
                if (newPassword.equals(confirmPassword)) {
                    Logger.print("发送保存密码的请求");
                    // The format check on the new password runs inside validateNewPassword, before
                    // the old password is sent for verification.
                    validateNewPassword(origin, newPassword);
                } else {
                    showToast("两次输入的新密码不一致");

                }
            } else {
                showToast("请填写完整信息");
            }
        } else {
            //入参
            final String newPassword = etNew.getText().toString();
            String confirmPassword = etConfirm.getText().toString();
            if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword)) {
                if (!(newPassword.length() > 5 && confirmPassword.length() > 5)) {
                    showToast("密码长度最短六位");
                    return;
                }
                if (newPassword.equals(confirmPassword)) {
                    // Without an old password the format check has to run here, because checkPsdOK
                    // goes straight to the save request.
                    if (!CheckUtils.isPassword(newPassword)) {
                        showLongToast("密码由6-20位数字，字母组合而成");
                        return;
                    }
                    Logger.print("发送设置密码的请求");
                    checkPsdOK(newPassword);
                } else {
                    showToast("两次输入的新密码不一致");

                }
            } else {
                showToast("请填写完整信息");
            }
        }
    }


    /**
     * Rejects a new password that fails CheckUtils.isPassword; otherwise asks the presenter to
     * verify the old one, and a successful verification comes back through checkPsdOK.
     */
    private void validateNewPassword(final String oldPassword, final String newPassword) {
        if (!CheckUtils.isPassword(newPassword)) {
            showLongToast("密码由6-20位数字，字母组合而成");
            return;
        }
        presenter.verifyOldPassword(oldPassword, newPassword);
    }

    @Override
    public void checkPsdOK(String password) {

        presenter.setPassword(password);
    }

    @Override
    public void modifyPsdOk(String password) {
        finish();
        showMsg("操作成功");
    }

    @Override
    public void showMsg(String message) {
        super.showToast(message);
    }
}
