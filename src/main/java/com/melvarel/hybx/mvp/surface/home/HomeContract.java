/*
 * Declares the callbacks HomePresenter uses to hand the home screen its loading state, its banner,
 * answer, news and mall responses, and error text.
 */
package com.melvarel.hybx.mvp.surface.home;

import com.melvarel.hybx.data.module.ModuleBanner;
import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;
import com.melvarel.hybx.data.module.ModuleHeadlinesNews;
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;

public class HomeContract {

    interface HomeView {

        void showLoading();

        void showBanner(ModuleBanner bannerInfo);

        void showAnswers(ModuleBarWatchAnswer answerInfo);

        void showNews(ModuleHeadlinesNews newsInfo);

        void showMall(ModuleInsuranceMallV2 mallInfo);

        void showError(String error);
    }
}
