/*
 * The presenter calls these to set up the title and plan views, toggle a loading indicator, show a
 * message, deliver product detail and weather rate data, and fill in a default plan or the plan
 * list.
 */
package com.melvarel.hybx.hybx_lib.base;

import com.melvarel.hybx.data.module.ModuleInsuranceWeatherRate;
import com.melvarel.hybx.data.module.ModuleMallProductDetail;

import java.util.ArrayList;

/**
 * View side of the product detail screens.
 */
public interface MvpView {
    void initTitle();

    void configPlanView();

    void showLoading(boolean show);

    void showMsg(String msg);

    void onProductDetailArrived(ModuleMallProductDetail.ProductDetailBean product);

    void onWeatherRateArrived(ModuleInsuranceWeatherRate rate);

    void setDefaultValue(ModuleMallProductDetail.ProductDetailBean.InsurePlansBean plan);

    void setSchameView(ArrayList plans);
}
