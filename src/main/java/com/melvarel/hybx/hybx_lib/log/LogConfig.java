package com.melvarel.hybx.hybx_lib.log;

/**
 * Switch for the library's debug logging. While enabled, errors that would otherwise be
 * swallowed are rethrown (see CommonBaseActivity).
 */
public class LogConfig {
    public static boolean enabled = false;
}
