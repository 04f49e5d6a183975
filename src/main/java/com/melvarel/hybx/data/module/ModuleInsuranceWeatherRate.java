/*
 * Wraps a single text value, data, with a getter and setter; it reads null until set or filled.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleInsuranceWeatherRate implements Serializable {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
