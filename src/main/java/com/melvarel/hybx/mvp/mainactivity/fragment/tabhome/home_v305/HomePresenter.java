/*
 * Loads the home tab's data from the DataRepository singleton and pushes each result, or its error
 * message, to a HomeView. attach must run first, because it sets the view, the shared
 * CompositeSubscription and the repository that both load methods dereference. Each subscription
 * is added to that composite, so the owner can cancel all pending requests at once by
 * unsubscribing it. buildParams supplies the query map that loadHomeData passes to the banner
 * request.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabhome.home_v305;

import rx.Observer;
import rx.Subscriber;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.evaluate.BeanEvaluateInfo;
import com.melvarel.hybx.data.bean.home.BeanHome;
import com.melvarel.hybx.data.module.ModuleBanner;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter {

    private HomeContract.HomeView view;

    private DataRepository dataManager;

    private CompositeSubscription subscriptions;

    /**
     * The CompositeSubscription comes from the caller; this presenter only adds to it and never
     * unsubscribes it.
     */
    public void attach(HomeContract.HomeView view, CompositeSubscription subscriptions) {
        this.view = view;

        this.subscriptions = subscriptions;

        dataManager = DataRepository.getInstance();

        view.showLoading();
    }

    /**
     * 获取评测结果
     */
    public void loadEvaluate() {
        Subscription subscription = dataManager.fetchEvaluateInfo()
                .subscribe(new Observer() {

                    @Override
                    public void onNext(Object o) {
                        handleEvaluate((BeanEvaluateInfo) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends this request and is reported through onLoadFailed;
                        // onCompleted does nothing, so the view gets no completion callback.
                        view.onLoadFailed();
                    }

                    public void handleEvaluate(BeanEvaluateInfo respInfo) {
                        // Code 10000 is the only one treated as success; any other code shows the
                        // response's codeMsg instead of the result.
                        if (respInfo.getCode() == 10000) {
                            view.showEvaluate(respInfo);
                        } else {
                            view.showMessage(respInfo.getCodeMsg());
                        }
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * 加载首页组合数据
     */
    public void loadHomeData(HashMap<String, String> params) {
        // These are raw Observables: items from the three or four sources arrive as Object and are
        // sorted by instanceof in onNext.
        Observable banner = dataManager.fetchBanners((Map) params);

        Observable theme = dataManager.fetchInsuranceThemeCate();

        Observable home = dataManager.fetchHome();

        //已登录时额外请求评测结果
        Observable routesObservable;
        boolean isLoggedIn = UserManager.getInstance().isLoggedIn();
        if (isLoggedIn) {
            Observable evaluate = dataManager.fetchEvaluateInfo();
            // merge subscribes to all sources at once and passes on their items as they arrive, so
            // banner, evaluation and home results may reach the view in any order.
            routesObservable = Observable.merge(banner, evaluate, theme, home);
        } else {
            routesObservable = Observable.merge(banner, theme, home);
        }

        // observeOn moves every callback onto the Android main thread so the view can be updated
        // from them.
        Subscription subscription = routesObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {

                    @Override
                    public void onCompleted() {
                        // merge completes only after every source has completed, so onLoadComplete
                        // fires once all requests are done; if any source fails, onError runs
                        // instead and onLoadComplete is never called.
                        view.onLoadComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadFailed();
                    }

                    @Override
                    public void onNext(Object o) {
                        // An item of none of the three types below is silently ignored; this
                        // includes the theme request's items unless they are one of these types.
                        if (o instanceof ModuleBanner) {
                            if (((ModuleBanner) o).getCode() == 10000) {
                                view.showBanner((ModuleBanner) o);
                            } else {
                                view.showMessage(((ModuleBanner) o).getMessage());
                            }
                        } else if (o instanceof BeanEvaluateInfo) {
                            if (((BeanEvaluateInfo) o).getCode() == 10000) {
                                view.showEvaluate((BeanEvaluateInfo) o);
                            } else {
                                view.showMessage(((BeanEvaluateInfo) o).getCodeMsg());
                            }
                        } else if (o instanceof BeanHome) {
                            if (((BeanHome) o).getCode() == 10000) {
                                view.showHome((BeanHome) o);
                            } else {
                                view.showMessage(((BeanHome) o).getCodeMsg());
                            }
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    public HashMap<String, String> buildParams() {
        // A new map with fixed values is built on each call, so a caller can change it without
        // affecting later calls.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("type", "10012");
        maps.put("homeVersion", "2.0");
        return maps;
    }
}
