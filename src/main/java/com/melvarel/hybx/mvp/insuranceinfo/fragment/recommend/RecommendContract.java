/*
 * Callbacks that RecommendPresenter makes on its view: initView during attach, then showBanner,
 * showNews or showNewsFailed as responses arrive.
 */
package com.melvarel.hybx.mvp.insuranceinfo.fragment.recommend;

import com.melvarel.hybx.data.module.ModuleBanner;
import com.melvarel.hybx.data.module.ModuleHeadlinesNews;

public class RecommendContract {
    interface View2 {
        void initView();
        void showBanner(ModuleBanner banner);
        void showNews(ModuleHeadlinesNews news);
        void showNewsFailed();
    }
}
