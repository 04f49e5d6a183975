// Stand-in for Getui push (not served on Maven): the SDK's push service, which the app subclasses. With no
// Getui server here, a message arrives when this service is started with the payload (byte[]) under
// EXTRA_PAYLOAD; it goes on to the app's registered intent service.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(GTIntentService.EXTRA_PAYLOAD)) {
            PushManager.getInstance().deliver(this, intent.getByteArrayExtra(GTIntentService.EXTRA_PAYLOAD));
        }
        return START_NOT_STICKY;
    }
}
