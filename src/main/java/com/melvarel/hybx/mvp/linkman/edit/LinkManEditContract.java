/*
 * Lists the callbacks LinkManEditPresenter makes on its screen: error toasts, the loaded record,
 * and save and delete success.
 */
package com.melvarel.hybx.mvp.linkman.edit;

import com.melvarel.hybx.data.module.ModelLinkManDetail;

public class LinkManEditContract {
    interface View2{

        void showToast (String msg);

        void loadLinkManDetailSuccess(ModelLinkManDetail model);
        void editLinkManDetailSuccess();

        void deleteLinkManSuccess();
    }
}
