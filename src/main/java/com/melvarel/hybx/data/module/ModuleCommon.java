/*
 * Generic reply with an int code, a message and a thumb-up count string; only the message can be
 * replaced after loading.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleCommon implements Serializable {

    private int code;
    private String message;
    private String thumbUpCount;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getThumbUpCount() {
        return thumbUpCount;
    }
}
