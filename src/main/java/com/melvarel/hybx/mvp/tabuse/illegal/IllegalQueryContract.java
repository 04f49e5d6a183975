/*
 * Declares the callbacks a view must provide so the illegal-query presenter can show messages, end
 * loading, and show results or a prompt for more details.
 */
package com.melvarel.hybx.mvp.tabuse.illegal;

import com.melvarel.hybx.data.module.ModuleIllegalCar;
import com.melvarel.hybx.data.module.ModuleIllegalPlateNum;

public class IllegalQueryContract {

    interface IllegalQueryView {

        void showMsg(String msg);

        void dismissLoading();

        void showQueryMore(ModuleIllegalPlateNum plateNum);

        void showQueryResult(ModuleIllegalCar car);

    }

}
