// Stand-in for Getui push (not served on Maven): command result with serial number and code.
package com.igexin.sdk.message;

public class SetTagCmdMessage extends GTCmdMessage {

    private String sn;
    private String code;

    public SetTagCmdMessage() {
        super(10009);
    }

    public SetTagCmdMessage(String sn, String code) {
        super(10009);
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
