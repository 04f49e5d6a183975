/*
 * Loads pages of watch groups for a view and reports back through FoucsContract.FoucsView. attach
 * must run first: it stores the view and the subscription container and calls initView at once.
 * The view then builds a parameter map with buildParams and passes it to loadWatchGroups. The
 * subscriber there sends the response to showGroups or showMessage and ends the loading state
 * through finishLoading.
 */
package com.melvarel.hybx.mvp.tabchat.foucs;

import rx.Subscription;
import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleBarWatchGroup;

import java.util.HashMap;

public class FoucsPresenter {

    private FoucsContract.FoucsView view;
    private CompositeSubscription subscriptions;
    private DataRepository repository;

    /**
     * initView runs before attach returns, so any load the view starts from there already finds
     * the view, subscriptions and repository set.
     */
    public void attach(FoucsContract.FoucsView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.repository = DataRepository.getInstance();
        view.initView();
    }

    public void loadWatchGroups(HashMap<String, String> map){
         Subscription subscription=repository.fetchBarWatchGroups(map)
                 .subscribe(new Observer() {
                     @Override
                     public void onCompleted() {
                         // On success, finishLoading runs on completion, after onNext has delivered
                         // the page.
                         view.finishLoading();
                     }

                     @Override
                     public void onError(Throwable e) {
                         view.finishLoading();
                         view.showMessage(e.getMessage());
                     }

                     @Override
                     public void onNext(Object o) {
                         handleResult((ModuleBarWatchGroup) o);
                     }

                     public void handleResult(ModuleBarWatchGroup result) {
                         // Only a response code of 10000 counts as data; any other code shows the
                         // response's own message instead.
                         if (result.getCode() == 10000) {
                             view.showGroups(result);
                         }else {
                             view.showMessage(result.getMessage());
                         }
                     }
                 });
         // Added to the caller's composite, so the request is cancelled along with the others when
         // that container is unsubscribed.
         subscriptions.add(subscription);
     }

    public HashMap<String, String> buildParams(int size,int currentPage,String memberId) {
        HashMap<String,String> map=new HashMap<>();
        map.put("userId", UserManager.getInstance().getToken());
        // start carries the page value as text, e.g. currentPage 2 gives "2", and length is fixed
        // at 20 per request.
        map.put("start", currentPage + "");
        map.put("length", "20");
        return map;
    }
}
