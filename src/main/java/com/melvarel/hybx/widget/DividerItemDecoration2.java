/*
 * Paints a solid light-grey bar of a fixed pixel thickness after each visible item and reserves
 * room for it. getItemOffsets pads each item's bottom or right side by that thickness, and onDraw
 * fills exactly that gap behind the child. Both methods branch on the same orientation test, so
 * the gap and the bar always fall on the same side.
 */
package com.melvarel.hybx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain grey line of the given height in px between rows (orientation 1) or columns (0).
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerItemDecoration2(Context context, int orientation, int height) {
        this.orientation = orientation;
        this.height = height;
        paint.setColor(0xFFE5E5E5);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last included, gets the gap; the VERTICAL value picks the bottom edge,
        // any other value the right edge.
        if (orientation == DividerItemDecoration.VERTICAL) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == DividerItemDecoration.VERTICAL) {
                int top = child.getBottom();
                // The bar spans the list's inner width, between its left and right padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
            } else {
                int left = child.getRight();
                c.drawRect(left, parent.getPaddingTop(), left + height, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
