/*
 * Holds only a text status code, with no setter, null until filled; compare it with equals.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleMallCommenV2 implements Serializable {

    private String code;

    public String getCode() {
        return code;
    }
}
