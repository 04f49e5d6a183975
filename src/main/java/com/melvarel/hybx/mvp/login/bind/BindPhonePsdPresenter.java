/*
 * Runs the network side of the phone-binding password screen: sending an SMS code, and submitting
 * phone, code and password as a profile update. init supplies the view, the screen's subscription
 * container and the repository, and must come before every other call except getBindInfo.
 * submitBind checks its inputs in order and stops with a message at the first failure, then builds
 * the request map and hands it to bindPhone. Each request's subscription goes into the shared
 * container, and replies reach the screen only through showMsg or bindSuccess.
 */
package com.melvarel.hybx.mvp.login.bind;

import android.content.Intent;
import android.text.TextUtils;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePsdPresenter {
    /**
     * Owned by the activity; the presenter only adds subscriptions to it.
     */
    private CompositeSubscription subscriptions;    // 异步控制器
    private BindContract.BindResultView view;

    private DataRepository repository;

    public void init(BindContract.BindResultView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.repository = DataRepository.getInstance();
    }


    // 获取上一页数据
    public GoodsDetailParams getBindInfo(Intent intent) {
        // Returns null when the extra is absent; the cast assumes the sender stored a
        // GoodsDetailParams under this key.
        return ((GoodsDetailParams) intent.getSerializableExtra("toActivityBindPhonePsd"));
    }

    // 绑定请求
    public void bindPhone(HashMap<String, String> param, final String phone, final String password) {
        // Binding is sent through updateUserProfile, as a profile update carrying the map built in
        // submitBind.
        Subscription subscription = repository
                .updateUserProfile(param)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMsg("绑定失败，请检查网络后重试");
                    }

                    @Override
                    public void onNext(Object responseInfo) {
                        handleBindResponse(((ModuleCommon) responseInfo));
                    }

                    public void handleBindResponse(ModuleCommon resultInfo) {
                        // Only code 10000 counts as bound; any other code shows the server's
                        // message, and a transport error shows the network message instead.
                        if (resultInfo.getCode() == 10000) {
                            view.bindSuccess(phone, password);
                        } else {
                            view.showMsg(resultInfo.getMessage());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    // 获取验证码
    public void sendCode(Map<String, String> param) {
        Subscription subscription = repository
                .fetchVerifyCode(param)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMsg("验证码发送失败，请检查网络后重试");
                    }

                    @Override
                    public void onNext(Object resultInfo) {
                        handleCodeResponse((ModuleCommon) resultInfo);
                    }

                    public void handleCodeResponse(ModuleCommon resultInfo) {
                        // The server's message is shown whatever the code, so the screen has no
                        // separate success path for sending a code.
                        view.showMsg(resultInfo.getMessage());
                    }
                });

        subscriptions.add(subscription);
    }

    // 提交绑定手机号
    public void submitBind(ActivityBindPhonePsd activityBindPhonePsd, String phone, String smsCode, String password) { //验证码-密码

        // Checks run in order: empty code, then empty password, then the password rule. For
        // example, an empty code with a valid password reports only the missing code.
        if (TextUtils.isEmpty(smsCode)) {
            view.showMsg("请输入短信验证码");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            view.showMsg("请输入密码");
            return;
        }

        if (!ValidationUtils.isValidPassword(password)) {
            view.showMsg("请输入符合规则的密码");
            return;
        }

        HashMap<String, String> param = new HashMap<>();
        // The "userId" entry is filled with the token stored in UserManager, so a token must
        // already be stored for the request to carry one.
        param.put("userId", UserManager.getInstance().getToken());
        param.put("phone", phone);
        param.put("code", smsCode);
        param.put("password", password);

        // The phone and password are passed separately as well, so the success callback can
        // receive them.
        bindPhone(param, phone, password);
    }
}
