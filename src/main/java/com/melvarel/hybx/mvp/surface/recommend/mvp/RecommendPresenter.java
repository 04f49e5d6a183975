/*
 * Fetches headline news pages and banners for a RecommendView from DataRepository. bindView must
 * run first: it stores the view and the caller's CompositeSubscription, gets the repository, and
 * calls initList then addBannerHeader on the view. loadNews and loadBanner each subscribe, cast
 * the emitted object, check for code 10000 and report through the view. Each one adds its
 * subscription to the shared composite, so the caller can cancel them together. The build methods
 * produce the request maps for those calls.
 */
package com.melvarel.hybx.mvp.surface.recommend.mvp;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleBanner;
import com.melvarel.hybx.data.module.ModuleHeadlinesNews;
import com.melvarel.hybx.hybx_lib.log2.Logger;

import java.util.HashMap;

public class RecommendPresenter {
    private RecommendContract.RecommendView view;
    private DataRepository repository;
    private CompositeSubscription subscriptions;

    public RecommendPresenter() {
    }

    /**
     * initList runs before addBannerHeader so that the header goes into a list whose adapter is
     * already set.
     */
    public void bindView(RecommendContract.RecommendView view, CompositeSubscription subscriptions){
        this.view=view;
        this.subscriptions=subscriptions;

        repository = DataRepository.getInstance();
        view.initList();
        view.addBannerHeader();

    }
    /**
     * On code 10000 showNews runs before onNewsArrived, so the data is in place before the content
     * is shown; any other code sends the response message to showError.
     */
    public void loadNews(HashMap<String,String> param){

        Subscription subscription=repository.fetchHeadlinesList(param)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // The loading state ends on completion or on error.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a stream error, onCompleted does not run, so the loading state is
                        // ended here before the failure is reported.
                        view.hideLoading();
                        view.onLoadFailed();
                    }

                    @Override
                    public void onNext(Object newsInfo) {

                        handleNews((ModuleHeadlinesNews) newsInfo);
                    }

                    private void handleNews(ModuleHeadlinesNews newsInfo){

                        if (newsInfo.getCode() == 10000){
                            view.showNews(newsInfo);

                            Logger.printFormatted("onRecommendListArrived");
                            view.onNewsArrived();
                        }else {
                            view.showError(newsInfo.getMessage());
                        }
                    }

                });
        subscriptions.add(subscription);
    }

    /**
     * Banner stream errors go to onLoadFailed and code failures go to showBannerError; this call
     * never calls hideLoading itself.
     */
    public void loadBanner(HashMap<String, String> param){

        Subscription subscription=repository.fetchBanners(param)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadFailed();
                    }

                    @Override
                    public void onNext(Object bannerInfo) {
                        handleBanner((ModuleBanner) bannerInfo);
                    }

                    private void handleBanner(ModuleBanner bannerInfo){

                        if (bannerInfo.getCode() == 10000){
                            view.showBanner(bannerInfo);
                        }else {
                            view.showBannerError(bannerInfo.getMessage());
                        }

                    }

                });
        subscriptions.add(subscription);
    }

    /**
     * Recommend pages hold 20 items; currentPage 2 gives start "2", length "20", contentTypeId
     * "20001".
     */
    public HashMap<String, String> buildNewsParams(int currentPage) {

        HashMap<String,String> param = new HashMap<>();
        param.put("start",currentPage+"");
        param.put("length","20");
        param.put("contentTypeId", "20001");
        return param;
    }

    /**
     * Uses banner type "10015", which differs from the "10012" that HomePresenter sends for its
     * banner.
     */
    public HashMap<String, String> buildBannerParams() {

        HashMap<String, String> param = new HashMap<>();
        param.put("type", "10015");
        return param;
    }
}
