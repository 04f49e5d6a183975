/*
 * Lays out every adapter item side by side around the horizontal centre, shifted by the selected
 * index, so changing the selection slides the whole row. setAdapter registers a DataSetObserver
 * whose onChanged rebuilds all children through reload. A tap on a child, a swipe ending in
 * onTouchEvent, and an outside call all go through setSelection, which requests a layout and
 * notifies the listener. The selected index is shared state that onLayout reads for every child's
 * position, scale and alpha.
 */
package com.melvarel.hybx.hybx_lib.widget.gallery;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;

/**
 * Horizontal card gallery: the selected card sits in the middle with its neighbours at the
 * sides (scaled down); a horizontal swipe or a tap on a neighbour selects the next card.
 */
public class GallerySwipe extends EcoGalleryAdapterView<Adapter> {

    private Adapter adapter;
    /**
     * -1 means nothing is selected, because there is no adapter or the adapter has no items.
     */
    private int selected = -1;
    /**
     * X of the last ACTION_DOWN, written by both touch methods so the swipe distance is measured
     * from where the finger went down.
     */
    private float downX;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public GallerySwipe(Context context) {
        super(context);
    }

    public GallerySwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GallerySwipe(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering from the previous adapter first stops its data changes from rebuilding
        // this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter always starts at its first item, or at -1 when it is empty.
        selected = adapter == null || adapter.getCount() == 0 ? -1 : 0;
        reload();
        fireSelected();
    }

    @Override
    public void setSelection(int position) {
        // Out-of-range positions are ignored, so swiping past either end does nothing; reselecting
        // the current position sends no callback.
        if (adapter == null || position < 0 || position >= adapter.getCount() || position == selected) {
            return;
        }
        selected = position;
        requestLayout();
        fireSelected();
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    /**
     * Discards all children and asks the adapter for a fresh view for every position, with no
     * convertView reuse, so each data change costs one getView per item.
     */
    private void reload() {
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                final int position = i;
                View child = adapter.getView(i, null, this);
                // Each listener captures its own position, so a tap on a side card selects that
                // card, while a tap on the centre card changes nothing.
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelection(position);
                    }
                });
                // addViewInLayout does not request a layout for each child; the single
                // requestLayout after the loop covers all of them.
                addViewInLayout(child, -1, generateDefaultLayoutParams(), true);
            }
            // After items are removed, the selection is clamped to the last item: selected 5 with
            // 3 items becomes 2, and with 0 items it becomes -1. Only the -1 to 0 case below calls
            // the listener.
            if (selected >= adapter.getCount()) {
                selected = adapter.getCount() - 1;
            } else if (selected < 0 && adapter.getCount() > 0) {
                selected = 0;
                fireSelected();
            }
        }
        requestLayout();
        invalidate();
    }

    /**
     * Reads the child at the selected index, so reload must have built the children first, as
     * setAdapter does before calling this.
     */
    private void fireSelected() {
        if (onItemSelectedListener == null) {
            return;
        }
        if (selected < 0) {
            onItemSelectedListener.onNothingSelected(this);
        } else {
            onItemSelectedListener.onItemSelected(this, getChildAt(selected), selected, adapter.getItemId(selected));
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Width always takes the full size of the spec, whatever the children need. Height is the
        // tallest child plus vertical padding, limited or fixed by the parent's spec through
        // resolveSize.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centerX = (r - l) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Each step away from the selected card shifts a card by 85% of its own width. For w =
            // 200 the shift is 170 px, so card selected+1 spans centre+70 to centre+270 and
            // overlaps the middle card by 30 px before scaling.
            int offset = (i - selected) * (int) (w * 0.85f);
            int left = centerX - w / 2 + offset;
            child.layout(left, getPaddingTop(), left + w, getPaddingTop() + h);
            float scale = i == selected ? 1f : 0.85f;
            child.setScaleX(scale);
            child.setScaleY(scale);
            // Only the selected card and its direct neighbours are visible; cards two or more
            // steps away are still laid out but fully transparent.
            child.setAlpha(Math.abs(i - selected) > 1 ? 0f : 1f);
        }
    }

    /**
     * Takes the gesture away from the children once the finger moves more than 24 px horizontally,
     * so a swipe that starts on a card is not delivered as a click.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 24) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                // A swipe counts only when it covers more than an eighth of the view width, e.g.
                // 135 px on a 1080 px view. A left swipe moves to the next item and a right swipe
                // to the previous one.
                if (dx < -getWidth() / 8f) {
                    setSelection(selected + 1);
                } else if (dx > getWidth() / 8f) {
                    setSelection(selected - 1);
                }
                return true;
            // Consuming every event keeps the rest of the gesture coming to this view until
            // ACTION_UP.
            default:
                return true;
        }
    }
}
