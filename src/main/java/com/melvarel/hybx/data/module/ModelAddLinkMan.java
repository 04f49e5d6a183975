/*
 * Models a result with only an int code and a message, read through getters.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModelAddLinkMan implements Serializable {

    private int code;
    private String codeMsg;

    public int getCode() {
        return code;
    }

    public String getCodeMsg() {
        return codeMsg;
    }
}
