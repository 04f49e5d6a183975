/*
 * Declares the callbacks a welfare screen implements so the presenter can drive its list setup,
 * loading indicator, messages and data display.
 */
package com.melvarel.hybx.mvp.welfare;

import com.melvarel.hybx.data.bean.welfare.BeanWelfare;

public class WelfareContract {
    interface WelfareView{
        void configRecyclerView();
        void showLoading();
        void disLoading();
        void showMsg(String str);
        void getWelfareData(BeanWelfare obj);
    }
}
