package com.melvarel.hybx.hybx_lib.listener;

import android.view.View;

/**
 * Recyclerview 的item点击监听
 */
public interface OnItemClickListener {

    /**
     * @param position                          点击的item的位置
     */
    void onItemClick(View v, int position);
}
