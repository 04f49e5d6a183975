/*
 * Declares the callback a view implements to receive the city lookup result: the city list on
 * success, or the response object on failure.
 */
package com.melvarel.hybx.mvp.mall.dialogv2.sunshinedialog;

import com.melvarel.hybx.data.module.ModuleCity;

import java.util.List;

public class SunShineCityContract {
    interface CityCallback {
        //获取阳光保险网可下单城市
        void getYangGuangCitySuccess(List<ModuleCity.DataBean> dataBeans );

        //获取阳光保险网可下单城市
        void getYangGuangCityFailed(ModuleCity dataBeans);
    }
}
