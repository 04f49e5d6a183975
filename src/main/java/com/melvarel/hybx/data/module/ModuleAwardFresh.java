/*
 * Read-only pair of an int code and an image string, with no setters.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleAwardFresh implements Serializable {

    private String activeImage;
    private int code;

    public String getActiveImage() {
        return activeImage;
    }

    public int getCode() {
        return code;
    }
}
