/*
 * Callbacks the product detail presenter makes on its view: set up the list, deliver the loaded
 * detail, and show a message.
 */
package com.melvarel.hybx.mvp.tabuse.product.detail;

import com.melvarel.hybx.data.module.ModuleProductDetail;

public class ProductDetailContract {

  interface ProductDetailView {

    public void configRecyclerView();

    public void productDetailUrlArrived(final ModuleProductDetail detail);

    public void showMsg(String msg);

  }

}
