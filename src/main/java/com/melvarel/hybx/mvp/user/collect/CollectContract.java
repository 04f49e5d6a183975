/*
 * Declares the callbacks a collection list screen implements so its presenter can push loaded
 * pages, loading and error states, and the result of cancel actions.
 */
package com.melvarel.hybx.mvp.user.collect;

import com.melvarel.hybx.data.module.ModuleHomePageCollect;

public class CollectContract {

    interface CollectView {
        void initView();
        void showCollections(ModuleHomePageCollect collections);
        void hideLoading();
        void showLoadError();
        void showLoadSuccess();
        void showActionFailure();
        void showActionSuccess();
    }
}
