/*
 * Models a result that carries only an int code and a message, read through getters.
 */
package com.melvarel.hybx.data.bean.evaluate;

import java.io.Serializable;

public class BeanUpdateFamilyMember implements Serializable {

    private int code;
    private String codeMsg;

    public int getCode() {
        return code;
    }

    public String getCodeMsg() {
        return codeMsg;
    }
}
