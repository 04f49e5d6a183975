package com.melvarel.hybx.mvp.surface.recommend.mvp;

import com.melvarel.hybx.data.module.ModuleBanner;
import com.melvarel.hybx.data.module.ModuleHeadlinesNews;

/**
 * Contract between RecommendPresenter and RecommendFragment. It is package-private, like
 * HomeContract.
 */
public class RecommendContract {

    interface RecommendView {
        void initList();

        void showBanner(ModuleBanner bannerInfo);

        void showNews(ModuleHeadlinesNews newsInfo);

        void showError(String error);

        /**
         * RecommendPresenter.bindView calls this right after initList, so the banner and its
         * title exist before any banner data arrives.
         */
        void addBannerHeader();

        void showBannerError(String error);

        void onNewsArrived();

        void hideLoading();

        void onLoadFailed();
    }
}
