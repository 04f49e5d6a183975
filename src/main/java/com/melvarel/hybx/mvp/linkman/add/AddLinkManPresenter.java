/*
 * Checks a new contact's details and sends them to the server through DataRepository, then reports
 * to an AddLinkManContract.View2. attachView must be called first, because it sets the view, the
 * CompositeSubscription that collects requests, and the repository. verifyAndAddLinkMan is the
 * entry point the screen calls, and it reaches addLinkMan only after both checks pass.
 */
package com.melvarel.hybx.mvp.linkman.add;

import android.util.Log;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModelAddLinkMan;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;

/**
 * 添加常用联系人
 */
public class AddLinkManPresenter {
    private AddLinkManContract.View2 view;
    private CompositeSubscription subscriptions;
    private DataRepository repository;

    public void attachView(AddLinkManContract.View2 view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        repository = DataRepository.getInstance();
    }

    /**
     * Sends without validation; the shown caller is verifyAndAddLinkMan. Codes other than 10000
     * show the server's codeMsg, and onError shows a failure message.
     */
    public void addLinkMan(String sid,String token, String realName, String cardNumber,String phone,String email) {
        Subscription subscription = repository.saveLinkMan(sid,token, realName, cardNumber,phone,email).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showMsg("添加联系人失败，请重试");
            }

            @Override
            public void onNext(Object o) {

                // The Observer is raw, so each item is cast to ModelAddLinkMan. An item of any
                // other type would throw ClassCastException.
                handleResponse((ModelAddLinkMan) o);
            }

            public void handleResponse(ModelAddLinkMan result) {
                int code = result.getCode();
                // Only code 10000 counts as saved; any other code makes the screen show the
                // server's codeMsg.
                if (code == 10000) {
                    view.addSuccess();
                } else {
                    view.showToast(result.getCodeMsg());
                }
            }
        });
        // Added to the caller's composite so that the caller can unsubscribe from it with its
        // other requests.
        subscriptions.add(subscription);
    }

    /**
     * The name is checked first and the card number second. The first failure shows its message
     * and returns, so nothing is sent. Phone and email go on as entered.
     */
    public void verifyAndAddLinkMan(String sid,String token, String realName, String cardNumber, String phoneNumber,String email) {
        if (!ValidationUtils.isValidName(realName)) {
            view.showMsg("请输入正确的联系人姓名");
            return;
        }
        Log.i("TAG", "verifyInfo: --->"+cardNumber + ValidationUtils.isValidIdCard(cardNumber));
        if (!ValidationUtils.isValidIdCard(cardNumber)) {
            view.showMsg("请输入正确的联系人证件号");
            return;
        }
        addLinkMan(sid,token, realName, cardNumber,phoneNumber,email);
    }
}
