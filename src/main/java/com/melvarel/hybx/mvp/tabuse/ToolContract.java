package com.melvarel.hybx.mvp.tabuse;

import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleUseTools;

/**
 * Callbacks the tools presenter drives on FragmentBarUse: loading, messages, the city tool URL
 * and the traffic limit info.
 */
public class ToolContract {
    public interface ToolView {
        void showProgress();

        void showMessage(String message);

        void onToolsLoaded(ModuleUseTools bean);

        void showCityUnavailable();

        void showLimit(ModuleCommon moduleCommon);
    }
}
