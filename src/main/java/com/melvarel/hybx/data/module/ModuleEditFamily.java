/*
 * Read-only reply holding just a string code and a string message.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleEditFamily implements Serializable {

    private String code;
    private String codeMsg;

    public String getCode() {
        return code;
    }

    public String getCodeMsg() {
        return codeMsg;
    }
}
