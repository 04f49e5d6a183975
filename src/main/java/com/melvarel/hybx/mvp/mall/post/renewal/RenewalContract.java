/*
 * Declares the callbacks RenewalPresenter uses to drive the renewal screen: start the post, report
 * success or failure, end loading, show messages.
 */
package com.melvarel.hybx.mvp.mall.post.renewal;

import com.melvarel.hybx.data.module.ModulePostOrderV2;

public class RenewalContract {

    interface RenewalView {

      void toPostOrder();
      void postOrderSuccess(ModulePostOrderV2 modulePostOrderV2);

      void postOrderFailed(ModulePostOrderV2 modulePostOrderV2);

      void disLoadIng();
      void showMsg(String msg);
    }


}
