/*
 * Loads banners, filter tags and paged answers from the data repository, deletes answers, and
 * hands each result back to the attached view. attach must run first: it stores the view and the
 * subscription container, gets the repository instance, then drives the view's setup calls in
 * order. Each load subscribes an anonymous observer that casts the emitted item to the expected
 * response type and checks its code. Every subscription is added to the container supplied at
 * attach. The two build methods produce the request maps that the fragment passes back into the
 * load methods.
 */
package com.melvarel.hybx.mvp.insuranceinfo.fragment.ask;

import android.support.v4.util.ArrayMap;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleAskFilterTags;
import com.melvarel.hybx.data.module.ModuleBanner;
import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;

import java.util.HashMap;

public class AskPresenter {
    private DataRepository dataRepository;
    private CompositeSubscription rxManager;
    private AskContract.View2 view;


    /**
     * Called once from the fragment. The view calls at the end reach back into this presenter
     * (initList calls loadTags), so the repository must be set before them.
     */
    public void attach(AskContract.View2 view, CompositeSubscription rxManager) {
        this.view = view;
        this.rxManager = rxManager;
        dataRepository = DataRepository.getInstance();
        this.view.showLoading();
        this.view.initHeader();
        this.view.initList();
    }

    public void loadBanners(final HashMap<String, String> map) {
        Subscription subscription = dataRepository.fetchBanners(map).subscribe(new Observer() {
            @Override
            public void onNext(Object o) {
                handleBanner((ModuleBanner) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                view.onError();
            }

            public void handleBanner(ModuleBanner data) {
                // Only a response whose code is 10000 updates the banner; any other code is
                // dropped without notifying the view.
                if (data.getCode() == 10000) {
                    view.showBanner(data);
                }
            }

        });
        rxManager.add(subscription);
    }

    public void loadTags(ArrayMap<String, String> params) {
        Subscription subscription = dataRepository.fetchAskFilterTags().subscribe(new Observer() {
            @Override
            public void onNext(Object o) {
                handleTags((ModuleAskFilterTags) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            // The tags go into the shared AppState first, and only then is the view told they are
            // ready.
            public void handleTags(ModuleAskFilterTags data) {
                AppState.getInstance().setAskFilterTags(data);
                view.loadTags();
            }

        });
        rxManager.add(subscription);
    }

    public void loadAnswers(ArrayMap<String, String> params) {

        Subscription subscription = dataRepository.fetchBarWatchAnswersByMap(params).subscribe(new Observer() {
            @Override
            public void onNext(Object o) {
                handleAnswer((ModuleBarWatchAnswer) o);
            }

            // Completion ends the pull-to-refresh state; an error only reports a load failure
            // through onLoadFail.
            @Override
            public void onCompleted() {
                view.finishRefresh();
            }

            @Override
            public void onError(Throwable throwable) {
                view.onLoadFail();
            }

            // A code other than 10000 is handled the same way as a transport error.
            public void handleAnswer(ModuleBarWatchAnswer data) {
                if (data.getCode() == 10000) {
                    view.showAnswers(data);
                } else {
                    view.onLoadFail();
                }
            }

        });
        rxManager.add(subscription);
    }

    public HashMap<String, String> buildBannerParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("start", "0");
        params.put("length", "20");
        params.put("contentTypeId", "20003");
        params.put("type", "10003");
        return params;
    }

    /**
     * start is the page index the fragment tracks, converted to a string. For example,
     * buildParams("1", 2, "5,8,", "20") sends order 1, start 2, sources 5,8, and length 20, with
     * the user's token as userId.
     */
    public ArrayMap<String, String> buildParams(String order, int start, String sources,String length) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userId", UserManager.getInstance().getToken());
        params.put("type", "10003");
        params.put("order", order);
        params.put("sources", sources);
        params.put("start", "" + start);
        params.put("length", length);
        return params;
    }

    /**
     * position goes to the repository and is echoed to onDeleteSuccess so the view can remove the
     * same row.
     */
    public void deleteAnswer(String token, String id, final int position) {
        Subscription subscription = dataRepository.deleteHeadlineAnswer(token, id,position).subscribe(new Observer() {
            @Override
            public void onNext(Object o) {
                handleAnswer((ModuleBarWatchAnswer) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
            }

            public void handleAnswer(ModuleBarWatchAnswer data) {
                if (data.getCode() == 10000) {
                    view.onDeleteSuccess(position);
                } else {
                    view.onDeleteFail();
                }
            }
        });
        rxManager.add(subscription);
    }

}
