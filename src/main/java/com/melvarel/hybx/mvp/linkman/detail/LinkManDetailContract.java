/*
 * Declares the one callback the detail presenter uses to deliver a loaded contact.
 */
package com.melvarel.hybx.mvp.linkman.detail;

import com.melvarel.hybx.data.module.ModelLinkManDetail;

public class LinkManDetailContract {
    interface View2{
        void loadLinkManDetailSuccess(ModelLinkManDetail model);
    }
}
