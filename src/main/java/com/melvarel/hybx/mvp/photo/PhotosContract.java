/*
 * Lists the callbacks PhotosPresenter makes on its screen: loaded photo data, successful collect
 * and like requests, and messages to show.
 */
package com.melvarel.hybx.mvp.photo;

import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModulePhotos;

public class PhotosContract {
    interface PhotosView {
        void onPhotosDataArrived(ModulePhotos modulePhotos);

        void onCollectSuccess();

        void onLikeSuccess(ModuleCommon common);

        void showMsg(String msg);
    }
}
