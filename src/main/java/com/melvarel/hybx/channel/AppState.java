/*
 * Process-wide singleton holding shared app state in memory: device code, attention groups, ask
 * filter tags and three flags, with plain getters and setters and no synchronization. It also
 * builds the image directory on external storage and resolves a device id, caching it in
 * UserPrefs.
 */
package com.melvarel.hybx.channel;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;
import com.melvarel.hybx.App;
import com.melvarel.hybx.data.module.ModuleAskFilterTags;
import com.melvarel.hybx.data.module.ModuleChatGroupList;
import com.melvarel.hybx.utils.DeviceUtils;
import com.melvarel.hybx.utils.UserPrefs;

import java.io.File;
import java.util.List;

public class AppState {

    private String deviceCode;
    private List<ModuleChatGroupList.TalkingBarAttentionDtosNoUserBean> attentionGroups;
    private ModuleAskFilterTags askFilterTags;
    private boolean notifyEnabled;
    private boolean dataReady;
    private boolean hasNewMessage;

    private AppState() {

    }

    /**
     * Holder idiom: the JVM creates the instance once, on the first getInstance call, under
     * class-initialization locking.
     */
    private static class AppStateHolder {
        private static final AppState instance = new AppState();
    }

    public static AppState getInstance() {
        return AppStateHolder.instance;
    }

    public boolean hasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    public ModuleAskFilterTags getAskFilterTags() {
        return askFilterTags;
    }

    public void setAskFilterTags(ModuleAskFilterTags askFilterTags) {
        this.askFilterTags = askFilterTags;
    }

    public List<ModuleChatGroupList.TalkingBarAttentionDtosNoUserBean> getAttentionGroups() {
        return attentionGroups;
    }

    public void setAttentionGroups(List<ModuleChatGroupList.TalkingBarAttentionDtosNoUserBean> attentionGroups) {
        this.attentionGroups = attentionGroups;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public void setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    public File getImageDirectory() {
        // The path is the external storage root plus "bxj"; mkdir creates only that last level,
        // and the File is returned whether or not creation succeeded.
        String imagePath = Environment.getExternalStorageDirectory() + File.separator + "bxj" + File.separator;
        File file = new File(imagePath);
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    public boolean isDataReady() {
        return dataReady;
    }

    public void setDataReady(boolean dataReady) {
        this.dataReady = dataReady;
    }

    /**
     * When DeviceUtils.isVirtualDevice reports a virtual device, a fixed id is returned and
     * nothing is cached. Otherwise the id cached in UserPrefs is used. When that is empty, the APK
     * channel that Walle reads through mContext is returned and cached. An empty channel is stored
     * as well, so the lookup repeats on the next call.
     */
    public String resolveDeviceId(Context mContext) {
        String deviceId;
        if (DeviceUtils.isVirtualDevice(App.getInstance())) {
            deviceId = "200000000000";
        } else {
            deviceId = UserPrefs.getCachedDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = WalleChannelReader.getChannel(mContext);
                UserPrefs.setCachedDeviceId(deviceId);
            }
        }
        return deviceId;
    }
}
