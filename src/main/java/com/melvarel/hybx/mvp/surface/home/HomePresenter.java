/*
 * Loads the home screen's sections from DataRepository and passes each result to a
 * HomeContract.HomeView. bindView must run first, because it sets the view, the shared
 * CompositeSubscription and the repository that every load method uses. Each load subscribes to a
 * repository call, casts the emitted object to its module type, checks the response code and calls
 * the matching show method. Every subscription is added to the caller's composite, so
 * unsubscribing that composite cancels all pending loads. The build methods produce the request
 * maps that the loads take.
 */
package com.melvarel.hybx.mvp.surface.home;

import android.support.v4.util.ArrayMap;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleBanner;
import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;
import com.melvarel.hybx.data.module.ModuleHeadlinesNews;
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;

import java.util.HashMap;

public class HomePresenter {
    /**
     * Supplied by the caller in bindView; this class only adds to it and never unsubscribes it.
     */
    private CompositeSubscription subscriptions;
    private DataRepository repository;
    private HomeContract.HomeView view;

    public HomePresenter() {
    }

    /**
     * Calling any load before this gives a NullPointerException, because repository and
     * subscriptions are still null.
     */
    public void bindView(HomeContract.HomeView view, CompositeSubscription subscriptions){
        this.view=view;
        this.subscriptions=subscriptions;

        repository = DataRepository.getInstance();

        view.showLoading();
    }

    /**
     * A banner response with code 10000 goes to showBanner; any other code sends its message to
     * showError, and so does a stream error.
     */
    public void loadBanner(HashMap<String, String> params){

        // The raw Observer gets an Object, and handleBanner's cast assumes fetchBanners emits a
        // ModuleBanner.
        Subscription subscription= repository.fetchBanners(params)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object bannerInfo) {
                        handleBanner((ModuleBanner) bannerInfo);
                    }

                    private void handleBanner(ModuleBanner bannerInfo){

                        if (bannerInfo.getCode() == 10000){
                            view.showBanner(bannerInfo);
                        }else {
                            view.showError(bannerInfo.getMessage());
                        }

                    }

                });
        subscriptions.add(subscription);
    }

    /**
     * Here the code is compared as the string "10000"; any other code is ignored without calling
     * showError, and only stream errors reach the view.
     */
    public void loadMall(){
        Subscription subscription = repository.fetchInsuranceMall()
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object mallInfo) {
                        handleMall((ModuleInsuranceMallV2) mallInfo);
                    }

                    private void handleMall(ModuleInsuranceMallV2 mallInfo){
                        if (mallInfo.getCode().equals("10000")){
                            view.showMall(mallInfo);
                        }
                    }

                });
        subscriptions.add(subscription);
    }

    /**
     * Each argument lands under a fixed key: order under order, sources under sources,
     * currentPage under start, length under length. The userId key is always filled from
     * UserManager's token. Callers must pass values in this order.
     */
    public ArrayMap<String, String> buildAnswerParams(String order, int currentPage, String sources, String length) {

        ArrayMap<String, String> params = new ArrayMap<>();
        // Every answer request carries the current user's token and type "10003", whatever the
        // caller passes.
        params.put("userId", UserManager.getInstance().getToken());
        params.put("type", "10003");

        params.put("order", order);
        params.put("sources", sources);
        // The int is turned into text by concatenation, so currentPage 3 is sent as "3".
        params.put("start", currentPage + "");
        params.put("length", length);
        return params;
    }

    /**
     * An answer response with a code other than 10000 is dropped and the view is not told; only
     * stream errors reach showError.
     */
    public void loadAnswers(ArrayMap<String, String> params){
        Subscription subscription = repository.fetchBarWatchAnswersByMap(params)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object answerInfo) {
                        handleAnswers((ModuleBarWatchAnswer) answerInfo);
                    }

                    private void handleAnswers(ModuleBarWatchAnswer answerInfo){
                        if (answerInfo.getCode() == 10000){
                            view.showAnswers(answerInfo);
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Same pattern as loadAnswers: only code 10000 reaches showNews, other codes are dropped, and
     * stream errors go to showError.
     */
    public void loadNews(HashMap<String,String> param){

        Subscription subscription= repository.fetchHeadlinesList(param)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object newsInfo) {
                        handleNews((ModuleHeadlinesNews) newsInfo);
                    }

                    private void handleNews(ModuleHeadlinesNews newsInfo){
                        if (newsInfo.getCode() == 10000){
                            view.showNews(newsInfo);
                        }
                    }

                });
        subscriptions.add(subscription);
    }

    /**
     * Each call returns a new map, so a caller can add keys without affecting later requests.
     */
    public HashMap<String, String> buildBannerParams() {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "10012");
        return param;
    }

    /**
     * Home pages hold 5 items; currentPage 0 gives start "0", length "5", contentTypeId "20001".
     */
    public HashMap<String, String> buildNewsParams(int currentPage) {
        HashMap<String,String> param = new HashMap<>();
        param.put("start",currentPage+"");
        param.put("length","5");
        param.put("contentTypeId", "20001");
        return param;
    }

}
