/*
 * Holds a page of mall products: the page position, a message and a list of ListBean entries, each
 * carrying only a pkSid. Unlike most classes here, every field has a setter, so instances can be
 * built or adjusted in code as well as filled from outside.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleInsuranceMall implements Serializable {

    /**
     * Both page fields default to 0 until set, so an unset page reads as page 0 of 0.
     */
    private int currentPage;
    private List<ListBean> list;
    private String message;
    private int totalPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public static class ListBean implements Serializable {

        private String pkSid;

        public String getPkSid() {
            return pkSid;
        }

        public void setPkSid(String pkSid) {
            this.pkSid = pkSid;
        }
    }
}
