// Stand-in for Getui push (not served on Maven): push registration that keeps the app's calls running and remembers the alias and tags set; a message handed to the push service (PushService) goes on to the registered intent service, as the SDK delivers a pass-through message.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void initialize(Context context, Class userPushService) {
    }

    public void registerPushIntentService(Context context, Class userIntentService) {
        intentService = userIntentService;
    }

    /** The alias bound now (null when none), and the tag names set last. */
    public String alias;
    public String[] tags = new String[0];
    private Class intentService;

    /** Hands a pass-through message to the registered intent service, as the SDK's service does. */
    void deliver(Context context, byte[] payload) {
        if (intentService != null) {
            context.startService(new android.content.Intent(context, intentService).putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
        }
    }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        if (alias != null && alias.equals(this.alias)) {
            this.alias = null;
        }
        return true;
    }

    public int setTag(Context context, Tag[] tags, String sn) {
        String[] names = new String[tags == null ? 0 : tags.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = tags[i].getName();
        }
        this.tags = names;
        return 0;
    }
}
