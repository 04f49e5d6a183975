package com.melvarel.hybx.mvp.insuranceinfo.fragment.common;

import com.melvarel.hybx.data.module.ModuleHeadlinesNews;

public class InfoCommonContract {
    /**
     * Calls from the presenter: initView once during attach, then showNews per loaded page, or
     * showNewsFailed when a request fails.
     */
    interface View2 {
        void initView();
        void showNews(ModuleHeadlinesNews news);
        void showNewsFailed();
    }
}
