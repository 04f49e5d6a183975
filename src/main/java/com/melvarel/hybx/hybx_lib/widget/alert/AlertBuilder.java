package com.melvarel.hybx.hybx_lib.widget.alert;

import android.app.Activity;

/**
 * Builder name used by the fragment and toolbar bases for the same top banner as AlertBanner.
 */
public class AlertBuilder extends AlertBanner {

    protected AlertBuilder(Activity activity) {
        super(activity);
    }

    public static AlertBanner create(Activity activity) {
        return new AlertBuilder(activity);
    }
}
