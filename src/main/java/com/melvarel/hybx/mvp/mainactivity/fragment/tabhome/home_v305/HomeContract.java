/*
 * Declares the HomeView callbacks through which the home presenter reports loading state, failures
 * and messages, along with banner, evaluation and home results.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabhome.home_v305;

import com.melvarel.hybx.data.bean.evaluate.BeanEvaluateInfo;
import com.melvarel.hybx.data.bean.home.BeanHome;
import com.melvarel.hybx.data.module.ModuleBanner;

public class HomeContract {

    interface HomeView {
        void showLoading();

        void showMessage(String message);

        void onLoadComplete();

        void onLoadFailed();

        void showBanner(ModuleBanner moduleBanner);

        void showEvaluate(BeanEvaluateInfo respInfo);

        void showHome(BeanHome home);
    }
}
