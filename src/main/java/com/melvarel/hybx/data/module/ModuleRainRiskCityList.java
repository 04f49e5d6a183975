/*
 * Lists cities grouped under province names, each city a code and name pair, behind a string
 * status code.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleRainRiskCityList implements Serializable {

    /**
     * code is a String, so compare it with equals; it reads as null when unset.
     */
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One province group; its cityList keeps the order it was filled in and may be null when never
     * set.
     */
    public static class DataBean implements Serializable {

        private List<CityListBean> cityList;
        private String provinceName;

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public static class CityListBean implements Serializable {

            private String cityCode;
            private String cityName;

            public String getCityCode() {
                return cityCode;
            }

            public String getCityName() {
                return cityName;
            }
        }
    }
}
