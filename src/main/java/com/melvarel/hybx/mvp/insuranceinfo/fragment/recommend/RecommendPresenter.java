/*
 * Fetches carousel items and paged recommended news from DataRepository for a View2, and passes
 * successful results back to it. Each request's subscription is added to the container given at
 * attach.
 */
package com.melvarel.hybx.mvp.insuranceinfo.fragment.recommend;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleBanner;
import com.melvarel.hybx.data.module.ModuleHeadlinesNews;

import java.util.HashMap;
import java.util.Map;

public class RecommendPresenter {
    private RecommendContract.View2 view;
    private rx.subscriptions.CompositeSubscription rxManager;
    private DataRepository dataSource;

    /**
     * Must run before either request method, since both use view, rxManager and dataSource. It
     * ends by calling view.initView, which itself sends the first requests.
     */
    public void attach(RecommendContract.View2 view, rx.subscriptions.CompositeSubscription rxManager) {
        this.view = view;
        this.rxManager = rxManager;
        this.dataSource = DataRepository.getInstance();
        view.initView();
    }

    /**
     * 请求轮播图
     */
    public void requestBanner(HashMap<String, String> params) {
        Subscription subscription = dataSource.fetchBanners((Map) params)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed carousel request calls no view method.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleBanner((ModuleBanner) o);
                    }

                    // Only a response with code 10000 reaches showBanner; other codes are ignored.
                    public void handleBanner(ModuleBanner banner) {
                        if (banner.getCode() == 10000) {
                            view.showBanner(banner);
                        }
                    }
                });
        rxManager.add(subscription);

    }

    /**
     * 请求资讯列表
     */
    public void requestNews(HashMap<String, String> params) {
        Subscription subscription = dataSource.fetchHeadlinesList((Map) params).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showNewsFailed();
            }

            @Override
            public void onNext(Object o) {
                handleNews((ModuleHeadlinesNews) o);
            }

           // As with the carousel, only code 10000 reaches showNews; a failed request goes to
           // showNewsFailed instead.
           public  void handleNews(ModuleHeadlinesNews news) {
                if (news.getCode() == 10000) {
                    view.showNews(news);
                }
            }
        });
        rxManager.add(subscription);
    }

    /**
     * 轮播图配置
     */
    public HashMap<String, String> bannerParams() {
        // The carousel query carries only a fixed type.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "10015");
        return map;
    }

    /**
     * 其它配置
     */
    public HashMap<String, String> newsParams(int page) {
        // Builds one news-page query with a fixed contentTypeId. For example, newsParams(2) gives
        // start "2" and length "20"; start is the page index itself.
        HashMap<String, String> map = new HashMap<>();
        map.put("start", "" + page);
        map.put("length", "20");
        map.put("contentTypeId", "20001");
        return map;
    }
}
