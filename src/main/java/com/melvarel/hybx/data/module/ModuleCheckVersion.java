/*
 * Read-only response with an int code and string description, domain, flag and url; the flag is
 * text, not a boolean, so checks on it compare strings.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleCheckVersion implements Serializable {

    private int code;
    private String description;
    private String domain;
    private String flag;
    private String url;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDomain() {
        return domain;
    }

    public String getFlag() {
        return flag;
    }

    public String getUrl() {
        return url;
    }
}
