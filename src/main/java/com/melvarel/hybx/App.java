/*
 * Application subclass that runs one-time setup when the process starts: multidex install,
 * analytics and social-login keys, a device check, the local database session, a customer-service
 * chat SDK, activity tracking and the X5 web environment. When memory runs low, it trims the
 * tracked activities. Other code reaches the shared state through getInstance() and
 * getDBSession().
 */
package com.melvarel.hybx;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.sobot.chat.SobotApi;
import com.tencent.smtt.sdk.QbSdk;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.db.DaoMaster;
import com.melvarel.hybx.db.DaoSession;
import com.melvarel.hybx.hybx_lib.core.ActivityLifecycleTracker;
import com.melvarel.hybx.hybx_lib.core.ActivityStack;
import com.melvarel.hybx.utils.DeviceUtils;

public class App extends MultiDexApplication {
    /**
     * Assigned in onCreate only after the SDK and database setup steps, so getInstance() returns
     * null until onCreate reaches that assignment.
     */
    private static App instance;
    private DaoSession dbSession;

    public static App getInstance() {
        return instance;
    }

    /**
     * Returns the App object itself, so every caller of getApplicationContext, including the
     * MultiDex.install call in onCreate, receives this instance.
     */
    @Override
    public Context getApplicationContext() {
        return this;
    }

    @Override
    public void onCreate() {
        MultiDex.install(getApplicationContext());
        super.onCreate();
        initUmeng();
        initTalkingData();
        checkDevice();
        initDatabase();
        initSobot();
        instance = this;
        ActivityLifecycleTracker.install(this);
        QbSdk.initX5Environment(this,null);
    }

    private void initSobot() {
        SobotApi.initSobotSDK(this, "YOUR_SOBOT_APP_KEY", "");

    }

    /**
     * Opens, or creates if absent, the database file named "hybx-db" and keeps one session for the
     * life of the process; getDBSession() returns null if called before this runs.
     */
    private void initDatabase() {
        DaoMaster.DevOpenHelper openHelper = new DaoMaster.DevOpenHelper(this, "hybx-db", null);
        SQLiteDatabase db = openHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        dbSession = daoMaster.newSession();
    }

    public DaoSession getDBSession() {
        return dbSession;
    }

    private void checkDevice() {
            if (!DeviceUtils.isSupported(App.getInstance())) {
            }
    }


    private void initUmeng() {
        com.umeng.analytics.MobclickAgent.startWithConfigure(new com.umeng.analytics.MobclickAgent.UMAnalyticsConfig(this,
                "YOUR_UMENG_APP_KEY", AppState.getInstance().resolveDeviceId(this)));
        Config.DEBUG = true;
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }


    private void initTalkingData() {
        // Uses the same device id source as initUmeng, so both analytics services report under one
        // id.
        TCAgent.init(this, "YOUR_TALKINGDATA_APP_ID", AppState.getInstance().resolveDeviceId(this));
    }

    @Override
    public void onLowMemory() {
        // Trims the tracked activity stack before requesting a collection, so activities released
        // by the trim can be reclaimed in that pass.
        ActivityStack.getInstance().trimStack();
        System.gc();
        super.onLowMemory();
    }
}
