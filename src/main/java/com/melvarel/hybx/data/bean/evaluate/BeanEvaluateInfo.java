/*
 * Models a response with an int code, a message and a plain list of strings as data, all read
 * through getters.
 */
package com.melvarel.hybx.data.bean.evaluate;

import java.io.Serializable;
import java.util.List;

public class BeanEvaluateInfo implements Serializable {

    private int code;
    private String codeMsg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getCodeMsg() {
        return codeMsg;
    }

    public List<String> getData() {
        return data;
    }
}
