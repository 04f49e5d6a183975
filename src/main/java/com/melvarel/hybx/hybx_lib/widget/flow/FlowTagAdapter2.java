/*
 * Generic tag adapter that shows any item through String.valueOf, so a null item shows as "null".
 * setData replaces the items and addItems appends to them; both notify observers, so an attached
 * FlowTagLayout rebuilds every tag view, not just the new ones. Views come from
 * FlowTagAdapter.createTagView and share its style.
 */
package com.melvarel.hybx.hybx_lib.widget.flow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags shown by their toString(): setData replaces them, addItems appends.
 */
public class FlowTagAdapter2<T> extends BaseAdapter {

    private final Context context;
    private final List<T> items = new ArrayList<>();

    public FlowTagAdapter2(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        // The items are copied, so later changes to the caller's list are not seen.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<T> data) {
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : FlowTagAdapter.createTagView(context);
        tv.setText(String.valueOf(items.get(position)));
        return tv;
    }
}
