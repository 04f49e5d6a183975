/*
 * Mutable holder for a price array, a boolean flag and a plan string.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModelSport implements Serializable {

    private int[] price;
    private boolean flag;
    private String plan;

    public int[] getPrice() {
        return price;
    }

    /**
     * Stores the caller's array, not a copy, so element changes made through either reference are
     * shared.
     */
    public void setPrice(int[] price) {
        this.price = price;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }
}
