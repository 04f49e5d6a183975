/*
 * Declares the callbacks the presenter drives on the Mine screen: view setup, loading and error
 * states, and display of the two fetched user results.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabmine;

import com.melvarel.hybx.data.bean.realname.BeanUserInfo;
import com.melvarel.hybx.data.module.ModuleUser;

public class MineContract  {

    interface MineView {

        void initView();

        void showLoading();


        void hideLoading();


        void showError();


        void showRequestFailed();

        void showUserInfo(ModuleUser module);

        void showRealInfo(BeanUserInfo beanUserInfo);
    }
}
