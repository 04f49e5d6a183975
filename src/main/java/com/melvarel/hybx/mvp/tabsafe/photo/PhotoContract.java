/*
 * Declares the callbacks the photo presenter uses to report upload success or failure and parse
 * success or failure back to the screen.
 */
package com.melvarel.hybx.mvp.tabsafe.photo;

import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleInsuranceDetail;

public class PhotoContract {


    interface PhotoView {
        void onUploadPhotoSuccess(ModuleCommon data);

        void onUploadPhotoFailed();

        void parsePhotoInfoFailed(String msg );

        void parsePhotoInfoSuccess(ModuleInsuranceDetail insuranceDetail);

    }
}
