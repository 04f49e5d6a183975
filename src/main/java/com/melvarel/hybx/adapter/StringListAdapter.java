/*
 * A BaseRecyclerAdapter over a list of strings whose two binding hooks are both empty, so rows
 * keep exactly what their layout holds and no string reaches the views.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;

import java.util.List;

public class StringListAdapter extends BaseRecyclerAdapter {

    public StringListAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
    }

    /**
     * Overriding this replaces BaseRecyclerAdapter's binding for every row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
