/*
 * Lists the callbacks a tools screen gets from its presenter: loading, messages, a city's tool URL
 * or its failure, and limit info.
 */
package com.melvarel.hybx.mvp.tabuse.usev4;

import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleUseTools;

public class UseContract {
    public interface UseView {
        void showLoading();
        void showMsg(String msg);
        void onCityUrlArrived(ModuleUseTools tools);
        void onCityUrlFailed();
        void onLimitInfoArrived(ModuleCommon common);
    }
}
