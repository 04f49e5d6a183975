// Stand-in for the Sobot customer-service SDK (not served on Maven): who opens a customer-service chat.
package com.sobot.chat.api.model;

public class Information {

    private String appkey;
    private String uid;
    private String uname;
    private String face;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }
}
