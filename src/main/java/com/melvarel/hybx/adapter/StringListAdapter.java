package com.melvarel.hybx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.melvarel.hybx.hybx_lib.core.CommonAdapter;
import com.melvarel.hybx.hybx_lib.core.CommonViewHolder;

import java.util.List;

/**
 * Bound rows get no content from this class.
 */
public class StringListAdapter extends CommonAdapter {

    public StringListAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(CommonViewHolder holder, Object item, int position) {
    }

    /**
     * Overriding this replaces CommonAdapter's binding for every row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
