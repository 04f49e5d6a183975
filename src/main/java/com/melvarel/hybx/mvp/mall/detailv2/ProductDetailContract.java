/*
 * Declares the view callbacks ProductDetailPresenter drives: two configuration calls when it
 * attaches, the loading flag, then the loaded detail, the list of plans and the default plan, in
 * that order.
 */
package com.melvarel.hybx.mvp.mall.detailv2;

import com.melvarel.hybx.data.module.ModuleProductDetailV2;

import java.util.List;

public class ProductDetailContract {

    interface ProductDetailView {
        /**
         * 展示是否加载
         */
        void showLoading(boolean loading);

        /**
         * 加载商品详情成功
         */
        void loadGoodsDetailSuccess(ModuleProductDetailV2.DataBean dataBean);

        /**
         * 配置方案UI
         */
        void configSchemaView();

        /**
         * 配置方案清单UI
         */
        void configPlanView();

        /**
         * 配置方案UI数据
         */
        void setSchemaView(List<ModuleProductDetailV2.DataBean.PlanListBean> planListBeans);

        /**
         * 设置界面默认值
         */
        void setDefaultValue(ModuleProductDetailV2.DataBean.PlanListBean planListBean);
    }
}
