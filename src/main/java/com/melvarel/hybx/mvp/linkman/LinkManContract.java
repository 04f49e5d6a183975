/*
 * Callbacks that LinkManPresenter uses to report load and delete results.
 */
package com.melvarel.hybx.mvp.linkman;

import com.melvarel.hybx.data.module.ModelLinkMan;

public class LinkManContract {
    interface View2 {
        void loadLinkManSuccess(ModelLinkMan linkMen);

        void deleteLinkManSuccess(String contactId);
    }

}
