/*
 * Reserves an empty gap before every item except the one at adapter position 0. The gap goes in
 * front of the item along a horizontal LinearLayoutManager and above it in any other layout;
 * nothing is drawn.
 */
package com.melvarel.hybx.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Empty space (in dp) between items along the list's direction; 10dp when made from a Context.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spaceDp;

    public SpaceItemDecoration(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    public SpaceItemDecoration(Context context) {
        // The context is not read; the gap is 10dp.
        this(10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converts dp to px, rounded to the nearest: 10dp at density 3 is 30.5, kept as 30.
        int space = (int) (spaceDp * view.getResources().getDisplayMetrics().density + 0.5f);
        if (parent.getChildAdapterPosition(view) == 0) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.left = space;
        } else {
            outRect.top = space;
        }
    }
}
