// Stand-in for the Reyun TrackingIO SDK (not served on Maven): the exit hook, which reports nothing here.
package com.reyun.sdk;

public class TrackingIO {

    public static void exitSdk() {
    }
}
