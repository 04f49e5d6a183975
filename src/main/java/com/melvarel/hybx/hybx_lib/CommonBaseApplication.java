/*
 * Base Application that returns itself from getApplicationContext and, on low memory, trims the
 * activity stack before requesting garbage collection.
 */
package com.melvarel.hybx.hybx_lib;

import android.app.Application;
import android.content.Context;

import com.melvarel.hybx.hybx_lib.core.ActivityStack;

/**
 * 应用程序基类
 */
public class CommonBaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public Context getApplicationContext() {
        return this;
    }

    @Override
    public void onLowMemory() {
        ActivityStack.getInstance().trimStack();
        System.gc();
        super.onLowMemory();
    }

}
