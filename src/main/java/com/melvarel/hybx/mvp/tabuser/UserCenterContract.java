/*
 * Declares the callbacks a user-center screen implements so the presenter can drive messages, user
 * info and login state.
 */
package com.melvarel.hybx.mvp.tabuser;

import com.melvarel.hybx.data.module.ModuleUser;

public class UserCenterContract {

    interface UserCenterView {

        void showMessage(String message);

        void showUserInfo(ModuleUser module);

        void initView();

        void showLoggedIn();

        void showLoggedOut();

    }
}
