// Stand-in for Umeng share (not served on Maven): keeps the QQ and WeChat app keys the app registers.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<String, String[]> KEYS = new HashMap<>();

    public static void setQQZone(String appId, String appKey) {
        KEYS.put("qq", new String[]{appId, appKey});
    }

    public static void setWeixin(String appId, String appSecret) {
        KEYS.put("weixin", new String[]{appId, appSecret});
    }
}
