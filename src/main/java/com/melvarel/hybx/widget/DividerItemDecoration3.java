/*
 * Puts the given drawable, at its intrinsic height, below each item except the adapter's last.
 * getItemOffsets reserves that height under qualifying items, and onDraw draws the drawable across
 * the list's padded width in that space. Both methods apply the same position test, and with a
 * null drawable neither one reserves nor draws anything.
 */
package com.melvarel.hybx.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The given drawable as divider under every row but the last.
 */
public class DividerItemDecoration3 extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerItemDecoration3(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items count - 1 is 4, so positions 0 to 3 get a gap and position 4 gets none.
        // With no adapter, count is 0 and no item qualifies. A view with position -1 (no adapter
        // position) is skipped.
        if (divider != null && position >= 0 && position < count - 1) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Same test as the offsets, so a divider is drawn only where room was reserved.
            if (position < 0 || position >= count - 1) {
                continue;
            }
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
