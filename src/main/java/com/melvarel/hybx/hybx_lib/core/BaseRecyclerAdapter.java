/*
 * Base RecyclerView adapter that inflates one layout for every row as the package's ViewHolder.
 * Binding is left to subclasses through convert, which receives the holder, the item at that
 * position and the position. Click and long-click listeners are handed to each holder when it is
 * created.
 */
package com.melvarel.hybx.hybx_lib.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.listener.OnItemLongClickListener;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter{

    protected LayoutInflater inflater;

    protected Context context;

    protected List<T> data;

    protected int layoutId;

    private OnItemLongClickListener itemLongClickListener;

    private OnItemClickListener itemClickListener;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on createItemHolder returning this package's ViewHolder; an override
        // returning another type fails here.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.data = data;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The holder keeps the listeners as final fields, so a listener set later reaches only
        // rows created afterwards.
        return ViewHolder.create(context, parent, layoutId, itemClickListener, itemLongClickListener);
    }

    public void bindItem(ViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        // A null list counts as empty, so bindItem is never called.
        return data != null ? data.size() : 0;
    }

    public void setItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    public void setItemLongClickListener(OnItemLongClickListener l) {
        itemLongClickListener = l;
    }
}
