/*
 * Gives grid cells even gaps. Each column's left and right insets are split so that neighbouring
 * cells' insets add up to one spacing, with a full spacing on the outer edges, on the first row's
 * top and on every cell's bottom.
 */
package com.melvarel.hybx.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Equal spacing (8dp) around the cells of a grid.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public GridSpacingDecoration(Context context) {
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        // The column comes from the position alone, which assumes every item fills one span.
        int column = position % spanCount;
        // With spacing 16 and 3 spans, column 0 gets left 16 and right 5, column 1 gets 11 and 10,
        // and column 2 gets 6 and 16, so each inner gap is 5 + 11 or 10 + 6 = 16.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
