/*
 * Holds the title, content and icon views of one row, and is visible only within this package.
 */
package com.melvarel.hybx.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
    TextView titleView;
    TextView contentView;
    ImageView iconView;
}
