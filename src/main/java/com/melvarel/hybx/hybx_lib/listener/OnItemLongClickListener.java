package com.melvarel.hybx.hybx_lib.listener;

import android.view.View;

/**
 * Recyclerview 的item长按监听
 */
public interface OnItemLongClickListener {

    /**
     * @param position   长按的item的位置
     */
    boolean onItemLongClick(View v, int position);
}
