/*
 * Connects the collection screen to DataRepository: it fetches list pages and sends cancel
 * requests, then turns each response code into view calls. attachView must run first, because it
 * stores the view, the shared CompositeSubscription and the repository that every later call uses.
 * Each request's Subscription is added to that composite, so the fragment's subscriptions hold it.
 */
package com.melvarel.hybx.mvp.user.collect;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleHomePageCollect;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CollectPresenter {

    private CollectContract.CollectView view;
    private CompositeSubscription subscriptions;

    private DataRepository dataRepository;

    /**
     * Ends by calling initView on the view, so the view's setup runs inside this call, after the
     * fields are set.
     */
    public void attachView(CollectContract.CollectView collectView, CompositeSubscription subscription) {
        view = collectView;
        subscriptions = subscription;

        dataRepository = DataRepository.getInstance();
        collectView.initView();

    }

    /**
     * A response with code 10000 goes to showCollections and then showLoadSuccess, and any other
     * code shows the load error; onError shows the error and then hides loading, and onCompleted
     * also hides loading.
     */
    public void loadCollections(HashMap<String, String> map) {
        Subscription subscription = dataRepository.fetchHomePageCollect(map)
                .subscribe(new Observer() {
            @Override
            public void onCompleted() {
            view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showLoadError();
                view.hideLoading();
            }

            @Override
            public void onNext(Object collections) {
                // The raw Observer receives Object, so the stream must emit ModuleHomePageCollect,
                // or the cast throws ClassCastException.
                handleCollections((ModuleHomePageCollect) collections);
            }

            public void handleCollections(ModuleHomePageCollect collections) {
            int requestResult = collections.getCode();
            if (requestResult == 10000) {
                collections.getData();
                view.showCollections(collections);
                view.showLoadSuccess();
            } else {
                view.showLoadError();
            }
        }
        });
        subscriptions.add(subscription);
    }

    /**
     * Builds a list request in which start carries the page number as a string and length fixes
     * the page size at 20. For example, userId "7" and start "2" give {userId=7, start=2,
     * length=20}.
     */
    public HashMap<String, String> buildListParams(String userId, String start) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("start", start);
        map.put("length", "20");
        return map;
    }

    /**
     * Puts the user token under the userId key and always sets isCollection to "1".
     */
    public HashMap<String, String> buildCollectParams(String articleId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserManager.getInstance().getToken());
        map.put("articleId", articleId);
        map.put("isCollection", "1");
        return map;
    }

    /**
     * Posts through addCollection: code 10000 reports success, while any other code or an error
     * reports failure. onCompleted does nothing, so the loading state does not change.
     */
    public void cancelCollection(HashMap<String, String> map, final int position) {
        Subscription subscription = dataRepository.addCollection(map).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showActionFailure();
            }

            @Override
            public void onNext(Object collection) {
                handleCancelResult((ModuleHomePageCollect) collection);
            }

            public void handleCancelResult(ModuleHomePageCollect collection) {
                int resultCode = collection.getCode();
                if (resultCode == 10000) {
                    view.showActionSuccess();
                } else {
                    view.showActionFailure();
                }
            }
        });
        subscriptions.add(subscription);
    }
}
