/*
 * Declares the callbacks a presenter uses to drive the order screen: messages, the loading
 * spinner, contact and real-name results, and order outcomes.
 */
package com.melvarel.hybx.mvp.mall.post.bscheme;

import com.melvarel.hybx.data.bean.realname.BeanRealInfo;
import com.melvarel.hybx.data.module.ModelLinkManDetail;
import com.melvarel.hybx.data.module.ModulePostOrderV2;

public class PostOrderContract {
    /**
     * Package-private, so only classes in this package can implement or refer to it.
     */
    interface PostOrderView {
        void showMsg(String msg);

        void showLoading();

        void disLoadIng();

        void loadLinkManDetailSuccess(ModelLinkManDetail o);

        void loadLinkManDetailSuccessAssured(ModelLinkManDetail o);

        void getRealNameInfoSuccess(BeanRealInfo o);

        void toPostOrder();

        void postOrderFailed(ModulePostOrderV2 o);

        void postOrderSuccess(ModulePostOrderV2 o);
    }


}
