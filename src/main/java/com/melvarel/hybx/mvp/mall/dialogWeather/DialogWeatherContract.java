/*
 * Declares the callbacks the presenter uses to send product arguments, the city list, a quotation
 * and messages back to the screen.
 */
package com.melvarel.hybx.mvp.mall.dialogWeather;

import com.melvarel.hybx.data.module.ModuleRainRiskCityList;
import com.melvarel.hybx.data.module.ModuleRainRiskQuotation;

public class DialogWeatherContract {

    interface WeatherView{
        void setExtraArguments(String productId,String productCode ,double price,String imageUrl ,String title,String remark);
        void RainRiskCityListArrived(ModuleRainRiskCityList cityList);
        void RainRiskQuotationArrived(ModuleRainRiskQuotation quotation);
        void showMsg(String msg);
    }

}
