/*
 * Declares the view side of the order screen: loading and toast display, building and posting the
 * order, and handlers for contact, real-name and order replies. ActivityPostOrderExE implements
 * it.
 */
package com.melvarel.hybx.mvp.mall.post.escheme;

import com.melvarel.hybx.data.bean.realname.BeanRealInfo;
import com.melvarel.hybx.data.module.ModelLinkManDetail;
import com.melvarel.hybx.data.module.ModulePostOrderV2;

public class PostOrderContract {

     /**
      * Package-private, so only types in this package can refer to or implement it.
      */
     interface PostOrderView {

        void showLoading();

        void disLoadIng();

        void showMsg(String msg);

        void toPostOrder();

        void loadLinkManDetailSuccess(ModelLinkManDetail modelLeLinkManDetail);

        void loadLinkManDetailSuccessAssured(ModelLinkManDetail modelLeLinkManDetail);

        void postOrderSuccess(ModulePostOrderV2 response);

        void postOrderFailed(ModulePostOrderV2 response);

        void getRealNameInfoSuccess(BeanRealInfo beanRealInfo);
    }
}
