package com.melvarel.hybx.getui;

import com.igexin.sdk.PushService;

/**
 * The push service Getui runs in the app's process (PushManager.initialize); the SDK's own service
 * does the work.
 */
public class GeTuiPushService extends PushService {
}
