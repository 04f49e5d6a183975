/*
 * Declares the callbacks a view implements to receive order-posting results, contact and order
 * details, real-name info, loading state and messages.
 */
package com.melvarel.hybx.mvp.mall.post;

import com.melvarel.hybx.data.bean.realname.BeanRealInfo;
import com.melvarel.hybx.data.module.ModelLinkManDetail;
import com.melvarel.hybx.data.module.ModuleMallOrderDetail;
import com.melvarel.hybx.data.module.ModulePostOrderV2;

public class PostOrderContract {
    /**
     * Package-private, so only types in this package can implement or call it.
     */
    interface PostOrderView{
        void  toPostOrder(); //发起下单
        void loadLinkManDetailSuccess(ModelLinkManDetail modelLinkManDetail);
        /**
         * Takes the same ModelLinkManDetail as the method above, so the caller chooses the
         * destination by which method it calls.
         */
        void loadLinkManDetailSuccessAssured(ModelLinkManDetail modelLinkManDetail);
        void postOrderSuccess(ModulePostOrderV2 mallOrderResult); //下单成功
        void postOrderFailed(ModulePostOrderV2 mallOrderResult); //下单失败
        void loadOrderDetailArrived(ModuleMallOrderDetail result);
        void showLoading(); //提示进度条
        void disLoadIng(); //取消进度条
        void showMsg(String msg); //显示提示信息
        void getRealNameInfoSuccess(BeanRealInfo beanRealInfo); //认证信息
    }

}
