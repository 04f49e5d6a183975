// Stand-in for Walle (not served on Maven): reads the channel written into a signed APK; an app run
// outside a Walle-packed APK has none, so it answers null as Walle does then.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    public static String getChannel(Context context) {
        return null;
    }
}
