/*
 * Holds a status code and a list of entries that each carry only a url string.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleUseTools implements Serializable {

    private int code;
    private List<UsingBarDtoListBean> usingBarDtoList;

    public int getCode() {
        return code;
    }

    public List<UsingBarDtoListBean> getUsingBarDtoList() {
        return usingBarDtoList;
    }

    /**
     * Single-field entry whose url is null when unset.
     */
    public static class UsingBarDtoListBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
