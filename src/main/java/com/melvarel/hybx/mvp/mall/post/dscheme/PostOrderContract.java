/*
 * Declares the callbacks through which order-posting results, link man detail loads, real-name
 * info, same or different person routing, loading state, messages and a BMI tip reach the
 * post-order view.
 */
package com.melvarel.hybx.mvp.mall.post.dscheme;

import com.melvarel.hybx.data.bean.realname.BeanRealInfo;
import com.melvarel.hybx.data.module.ModelLinkManDetail;
import com.melvarel.hybx.data.module.ModulePostOrderV2;

public class PostOrderContract {

    /**
     * Package-private, so only classes in this package can implement or call it.
     */
    interface PostOrderView {

        void postOrderSuccess(ModulePostOrderV2 modulePostOrderV2);

        void postOrderFailed(ModulePostOrderV2 module);

        void loadLinkManDetailSuccess(ModelLinkManDetail modelLinkManDetail);

        void loadLinkManDetailSuccessAssured(ModelLinkManDetail modelLinkManDetail);

        void showLoading();

        void disLoadIng();

        void showMsg(String msg);

        void getRealNameInfoSuccess(BeanRealInfo beanRealInfo);

        void toPostOrderSamePerson();

        void toPostOrderNoSamePerson();

        void bmiTip(String tip);
    }

}
