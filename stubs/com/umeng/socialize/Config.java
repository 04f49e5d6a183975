// Stand-in for Umeng share (not served on Maven): share SDK switches.
package com.umeng.socialize;

public class Config {

    public static boolean DEBUG = false;
}
