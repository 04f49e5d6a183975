/*
 * Runs ActivitySearch's user and result searches through DataRepository and turns each response
 * into a view callback. attach must come first, because it stores the view and the shared
 * CompositeSubscription and then has the view build its list and header. Each load adds its
 * subscription to that composite, so clearing the composite stops pending loads. A response code
 * of 10000 passes the data on, and any other code shows the response message.
 */
package com.melvarel.hybx.mvp.insuranceinfo.fragment.ask.search;

import rx.Observer;
import rx.Subscription;

import rx.subscriptions.CompositeSubscription;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;
import com.melvarel.hybx.data.module.ModuleSearchUser;

import java.util.HashMap;

public class SearchPresenter {

    private DataRepository dataRepository;
    private CompositeSubscription subscriptions;
    private SearchContract.SearchView view;

    public void attach(SearchContract.SearchView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        dataRepository = DataRepository.getInstance();
        view.configRecyclerView();
        view.addRelatedUserLayout();
    }

    public void loadUsers(HashMap<String, String> params) {
        Subscription subscription = dataRepository.searchUsers(params)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // Completion and error both end the refresh; an error here shows no
                        // message, unlike loadSearchResults.
                        view.refreshCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.refreshCompleted();
                    }
                    
                    @Override
                    public void onNext(Object o) {
                        // Each emission is cast to ModuleSearchUser, so any other type throws
                        // here.
                        handleUsers((ModuleSearchUser) o);
                    }

                    public void handleUsers(ModuleSearchUser searchUser) {
                        if (searchUser.getCode() == 10000) {
                            view.onSearchUserArrived(searchUser);
                        } else {
                            view.showMsg(searchUser.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }
    
    public void loadSearchResults(HashMap<String, String> params) {
        Subscription subscribe = dataRepository.fetchBarWatchAnswers(params).subscribe(new Observer() {
            @Override
            public void onCompleted() {
                // The view decides in this callback whether more pages remain.
                view.loadCommentCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // The loading state ends before the exception message is shown.
                view.loadCommentCompleted();
                view.showMsg(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                // Each emission is cast to ModuleBarWatchAnswer before its code is checked.
                handleResults((ModuleBarWatchAnswer) o);
            }

            public void handleResults(ModuleBarWatchAnswer searchResult) {
                if (searchResult.getCode() == 10000) {
                    view.onSearchListArrived(searchResult);
                } else {
                    view.showMsg(searchResult.getMessage());
                }
            }

        });
        subscriptions.add(subscribe);
    }
    
    /**
     * Requests the first 4 users whose name matches the keyword, which fills one row of the view's
     * 4-column grid; the view shows its arrow when the total is larger.
     */
    public HashMap<String, String> buildUserParams(String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("start", "0");
        params.put("length", "4");
        params.put("userName", keyword);
        return params;
    }

    /**
     * Requests 20 results with order 1 and the keyword as condition; the token is sent under
     * userId. start is the page number as given, for example currentPage 2 gives start "2".
     */
    public HashMap<String, String> buildSearchParams(int currentPage, String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("start", currentPage + "");
        params.put("length", "20");
        params.put("userId", UserManager.getInstance().getToken());
        params.put("order", "1");
        params.put("condition", keyword);
        return params;
    }
}
