/*
 * Holds a three-level place tree: provinces, each with a code, a name and a list of cities; each
 * city with a code, a name and a list of areas; each area with a name and an id. The top-level
 * code is a String, so success checks compare text, not ints.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleCity implements Serializable {

    private String code;
    private String codeMsg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getCodeMsg() {
        return codeMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Province level; any of its lists may be null or empty, so walking down to the areas needs a
     * check at each level.
     */
    public static class DataBean implements Serializable {

        private List<CityListBean> cityList;
        private String provinceCode;
        private String provinceName;

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public static class CityListBean implements Serializable {

            private String cityCode;
            private String cityName;
            private List<AreasListBean> areasList;

            public String getCityCode() {
                return cityCode;
            }

            public String getCityName() {
                return cityName;
            }

            public List<AreasListBean> getAreasList() {
                return areasList;
            }

            /**
             * Leaf level of the tree: a lookup by region id goes through province, then city, then
             * this list.
             */
            public static class AreasListBean implements Serializable {

                private String regionName;
                private String regionId;

                public String getRegionName() {
                    return regionName;
                }

                public String getRegionId() {
                    return regionId;
                }
            }
        }
    }
}
