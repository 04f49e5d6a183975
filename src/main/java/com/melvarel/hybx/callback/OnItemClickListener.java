/*
 * Callback for a tapped list row, given the row's view and its adapter position.
 */
package com.melvarel.hybx.callback;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
