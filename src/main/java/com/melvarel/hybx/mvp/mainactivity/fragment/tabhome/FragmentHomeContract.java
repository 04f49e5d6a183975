/*
 * Declares the callbacks through which HomePresenter's results reach FragmentHome. The nested
 * interface is package-private, so only classes in this package can implement or call it.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabhome;

import com.melvarel.hybx.data.bean.BeanEvaluationHome;
import com.melvarel.hybx.data.bean.BeanInsuranceThemeCate;
import com.melvarel.hybx.data.module.ModuleBanner;
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;

import java.util.List;

public class FragmentHomeContract {
    interface FragmentHomeView {
        void hideLoading();
        void showBanner(ModuleBanner banner);
        void showTopics(List<BeanInsuranceThemeCate.DataBean.TopicListBean> list);
        void showProducts(ModuleInsuranceMallV2 mall);
        void showToast(String msg);
        void showEvaluationHome(BeanEvaluationHome data);
        void showMoreProducts(ModuleInsuranceMallV2 mall);
        void onLoadFailed();
        void onRefreshDone();
    }
}
