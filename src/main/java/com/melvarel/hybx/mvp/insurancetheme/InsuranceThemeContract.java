package com.melvarel.hybx.mvp.insurancetheme;

import com.melvarel.hybx.data.bean.BeanInsuranceThemeList;

import java.util.List;

public class InsuranceThemeContract {

    /**
     * Receives the products of one loaded page, which may be null or empty, or the failure of a
     * request.
     */
    interface ListDataCallback{
        void loadListDataSuccess(List<BeanInsuranceThemeList.DataBean.ProductListBean> listData);
        void loadListDataFailed();
    }
}
