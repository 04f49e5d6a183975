/*
 * Connects a TopicView to the DataRepository singleton to load one user's topics page by page.
 * attach has to come first, because it sets the view, the subscription set and dataSource that
 * fetchTopics uses, and it ends by calling setupAdapter. fetchTopics subscribes to the repository
 * request and keeps the subscription in that set. Successful pages go to showTopics and
 * showLoadSuccess from onNext, while onCompleted and onError end the load.
 */
package com.melvarel.hybx.mvp.user.topic;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleHomePageTopic;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Fetches a user's topics and forwards the outcome to the TopicView callbacks.
 */
public class TopicPresenter {

    private TopicContract.TopicView view;
    private DataRepository dataSource;
    private CompositeSubscription subscriptions;

    public void attach(TopicContract.TopicView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        dataSource = DataRepository.getInstance();
        view.setupAdapter();
    }

    public void fetchTopics(HashMap<String, String> body) {
        // A raw Observer is used, so onNext gets an Object and casts it to ModuleHomePageTopic.
        Subscription subscription = dataSource.fetchHomePageTopic(body)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // Only ends loading, because content or failure was already set in onNext.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError arrives instead of onCompleted, so loading is ended here too
                        // before the failure is shown.
                        view.hideLoading();
                        view.showFailure();

                    }

                    @Override
                    public void onNext(Object result) {
                        handleTopic((ModuleHomePageTopic) result);
                    }

                    // showTopics runs before showLoadSuccess so that the rows are in place when
                    // content is shown. Any code other than 10000 goes to showFailure.
                    public void handleTopic(ModuleHomePageTopic result) {
                        // 10000 is the server's success code
                        if (result.getCode() == 10000) {
                            result.getData();
                            view.showTopics(result);
                            view.showLoadSuccess();
                        } else {
                            view.showFailure();
                        }
                    }
                });
        // The subscription is added to the composite given to attach.
        subscriptions.add(subscription);
    }

    /**
     * buildParams("7", "0") gives userId 7, start 0, type 10002 and length 20; the type and the
     * page length are constants here.
     */
    public HashMap<String, String> buildParams(String userId, String page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("start", page);
        map.put("type", "10002");
        map.put("length", "20");
        return map;
    }
}
