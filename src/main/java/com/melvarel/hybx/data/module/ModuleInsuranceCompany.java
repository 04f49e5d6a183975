/*
 * Holds a status code and a list of insurance company entries, each with a name, logo and phone as
 * text.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleInsuranceCompany implements Serializable {

    private int code;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String companyName;
        /**
         * Each entry holds a list of its own type, so entries can nest to any depth; a walk over
         * all of them must recurse through getList() and stop where the list is null or empty.
         */
        private List<ListBean> list;
        private String logoImage;
        private String phone;

        public String getCompanyName() {
            return companyName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public String getPhone() {
            return phone;
        }
    }
}
