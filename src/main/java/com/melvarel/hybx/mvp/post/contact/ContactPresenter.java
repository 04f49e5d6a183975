/*
 * Loads pages of the user's fan and follow lists from DataRepository with RxJava and reports each
 * result to a ContactView. attach must run before fetchFans, because it stores the view, gets the
 * repository and makes the view configure its list. fetchFans adds each subscription to the
 * composite the caller passes in, so that composite controls its lifetime. buildParams builds the
 * request map that fetchFans sends.
 */
package com.melvarel.hybx.mvp.post.contact;

import rx.Observer;

import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleUserFans;

import java.util.HashMap;

public class ContactPresenter {
    private ContactContract.ContactView view;
    private CompositeSubscription subscriptions;
    private DataRepository dataManager;

    public void attach(ContactContract.ContactView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        dataManager = DataRepository.getInstance();
        view.ConfigRecyclerView();
    }

    public void fetchFans(CompositeSubscription subscriptions, HashMap<String, String> param) {
        subscriptions.add(dataManager
                .fetchUserFans(param)
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object obj) {
                        handleFans((ModuleUserFans) obj);
                    }

                    public void handleFans(ModuleUserFans fans) {
                        // Only code 10000 counts as success. Any other code sends the server's
                        // message to onFansDataFailed, and the view's data is left unchanged.
                        if (fans.getCode() == 10000) {
                            view.onFansDataArrived(fans);
                        } else {
                            view.onFansDataFailed(fans.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onFansDataCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under the Rx contract onCompleted does not follow onError, so after an
                        // error the view's onFansDataCompleted is not called for this request.
                        view.showMsg(e.getMessage());
                    }
                }));
    }

    public HashMap<String, String> buildParams(String userId, String interActive, String startIndex) {
        HashMap<String, String> param = new HashMap<>();
        // Both userId and toUserId come from UserManager's current token.
        param.put("userId", UserManager.getInstance().getToken());
        param.put("toUserId", UserManager.getInstance().getToken());
        param.put("interactive", interActive);
        param.put("start", startIndex);
        // Page size is fixed at 20 rows and start is the number of pages already loaded, for
        // example "1" for the second page.
        param.put("length", "20");
        return param;
    }

}
