/*
 * Loads one page of tagged headline news for a View2 and passes successful results back to it.
 */
package com.melvarel.hybx.mvp.insuranceinfo.fragment.common;

import rx.Observer;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleHeadlinesNews;

import java.util.HashMap;
import java.util.Map;

class InfoCommonPresenter {
    private InfoCommonContract.View2 view;
    private rx.subscriptions.CompositeSubscription rxManager;
    private DataRepository dataSource;

    /**
     * Stores the view and the container, then calls view.initView at once, so everything initView
     * needs must be ready before this call.
     */
    public void attach(InfoCommonContract.View2 view, rx.subscriptions.CompositeSubscription rxManager) {
        this.view = view;
        this.rxManager = rxManager;
        this.dataSource = DataRepository.getInstance();
        view.initView();
    }

    /**
     * 请求资讯列表
     */
    public void requestNews(rx.subscriptions.CompositeSubscription subscriptions, HashMap<String, String> params) {
        // The subscription goes into the container passed in, not into rxManager.
        subscriptions.add(DataRepository.getInstance().fetchHeadlines((Map) params).subscribe(new Observer() {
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

           // Only a response with code 10000 reaches showNews; any other code calls no view
           // method.
           public  void handleNews(ModuleHeadlinesNews news) {
                if (news.getCode() == 10000) {
                    view.showNews(news);
                }
            }
        }));
    }

    /**
     * 其它配置
     */
    public HashMap<String, String> buildParams(int page, String type) {
        // Builds the query for one page. For example, page 1 with tag "x" gives start "1", length
        // "20" and type "x"; start is the page index itself, not page times length.
        HashMap<String, String> map = new HashMap<>();
        map.put("start", "" + page);
        map.put("length", "20");
        map.put("type", type);
        map.put("contentTypeId", "");
        return map;
    }
}
