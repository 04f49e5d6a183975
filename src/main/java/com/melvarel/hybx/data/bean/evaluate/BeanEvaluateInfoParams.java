/*
 * Holds a family member's tag, name and head marker as strings behind plain getters and setters.
 * flag starts at "0" and the other three fields stay null until set.
 */
package com.melvarel.hybx.data.bean.evaluate;

import java.io.Serializable;

public class BeanEvaluateInfoParams implements Serializable {

    /**
     * Defaults to "0" rather than null, so getFlag returns a value even if setFlag is never
     * called.
     */
    private String flag = "0";
    private String familyTag;
    private String familyName;
    private String familyHead;

    public String getFamilyTag() {
        return familyTag;
    }

    public void setFamilyTag(String familyTag) {
        this.familyTag = familyTag;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFamilyHead() {
        return familyHead;
    }

    public void setFamilyHead(String familyHead) {
        this.familyHead = familyHead;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
