/*
 * Row holder that sends clicks and long clicks on the whole row to optional listeners, together
 * with the adapter position. It also caches child view lookups by id. create inflates the layout
 * without attaching it to the parent; BaseRecyclerAdapter builds its rows this way.
 */
package com.melvarel.hybx.hybx_lib.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.listener.OnItemLongClickListener;

/**
 * Custom ViewHolder class with click and longClick listeners
 */
public class ViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener{
    private final Context context;
    private final OnItemClickListener clickListener;
    private final OnItemLongClickListener longClickListener;
    private SparseArray<View> views;
    private View itemView;

    public ViewHolder(Context context, View itemView, ViewGroup parent,
                      OnItemClickListener clickListener,
                      OnItemLongClickListener longClickListener) {
        super(itemView);

        this.context = context;
        this.itemView = itemView;

        // Set click listeners
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);

        this.clickListener = clickListener;
        this.longClickListener = longClickListener;

        // Create a sparse array for caching views of this item
        views = new SparseArray<>();
    }

    public static ViewHolder create(Context context, ViewGroup parent, int layoutId,
                           OnItemClickListener clickListener,
                           OnItemLongClickListener longClickListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(layoutId, parent, false);
        return new ViewHolder(context, v, parent, clickListener, longClickListener);
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, which reads as not cached, so findViewById runs again on the
        // next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }

        // The cast is unchecked, so asking for the wrong type fails with ClassCastException where
        // the result is assigned.
        return (T) view;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while this row has pending
            // adapter updates, so listeners must check it before using it as an index.
            clickListener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(v, getAdapterPosition());
        }

        // Always consumes the long press, even when there is no listener, so no click follows it.
        return true;
    }
}
