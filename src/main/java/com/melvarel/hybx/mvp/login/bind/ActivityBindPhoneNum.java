/*
 * Asks for a phone number, checks it with the server, and on a matching reply opens the password
 * screen with that number. initData reads the page parameters and two display flags and adapts the
 * hint and title to the "bind" action; initViews sets up the skip button and applies the flags.
 * The next button formats the input, and sendBindRequest shows a loading overlay, calls
 * verifyPhone and clears the overlay on either a reply or an error. goToBindPsd passes the phone
 * and the skip flag on, under keys the next screen reads.
 */
package com.melvarel.hybx.mvp.login.bind;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;
import com.melvarel.hybx.utils.Navigator;

public class ActivityBindPhoneNum extends BaseBarActivity {

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.tv_phone_guide)
    TextView tvGuide;

    /**
     * Page parameters from the previous screen; only its action field is read here.
     */
    private GoodsDetailParams pageInfo;
    private boolean showPrompt;
    private boolean showSkip;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_input_phone_num);
    }

    @Override
    protected void initViews() {

        // The left title text acts as a skip button that goes straight to the main activity.
        titleTextLeft4.setText("跳过");
        titleTextLeft4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)  {
                Navigator.startMainActivity(ActivityBindPhoneNum.this);
            }
        });

        // Visibility of both views follows the flags; false, the default when the extras are
        // absent, hides them.
        tvGuide.setVisibility(showPrompt? View.VISIBLE: View.GONE);      //左上提示文字是否显示
        titleTextLeft4.setVisibility(showSkip? View.VISIBLE: View.GONE);   //跳过按钮是否显示
    }

    @Override
    protected void initData() {
        pageInfo = (GoodsDetailParams) getIntent().getSerializableExtra("toActivityBindPhoneNum");
        showSkip = getIntent().getBooleanExtra("showSkip", false);
        showPrompt = getIntent().getBooleanExtra("showPrompt", false);

        // The extra must be present and have a non-null action, or this line throws. Any action
        // other than "bind" gets the password title and hides the guide text, regardless of
        // showPrompt.
        if (pageInfo.action.equals("bind")) {
            etPhoneNum.setHint("请输入手机号码（绑定手机即领取礼包）");
            titleTextCenter.setText("绑定手机");
        } else {
            tvGuide.setVisibility(View.GONE);     //左上提示文字隐藏
            titleTextCenter.setText("设置密码");
        }
    }

    @OnClick(R.id.bt_next)
    public void next() {
        // formatPhoneNum receives the activity as well as the raw text; only a non-empty result
        // leads to a request.
        String phone = ValidationUtils.formatPhoneNum(this, etPhoneNum.getText().toString());

        if (!TextUtils.isEmpty(phone)) {  //验证通过
            sendBindRequest(phone);
        }
    }

    private void sendBindRequest(final String phone) {
        // The overlay is hidden in onError and at the start of the reply handler, the two paths
        // that end this request; onCompleted only logs.
        super.showTransparentLoading();

        Subscription subscription = DataRepository.getInstance()
                .verifyPhone(phone)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        Log.i("TAG", "onCompleted: ===>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("TAG", "onError: ===>");
                        hideTransparentLoading();
                        showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw observer casts each item to ModuleCommon.
                        handleBindResponse(((ModuleCommon) o));
                    }

                    public void handleBindResponse(ModuleCommon common) {
                        hideTransparentLoading();

                        // Only code 10000 moves on; any other code shows the server's message and
                        // leaves the user on this screen.
                        if (common.getCode() == 10000) {                 //跳转下一个Activity
                            goToBindPsd(phone);
                        } else {
                            showToast(common.getMessage());
                        }
                    }
                });

        // Adding the subscription to the activity's composite keeps it together with the
        // activity's other subscriptions.
        subscriptions.add(subscription);
    }

    private void goToBindPsd(String phone) {
        // A fresh parameter object carries only the phone; the action and showPrompt are not
        // forwarded.
        GoodsDetailParams params = new GoodsDetailParams();
        params.phone = phone;

        Bundle bundle = new Bundle();
        // This key must match the one BindPhonePsdPresenter.getBindInfo reads, and "showSkip" must
        // match the one ActivityBindPhonePsd reads.
        bundle.putSerializable("toActivityBindPhonePsd", params);
        bundle.putBoolean("showSkip", showSkip);
        Navigator.startActivityWithExtras(this, ActivityBindPhonePsd.class, bundle);
    }
}
