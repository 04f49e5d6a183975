/*
 * Declares the callbacks HotPresenter uses to hand the fragment a first page, a further page, or a
 * failure.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.fragmenthot;

import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;

public class HotContract {

    interface View2 {
        /** 热门商品首次加载展示数据 */
        void showRefreshedProducts(ModuleInsuranceMallV2 response);

        /** 热门商品加载更多数据 */
        void showMoreProducts(ModuleInsuranceMallV2 response);

        /** 数据获取失败 */
        void showError();
    }

}
