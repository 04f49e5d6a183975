/*
 * A dialog-styled activity that shows a server-supplied image captcha and, once four characters
 * are typed, asks the presenter to send an SMS code for one of three flows chosen by intent flags.
 * The presenter answers through the ImageCodeView callbacks. On success the activity posts an
 * EventMessage whose id depends on the flow, then closes. On failure it shows the message and
 * clears the input so the user can type again. Tapping the image requests a new captcha, and the
 * URL that comes back replaces the old one. The flags are tested in the order smsLogin, findPwd,
 * bindPhone, so only the first true one counts.
 */
package com.melvarel.hybx.mvp.login.imageDialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleCommonUser;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.utils.ImageLoader2;

public class ActivityImageCodeDialog extends BaseBarActivity implements ImageCodeContract.ImageCodeView {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_image_code)
    ImageView ivImageCode;
    @BindView(R.id.et_graph_code)
    EditText etGraphCode;
    @BindView(R.id.tv_graph_code_fail)
    TextView tvGraphFail;

    /**
     * Created in initData, which must run before any click or typing, since every handler below
     * calls it.
     */
    private ImageCodePresenter presenter;
    /**
     * All three values come from the intent parameter. imageCodeUrl is replaced each time a
     * refresh succeeds.
     */
    private String phone, imageCodeUrl, bindPhoneNumber;
    private boolean isSmsLogin, isFindPwd, isBindPhone;


    @Override
    protected void initLayout() {
        setContentView(R.layout.dialog_grapha_sms_code);
    }

    @Override
    protected void initViews() {
        setTitleBarVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The presenter must exist before setupImageCodeInput adds the text watcher, because the
        // watcher calls it.
        presenter = new ImageCodePresenter();
        // The presenter adds each request's Subscription to the base activity's shared container.
        presenter.attach(this, subscriptions);

        // Must run before setupImageCodeInput, because that method loads imageCodeUrl, which is
        // only set here.
        readIntentExtras();
        setupImageCodeInput();
    }

    private void readIntentExtras() {
        // All three flags default to false. If none is set, typing four characters sends nothing,
        // and a refresh passes an empty bind number.
        isSmsLogin = getIntent().getBooleanExtra("smsLogin", false);
        isFindPwd = getIntent().getBooleanExtra("findPwd", false);
        isBindPhone = getIntent().getBooleanExtra("bindPhone", false);
        // The caller must supply this extra. Without it, param is null and the next line throws.
        GoodsDetailParams param = (GoodsDetailParams) getIntent().getSerializableExtra("toImageCodeDialog");
        imageCodeUrl = param.imageCodeUrl;
        phone = param.phone;
        bindPhoneNumber = param.bindPhoneNumber;
    }

    private void setupImageCodeInput() {
        ImageLoader2.loadImage(this, imageCodeUrl, R.drawable.pic_holder_16_9, ivImageCode);

        etGraphCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This fires on exactly four characters, so typing "ab3x" sends one request. A
                // fifth character sends nothing, and deleting back down to four sends again.
                if (editable.toString().length() == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imageCode", editable.toString());
                    if (isSmsLogin) {
                        // SMS login uses the same request as the bind flow but passes an empty
                        // bind number.
                        presenter.requestSmsCode(phone, editable.toString(), "");
                    } else if (isFindPwd) {
                        presenter.requestFindPwdSmsCode(phone, editable.toString());
                    } else if (isBindPhone) {
                        presenter.requestSmsCode(phone, editable.toString(), bindPhoneNumber);
                    }
                }
            }
        });
    }

    // 点击顶部叉号 & 点击验证码以外的阴影部分取消弹出框
    @OnClick({R.id.tv_cancel, R.id.rl_verification_code_bg})
    public void cancel() {
        // Closes without posting any event, so the opener sees no SMS result.
        finish();
    }

    // 点击验证码刷新验证码
    @OnClick(R.id.iv_image_code)
    public void updateGraph() {
        // 隐藏验证码错误提示
        tvGraphFail.setVisibility(View.GONE);
        // Only the bind flow sends the bound number with the refresh; the other flows send an
        // empty string.
        if (isBindPhone) {
            presenter.refreshImageCode(phone, bindPhoneNumber);
        } else {
            presenter.refreshImageCode(phone, "");
        }
    }

    @Override
    public void updateGraphCodeSuccess(ModuleCommonUser userModule) {
        // Code 10000 swaps in the new captcha image, code 10009 shows the server message, and any
        // other code is ignored.
        if (userModule.getCode() == 10000) {
            imageCodeUrl = userModule.getImageCodeUrl();
            ImageLoader2.loadImage(this, imageCodeUrl, R.drawable.pic_holder_16_9, ivImageCode);
        } else if (userModule.getCode() == 10009) {
            showMsg(userModule.getMessage());
        }
    }

    @Override
    public void getSmsCodeSuccess(ModuleCommonUser userModule) {
        // Same flag order as the text watcher, so the event id matches the request that was sent.
        if (isSmsLogin) {
            postEvent(new EventMessage(139));
        } else if (isFindPwd) {
            postEvent(new EventMessage(140));
        } else if (isBindPhone) {
            postEvent(new EventMessage(141));
        }
        finish();
    }

    @Override
    public void getSmsCodeFailed(ModuleCommonUser userModel) {
        showMsg(userModel.getMessage());
        // Clearing the field calls afterTextChanged with length 0, which sends nothing. The
        // captcha image is not refreshed here.
        etGraphCode.setText("");
    }

    public void showMsg(String msg) {
        super.showToast(msg);
    }

    public void showMsgLong(String msg) {
        super.showLongToast(msg);
    }
}
