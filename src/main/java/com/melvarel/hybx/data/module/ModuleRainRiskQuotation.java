/*
 * Holds a quotation reply: a string code and a DataBean with a stations string and a rainfall
 * config that holds the paid premium and the pay standard name.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleRainRiskQuotation implements Serializable {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private RainfallConfigInfoBean rainfallConfigInfo;
        private String stations;

        public RainfallConfigInfoBean getRainfallConfigInfo() {
            return rainfallConfigInfo;
        }

        public String getStations() {
            return stations;
        }

        /**
         * Both values are strings, so a premium must be parsed before any arithmetic, and parsing
         * throws on null.
         */
        public static class RainfallConfigInfoBean implements Serializable {

            private String paidPremium;
            private String payStandardName;

            public String getPaidPremium() {
                return paidPremium;
            }

            public String getPayStandardName() {
                return payStandardName;
            }
        }
    }
}
