/*
 * Declares the callbacks that PostOrderPresenter uses to drive the post-order screen: loading
 * state, messages, contact details, order submission and real-name status.
 */
package com.melvarel.hybx.mvp.mall.post.ascheme;

import com.melvarel.hybx.data.bean.realname.BeanRealInfo;
import com.melvarel.hybx.data.module.ModelLinkManDetail;
import com.melvarel.hybx.data.module.ModulePostOrderV2;

public class PostOrderContract {
    interface PostOrderView{
        void showLoading();
        void disLoadIng();
        void showMsg(String msg);
        void loadLinkManDetailSuccess(ModelLinkManDetail module);//加载联系人详情

        /**
         * Called to build and send the order once input is accepted. The activity never calls it
         * itself.
         */
        void toPostOrder(); //提交订单
        void postOrderSuccess(ModulePostOrderV2 module); //提交订单成功
        void postOrderFailed(ModulePostOrderV2 module); //提交订单失败

        void getRealNameInfoSuccess(BeanRealInfo module); //获取实名信息成功
    }

}
