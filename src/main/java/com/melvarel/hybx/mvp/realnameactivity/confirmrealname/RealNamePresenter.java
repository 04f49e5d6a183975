/*
 * Validates a real name and an ID card number for the real-name screen, then submits the binding
 * through DataRepository with the current user's sid. attach has to be called first, because it
 * sets the view, the subscription container and the repository that the other two methods use.
 * validateInput only reports, through checkInfoSuccess or showMsg. bindRealName shows loading,
 * subscribes to the request and reports the outcome back to the view.
 */
package com.melvarel.hybx.mvp.realnameactivity.confirmrealname;

import rx.Subscription;
import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.realname.BeanRealInfo;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;

public class RealNamePresenter {
    private RealNameContract.RealNameView view;
    private CompositeSubscription subscriptions;
    private DataRepository dataManager;

    /**
     * 传入view 实例和发布订阅引用
     *
     * @param view
     * @param subscriptions
     */
    public void attach(RealNameContract.RealNameView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        dataManager = DataRepository.getInstance();
    }

    /**
     * 实名认证前验证用户输入，验证通过则回调checkInfoSuccess，否则显示具体提示
     * @param userName
     * @param cardNumber
     */
    public void validateInput(String userName, String cardNumber) {
        // The checks run in order and stop at the first failure, so an empty name is reported even
        // when the ID is also empty or malformed.
        if (userName.isEmpty()) {
            view.showMsg("请输入您的真实姓名");
        } else if (cardNumber.isEmpty()) {
            view.showMsg("请输入您的身份证号");
        } else if (!ValidationUtils.isValidName(userName)) {
            view.showMsg("请输入正确的姓名");
        } else if (!ValidationUtils.isValidIdCard(cardNumber)) {
            view.showMsg("请输入正确的身份证号");
        } else {
            view.checkInfoSuccess();
        }
    }

    /**
     * 实名认证
     * @param userName
     * @param cardNumber
     */
    public void bindRealName(final String userName, final String cardNumber) {
        view.showLoading();
        Subscription subscription = dataManager.fetchRealInfo(UserManager.getInstance().getSid(), userName, cardNumber)
                .subscribe(new Observer() {

                    @Override
                    public void onNext(Object res) {
                        handleResult((BeanRealInfo) res);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showMsg("网络访问失败");
                    }

                    public void handleResult(BeanRealInfo res) {
                        view.dismissLoading();
                        // Code 10000 counts as success and passes the submitted name and number to
                        // confirmSuccess. Any other code shows the server's message. This path and
                        // onError both close the loading indicator first.
                        if (res.getCode() == 10000) {
                            view.confirmSuccess(userName, cardNumber);
                        } else {
                            view.showMsg(res.getCodeMsg());
                        }
                    }
                });
        // Adding the subscription to the shared container lets the owner cancel the pending
        // request together with its other subscriptions.
        subscriptions.add(subscription);
    }
}
