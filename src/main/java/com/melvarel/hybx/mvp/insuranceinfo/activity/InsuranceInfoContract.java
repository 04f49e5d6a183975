/*
 * Declares the callback that the insurance info presenter uses to hand loaded tags to its screen.
 */
package com.melvarel.hybx.mvp.insuranceinfo.activity;

import com.melvarel.hybx.data.bean.BeanInsuranceInfoTags;

public class InsuranceInfoContract {
    interface InfoTagsView {
        void loadInfoTagsSuccess(BeanInsuranceInfoTags mBeanInsuranceInfoTags);
    }
}
