/*
 * Lists the callbacks the real-name screen receives: validation passed, binding succeeded,
 * messages and loading state.
 */
package com.melvarel.hybx.mvp.realnameactivity.confirmrealname;

public class RealNameContract {

    public interface RealNameView {
        void checkInfoSuccess();

        void confirmSuccess(String realName, String cardNumber);

        void showMsg(String msg);

        void showLoading();

        void dismissLoading();
    }
}
