/*
 * Holds an int code, a message and a list of entries, each with address, content, price, score and
 * time as strings.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleIllegalCar implements Serializable {

    private int code;
    private List<IllegalInfosBean> illegalInfos;
    private String message;

    public int getCode() {
        return code;
    }

    public List<IllegalInfosBean> getIllegalInfos() {
        return illegalInfos;
    }

    public String getMessage() {
        return message;
    }

    public static class IllegalInfosBean implements Serializable {

        private String address;
        private String content;
        /**
         * Price and score are strings, so totals across entries must parse each value first, and
         * any null or non-numeric entry has to be handled before summing.
         */
        private String price;
        private String score;
        private String time;

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getPrice() {
            return price;
        }

        public String getScore() {
            return score;
        }

        public String getTime() {
            return time;
        }
    }
}
