/*
 * Declares View2, the callbacks OrderDetailPresenter uses to hide loading, show messages, deliver
 * order detail or open payment.
 */
package com.melvarel.hybx.mvp.mall.order.detail;

import com.melvarel.hybx.data.module.ModuleMallOrderDetail;
import com.melvarel.hybx.data.module.ModulePostOrderV2;

public class OrderDetailContract {
  interface View2 {

    void showDialog(String msg);

    void disloading();

    void loadOrderDetailArrived(ModuleMallOrderDetail detailData);

    void gotoSunUrl(ModulePostOrderV2 orderPostData);
  }
}
