/*
 * Process-wide singleton for the logged-in user. The user object lives only in memory, while the
 * user id, sid and token live in UserPrefs. Login state is judged by the stored user id alone, so
 * after a restart isLoggedIn can be true while getUser is null until saveUser or fetchUserInfo
 * fills it. logout copies some profile fields into UserPrefs and clears the stored id and sid.
 */
package com.melvarel.hybx.channel;

import android.app.Activity;
import android.text.TextUtils;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.EntityUser;
import com.melvarel.hybx.data.module.ModuleUser;
import com.melvarel.hybx.hybx_lib.core.ToastUtil2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.UserPrefs;

import java.util.HashMap;

public class UserManager {

    private EntityUser user;

    private UserManager() {

    }

    private static class UserManagerHolder {
        private static final UserManager instance = new UserManager();
    }

    public static UserManager getInstance() {
        return UserManagerHolder.instance;
    }

    /**
     * entityUser must be non-null; its id and sid are converted to strings before being stored.
     */
    public void saveUser(EntityUser entityUser) {
        this.user = entityUser;
        UserPrefs.setUserId(String.valueOf(entityUser.getUserId()));
        UserPrefs.setUserSid(entityUser.getSid() + "");
    }

    /**
     * Returns false without touching UserPrefs when no user is in memory. Otherwise it stores
     * hasPassword as true only for "Y", the phone (or "" when empty), the image and the nickname.
     * It then clears the in-memory user and the stored id and sid, which makes isLoggedIn false.
     */
    public boolean logout() {
        if (user == null) {
            return false;
        }
        String hasPassword = user.getHasPassword();
        if (!TextUtils.isEmpty(hasPassword)) {
            UserPrefs.setHasPassword(hasPassword.equals("Y"));
        }else {
            UserPrefs.setHasPassword(false);
        }
        String phone = "";
        if (!TextUtils.isEmpty(user.getPhone())){
            phone = user.getPhone();
        }
        UserPrefs.setUserName(phone);
        UserPrefs.setUserImage(user.getUserImage());
        UserPrefs.setNickName(user.getUserName());
        setUser(null);
        UserPrefs.setUserId("");
        UserPrefs.setUserSid("");
        return true;
    }

    /**
     * 是否已登录
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(UserPrefs.getUserId());
    }

    /**
     * 检查是否已登录
     */
    public boolean checkLoginOrRedirect(Activity activity, int resId) {
        if (!isLoggedIn()) {
            ToastUtil2.showToast(activity, resId);
            Navigator.openLogin(activity);
            return false;
        }
        return true;
    }

    /**
     * 获取token
     */
    public String getToken() {
        // Returns the stored user id, not the value saved by setToken; getSid returns that value.
        return UserPrefs.getUserId();
    }

    /**
     * 获取userId
     */
    public String getUserIdOrRedirect(Activity activity) {
        // Returns "" and opens the login screen both when logged out and when an id is stored but
        // no user is loaded; otherwise returns the loaded user's id as a string.
        String userId = "";
        if (isLoggedIn()) {
            if (this.user == null) {
                Navigator.openLogin(activity);
            } else {
                userId += this.user.getUserId();
            }
        } else {
            Navigator.openLogin(activity);
        }
        return userId;
    }

    /**
     * 获取sid
     */
    public String getSid() {
        if (isLoggedIn()) {
            return UserPrefs.getUserToken();
        } else {
            return "";
        }
    }

    /**
     * 保存token
     */
    public void setToken(String token) {
        UserPrefs.setUserToken(token);
    }

    public EntityUser getUser() {
        return user;
    }

    public void setUser(EntityUser user) {
        this.user = user;
    }

    /**
     * Defaults to "N" when no user is loaded; getPhone likewise defaults to "".
     */
    public String getSafeTeamSign() {
        return user != null ? user.getSafeTeamSign() : "N";
    }

    public String getPhone() {
        return user != null ? user.getPhone() : "";
    }

    /**
     * 拉取当前用户信息并保存
     */
    public void fetchUserInfo(CompositeSubscription subscriptions) {
        String token = getToken();
        // No request is made when no user id is stored; the stored id is sent as both userId and
        // toUserId.
        if (TextUtils.isEmpty(token)) return;

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", token);
        params.put("toUserId", token);
        subscriptions.add(DataRepository.getInstance().fetchUser(params)
                .subscribe(new Observer() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onUserFetched((ModuleUser) o);
                    }

                    public void onUserFetched(ModuleUser body) {
                        // Only response code 10000 saves the returned user; other codes, and
                        // errors, which onError ignores, leave the current user unchanged.
                        if (body.getCode() == 10000) {
                            saveUser(body.getCenterUserDto());
                        }
                    }
                }));
    }
}
