/*
 * Declares the callbacks StorePresenter uses to set the initial screen state, deliver the category
 * list, or report a failure.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.fragmentstore;

import com.melvarel.hybx.data.bean.BeanStoreCategory;

import java.util.List;

public class StoreContract {

    interface View2 {
        /** 初始化状态 */
        void showEmptyState();

        /** 多个一级分类 */
        void showCategories(List<BeanStoreCategory.DataBean.CategoryListBean> categories);

        /** 数据获取失败 */
        void showError();
    }

}
