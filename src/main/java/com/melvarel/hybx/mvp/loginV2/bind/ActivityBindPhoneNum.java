/*
 * First step of binding a phone or setting a password: reads a BindInfo and two flags from the
 * intent, then checks the entered number with the server. On success it opens
 * ActivityBindPhonePsd. The BindInfo type picks the title and hint, showSkip and showPrompt
 * control the skip link and the guide text, and showSkip is passed on to the next screen.
 */
package com.melvarel.hybx.mvp.loginV2.bind;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Subscriber;
import rx.Subscription;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.BindInfo;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.hybx_lib.util.StringUtils;

/**
 * 输入手机号码
 * 设置密码
 */
public class ActivityBindPhoneNum extends BaseBarActivity {
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.tv_phone_guide)
    TextView tvGuide;
    /**
     * Required extra under "toActivityBindPhoneNum". initData reads its type without a null check,
     * so every caller must pass it.
     */
    private BindInfo phoneInfo;
    /**
     * Both flags default to false when their extra is absent.
     */
    private boolean showSkip;
    private boolean showPrompt;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_input_phone_num);
    }

    @Override
    protected void initViews() {
        // Skip opens the main screen without finishing this activity.
        titleTextLeft4.setText("跳过");
        titleTextLeft4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startMainActivity(ActivityBindPhoneNum.this);
            }
        });
        // These show showPrompt and showSkip as they stand when initViews runs; both fields are
        // assigned in initData.
        tvGuide.setVisibility(showPrompt ? View.VISIBLE : View.GONE);
        titleTextLeft4.setVisibility(showSkip ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        phoneInfo = (BindInfo) getIntent().getSerializableExtra("toActivityBindPhoneNum");
        showSkip = getIntent().getBooleanExtra("showSkip", false);
        showPrompt = getIntent().getBooleanExtra("showPrompt",false);
        // Any type other than "bind" takes the password path, and the guide is hidden there even
        // when showPrompt is true.
        if (phoneInfo.type.equals("bind")) {
            etPhoneNum.setHint("请输入手机号码（绑定手机即领取礼包）");
            titleTextCenter.setText("绑定手机");
        } else {
            tvGuide.setVisibility(View.GONE);
            titleTextCenter.setText("设置密码");
        }
    }

    @OnClick(R.id.bt_next)
    public void next() {
        // checkPhoneNumber gets the untrimmed text and this activity; the request goes out only
        // when it returns a non-empty number.
        String phone = StringUtils.checkPhoneNumber(this, etPhoneNum.getText().toString());
        if(!TextUtils.isEmpty(phone)){
            requestBind(phone);
        }
    }

    private void requestBind(final String phone) {
        super.showLoading();
        // Raw Subscriber: onNext casts each item to ModuleCommon, so verifyPhone must emit that
        // type.
        Subscription subscription=DataRepository.getInstance().verifyPhone(phone).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Both the error path and the result path hide the loading started in requestBind;
                // onCompleted needs no work.
                hideLoading();
                showToast("请求失败，请稍后重试");
            }

            @Override
            public void onNext(Object result) {
                handleResult((ModuleCommon) result);
            }

            void handleResult(ModuleCommon result) {
                hideLoading();
                // 10000 is the only code that proceeds. Any other code, for example 10001, shows
                // the server message and stays on this screen.
                if (result.getCode()== 10000) {
                    gotoSetPassword(phone);
                } else {
                    showToast(result.getMessage());
                }
            }
        });
        // Added to the shared subscriptions, the same collection the other screens hand to their
        // presenters.
        subscriptions.add(subscription);
    }

    private void gotoSetPassword(String phone) {
        // The new BindInfo carries only the phone; the incoming type is not passed on. showSkip is
        // forwarded under the "showSkip" key that ActivityBindPhonePsd reads.
        BindInfo info = new BindInfo();
        info.phone = phone;
        Bundle b = new Bundle();
        b.putSerializable("toActivityBindPhonePsd", info);
        b.putBoolean("showSkip",showSkip);
        Navigator.startActivityWithExtras(this, ActivityBindPhonePsd.class, b);
    }
}
