/*
 * Declares the callbacks the password presenter uses to report a verified old password, a
 * completed save and messages back to its screen.
 */
package com.melvarel.hybx.mvp.user.modify.password;

public class ModifyPasswordContract {
    interface ModifyPasswordView {
        void checkPsdOK(String newPassword);

        void modifyPsdOk(String newPassword);

        void showMsg(String message);

    }

}
