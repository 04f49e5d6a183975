// Stand-in for Getui push (not served on Maven): command result with serial number and code.
package com.igexin.sdk.message;

public class BindAliasCmdMessage extends GTCmdMessage {

    private String sn;
    private String code;

    public BindAliasCmdMessage() {
        super(10010);
    }

    public BindAliasCmdMessage(String sn, String code) {
        super(10010);
        this.sn = sn;
        this.code = code;
    }

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
