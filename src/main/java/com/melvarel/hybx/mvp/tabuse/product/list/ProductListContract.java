/*
 * Declares the callbacks ProductListPresenter uses to drive the product list screen, implemented
 * by ProductListFragment.
 */
package com.melvarel.hybx.mvp.tabuse.product.list;

import com.melvarel.hybx.data.module.ModuleProductList;

public class ProductListContract {

    interface ProductListView {
        void setupAdapter();

        void showHeader();

        void showProducts(ModuleProductList data);

        void finishRefresh();

        void showError(String message);
    }
}
