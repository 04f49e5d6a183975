/*
 * Declares the view callbacks PostOrderPresenter drives: loading and message display, the
 * submission trigger, and success results for contact lookups, real-name info and order posting.
 */
package com.melvarel.hybx.mvp.mall.post.cscheme;

import com.melvarel.hybx.data.bean.realname.BeanRealInfo;
import com.melvarel.hybx.data.module.ModelLinkManDetail;
import com.melvarel.hybx.data.module.ModulePostOrderV2;

public class PostOrderContract {
    /**
     * Package-private, so only classes in this package can implement or call it.
     */
    interface PostOrderView {
        void showLoading();

        void disLoadIng();

        void showMsg(String msg);

        // 请求提交订单
        void toPostOrder();

        void loadLinkManDetailSuccess(ModelLinkManDetail manDetail);

        void loadLinkManDetailSuccessAssured(ModelLinkManDetail manDetail);

        /**
         * Success and failure share the result type; the implementations read its code message in
         * both.
         */
        void postOrderSuccess(ModulePostOrderV2 moduleOrderId);


        void postOrderFailed(ModulePostOrderV2 moduleOrderId);;

        void getRealNameInfoSuccess(BeanRealInfo realInfo);
    }
}
