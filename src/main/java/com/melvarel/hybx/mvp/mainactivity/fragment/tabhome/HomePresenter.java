/*
 * Loads the home tab's data through the shared DataRepository and hands each result to the
 * fragment view. attach must run first, because it stores the view, the caller's
 * CompositeSubscription and the repository that every load method uses, and it hides the loading
 * indicator. Each load method subscribes to one repository stream and routes the emitted object to
 * a handler. That handler checks for response code 10000 before calling a view method. The method
 * then adds the subscription to the shared container, so the caller can cancel all pending
 * requests at once. A stream error in any load method only tells the view that the refresh is
 * done.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabhome;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.BeanEvaluationHome;
import com.melvarel.hybx.data.bean.BeanInsuranceThemeCate;
import com.melvarel.hybx.data.module.ModuleBanner;
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;

import java.util.HashMap;

/**
 * 首页数据层
 */

public class HomePresenter {

    private FragmentHomeContract.FragmentHomeView view;
    /**
     * Owned by the caller: the presenter only adds subscriptions to it and never unsubscribes it
     * itself.
     */
    private CompositeSubscription subscriptions;
    private DataRepository dataRepository;

    public void attach(FragmentHomeContract.FragmentHomeView homeView, CompositeSubscription subscriptions) {
        this.view = homeView;
        this.subscriptions = subscriptions;
        this.dataRepository = DataRepository.getInstance();
        homeView.hideLoading();
    }

    public void loadEvaluationHome(String userId){
        Subscription evaluationHome = dataRepository
                .fetchEvaluationHome(userId)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error only ends the refresh and shows no failure state, whereas
                        // a response whose code is not 10000 calls onLoadFailed.
                        view.onRefreshDone();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Observer receives Object, so this cast assumes the stream emits
                        // BeanEvaluationHome; any other type throws ClassCastException here.
                        handleHome((BeanEvaluationHome) o);
                    }

                    public void handleHome(BeanEvaluationHome beanEvaluationHome){
                        if (beanEvaluationHome.getCode() == 10000)
                            view.showEvaluationHome(beanEvaluationHome);
                        else {
                            view.onLoadFailed();
                        }
                    }
                });

        subscriptions.add(evaluationHome);
    }

    /**
     * Builds the request map passed to loadBanner, holding a single entry, for example
     * {type=10012}.
     */
    public HashMap<String, String> buildBannerParams(){
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "10012");
        return params;
    }

    public void loadBanner(HashMap<String, String> params){

        Subscription banner = dataRepository
                .fetchBanners(params)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRefreshDone();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleBanner((ModuleBanner) o);
                    }

                    public void handleBanner(ModuleBanner bannerModule){
                        // A banner response whose code is not 10000 shows the server's message as
                        // a toast instead of a failure state.
                        if (bannerModule.getCode() == 10000)
                            view.showBanner(bannerModule);
                        else view.showToast(bannerModule.getMessage());
                    }
                });

        subscriptions.add(banner);
    }

    public void loadInsuranceThemes(){

        Subscription themes = dataRepository
                .fetchInsuranceThemeCate()
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRefreshDone();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleThemes((BeanInsuranceThemeCate) o);
                    }

                    public void handleThemes(BeanInsuranceThemeCate module){
                        // Only a 10000 response reaches the view, and the topic list is read from
                        // the nested data object; any other code is dropped without feedback to
                        // the view.
                        if (10000 == module.getCode()){
                            view.showTopics(module.getData().getTopicList());
                        }
                    }
                });

        subscriptions.add(themes);
    }

    public void loadInsuranceMall(){

        Subscription mall = dataRepository
                .fetchInsuranceMall()
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRefreshDone();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleMall((ModuleInsuranceMallV2) o);
                    }
                    public void handleMall(ModuleInsuranceMallV2 module){
                        // Unlike the other handlers, this one compares the code as the string
                        // "10000" with equals rather than as an int with ==.
                        if (module.getCode().equals("10000")){
                            view.showProducts(module);
                        }
                    }
                });

        subscriptions.add(mall);
    }

    /**
     * Same flow as loadInsuranceMall, but it fetches by the given key and on success calls
     * showMoreProducts instead of showProducts.
     */
    public void loadInsuranceMallByKey(String key){

        Subscription mall = dataRepository
                .fetchMallHome(key)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRefreshDone();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleMall((ModuleInsuranceMallV2) o);
                    }
                    public void handleMall(ModuleInsuranceMallV2 module){
                        if (module.getCode().equals("10000")){
                            view.showMoreProducts(module);
                        }
                    }
                });

        subscriptions.add(mall);
    }
}
