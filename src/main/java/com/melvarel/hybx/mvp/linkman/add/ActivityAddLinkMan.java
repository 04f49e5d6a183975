/*
 * A form screen for a new contact. It collects name, card number, phone and email, and on save
 * passes them with the user's sid and token to AddLinkManPresenter, which checks and sends them.
 * Results come back through the AddLinkManContract.View2 callbacks. On success, a toast is shown
 * and the screen finishes, returning to the contact list, which reloads in its onResume. On
 * failure, a toast shows the presenter's message.
 */
package com.melvarel.hybx.mvp.linkman.add;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.hybx_lib.core.ToastUtil2;
import com.melvarel.hybx.utils.MaskTransformation;

//添加联系人
public class ActivityAddLinkMan extends BaseBarActivity implements AddLinkManContract.View2{
    @BindView(R.id.tv_date_birth)
    TextView tvBirthDate;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.cardNumber)
    EditText cardNumber;
    @BindView(R.id.phoneNumber)
    EditText phoneNumber;
    @BindView(R.id.email)
    EditText email;
    private AddLinkManPresenter presenter;
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_add_link_man);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("添加联系人");
    }

    @Override
    protected void initData() {
        // The transformation changes only how the field is displayed; getText still returns the
        // typed characters.
        cardNumber.setTransformationMethod(new MaskTransformation(true));
        presenter = new AddLinkManPresenter();
        presenter.attachView(this, subscriptions);
    }

    @OnClick(R.id.btn_save)
    public void saveLinkMan() {
        String sid = UserManager.getInstance().getSid();
        // The card number is upper-cased before validation, so a trailing lowercase x is checked
        // and sent as X.
        presenter.verifyAndAddLinkMan(UserManager.getInstance().getSid(),
                UserManager.getInstance().getToken(),
                realName.getText().toString(),
                cardNumber.getText().toString().toUpperCase(),
                phoneNumber.getText().toString(),
                email.getText().toString());
    }

    @Override
    public void addSuccess() {
        ToastUtil2.showToast(this, "保存成功");
        finish();
    }

    @Override
    public void showToast(String message) {
        ToastUtil2.showToast(this, message);
    }

    /**
     * showMsg and showToast both show a toast. The presenter uses showMsg for validation and
     * network failures, and showToast for the server's codeMsg.
     */
    @Override
    public void showMsg(String msg) {
        ToastUtil2.showToast(this, msg);
    }
}
