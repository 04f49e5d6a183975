// Stand-in for Getui push (not served on Maven): result of a push command (set tag, bind or unbind alias).
package com.igexin.sdk.message;

public class GTCmdMessage {

    private int action;

    public GTCmdMessage() {
    }

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
