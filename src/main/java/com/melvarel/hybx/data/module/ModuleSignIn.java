/*
 * Serializable bean holding the fields of a sign-in result: an int code, a message, several values
 * kept as strings, and three values typed as Object. Each field is private and reached only
 * through a matching getter and setter pair with no checks or conversion, so any value, including
 * null, is stored and returned exactly as given.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleSignIn implements Serializable {

    /**
     * Primitive int, so a code that was never set reads as 0 rather than null.
     */
    private int code;
    /**
     * Typed Object, so whatever runtime type is assigned is kept as is; callers must cast when
     * reading createTime, pkSid and userId.
     */
    private Object createTime;
    private String jbNextTime;
    private String jbThisTime;
    private String message;
    private Object pkSid;
    private String signedDays;
    private Object userId;
    private String userJbTotal;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getPkSid() {
        return pkSid;
    }

    public void setPkSid(Object pkSid) {
        this.pkSid = pkSid;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public String getUserJbTotal() {
        return userJbTotal;
    }

    public void setUserJbTotal(String userJbTotal) {
        this.userJbTotal = userJbTotal;
    }

    public String getSignedDays() {
        return signedDays;
    }

    public void setSignedDays(String signedDays) {
        this.signedDays = signedDays;
    }

    public String getJbThisTime() {
        return jbThisTime;
    }

    public void setJbThisTime(String jbThisTime) {
        this.jbThisTime = jbThisTime;
    }

    public String getJbNextTime() {
        return jbNextTime;
    }

    public void setJbNextTime(String jbNextTime) {
        this.jbNextTime = jbNextTime;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }
}
