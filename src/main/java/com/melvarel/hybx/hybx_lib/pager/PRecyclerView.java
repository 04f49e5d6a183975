/*
 * Wraps the screen's adapter in WrapAdapter, which lays rows out as the refresh row at position 0
 * (while pull-to-refresh is on), then the header views, then the adapter's items shifted by
 * topCount(), then one footer row last. Scroll callbacks and touch handling decide when to ask the
 * listener for data, and the flags isRefreshing, isLoadingData and isNoMore keep one request from
 * repeating. Callers must end each request with refreshComplete, loadMoreComplete, finishLoading
 * or setNoMore; until then no next-page request starts.
 */
package com.melvarel.hybx.hybx_lib.pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView for paged lists. Header views go above the items and a LoadingFooter below them.
 * Pulling down at the top (or refresh()/autoRefresh()) asks the LoadingListener to refresh;
 * scrolling to the end asks it for the next page until setNoMore(true).
 */
public class PRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * View types for the extra rows: header i gets TYPE_HEADER_BASE + i, and onCreateViewHolder
     * maps these back to views; the adapter's own types pass through unchanged.
     */
    private static final int TYPE_HEADER_BASE = 100000;
    private static final int TYPE_FOOTER = 300000;
    private static final int TYPE_REFRESH_HEADER = 400000;

    private final List<View> headerViews = new ArrayList<>();
    private LoadingFooter footerView;
    /** The refresh row at position 0 while pull-to-refresh is on; item positions count it. */
    private View refreshHeader;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData;
    private boolean isRefreshing;
    private boolean isNoMore;
    /**
     * -1 means no touch Y has been recorded yet.
     */
    private float lastY = -1;
    /**
     * Downward drag distance in pixels gathered while the list is at its top; compared to 80dp on
     * release.
     */
    private float pulled;
    /** The screens notify with the list's own positions, the refresh row and headers counted, as they click. */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (wrapAdapter != null) {
                wrapAdapter.notifyItemRangeInserted(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (wrapAdapter != null) {
                wrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (wrapAdapter != null) {
                wrapAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A move is forwarded as a full change rather than a shifted move.
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
        }
    };

    public PRecyclerView(Context context) {
        this(context, null);
    }

    public PRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Footer and refresh row are single view instances, created once and reused through
        // WrapAdapter.detach.
        footerView = new LoadingFooter(context);
        refreshHeader = new View(context);
    }

    /** Rows above the adapter's items: the refresh row (while pull-to-refresh is on) and the header views. */
    private int topCount() {
        // Example: pull-to-refresh on and two headers give 3, so adapter item 0 sits at list
        // position 3.
        return (pullRefreshEnabled ? 1 : 0) + headerViews.size();
    }

    /** Sets up a vertical list (for screens that do not set a layout manager themselves). */
    public void initPager() {
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // Adding a header shifts every item's position, so the wrapper reloads all rows.
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
        // Turning the refresh row on or off shifts all positions by one, hence the full reload.
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
        // Only hides the footer; the footer row itself stays counted as the last position.
        if (!enabled) {
            footerView.setState(LoadingFooter.STATE_COMPLETE);
        }
    }

    /** Texts of the footer while a page loads and after the last page. */
    public void setFootViewText(String loading, String noMore) {
        footerView.setTexts(loading, noMore);
    }

    /**
     * setFooterText, setFooterTexts and setLoadingAndEmptyText all do the same as setFootViewText.
     */
    public void setFooterText(String loading, String noMore) {
        setFootViewText(loading, noMore);
    }

    public void setFooterTexts(String loading, String noMore) {
        setFootViewText(loading, noMore);
    }

    public void setLoadingAndEmptyText(String loading, String noMore) {
        setFootViewText(loading, noMore);
    }

    public void setNoMore(boolean noMore) {
        // Also ends any next-page load, so setNoMore can stand in for loadMoreComplete.
        isLoadingData = false;
        isNoMore = noMore;
        footerView.setState(noMore ? LoadingFooter.STATE_NO_MORE : LoadingFooter.STATE_COMPLETE);
    }

    /** Ends a next-page load. */
    public void loadMoreComplete() {
        isLoadingData = false;
        // The footer goes back to the no-more text if the last page was reached, else it hides.
        footerView.setState(isNoMore ? LoadingFooter.STATE_NO_MORE : LoadingFooter.STATE_COMPLETE);
    }

    /** Ends the running refresh or next-page load, whichever it was (callers use it after both). */
    public void loadComplete() {
        finishLoading();
    }

    public void completeLoading() {
        finishLoading();
    }

    public void finishLoading() {
        // Both flags are cleared, so calling this after either kind of load is enough.
        refreshComplete();
        loadMoreComplete();
    }

    /** Ends a refresh. */
    public void refreshComplete() {
        // Only the flag changes; the footer and scroll position are left as they are.
        isRefreshing = false;
    }

    /** Ends a refresh and scrolls to the given position. */
    public void refreshComplete(int position) {
        refreshComplete();
        scrollToPosition(position);
    }

    /**
     * Starts a refresh from the first page: clears the no-more state and calls onRefresh, also while
     * an earlier refresh has not been ended (a new search replaces it).
     */
    public void refresh() {
        if (loadingListener == null) {
            return;
        }
        // isRefreshing blocks next-page requests in checkLoadMore until refreshComplete;
        // setNoMore(false) also clears isLoadingData and hides the footer, so the refresh starts
        // with no page load marked as running.
        isRefreshing = true;
        setNoMore(false);
        loadingListener.onRefresh();
    }

    public void autoRefresh() {
        refresh();
    }

    /** Back to the first-page state: no refresh, no load running, more pages allowed. */
    public void reset() {
        isRefreshing = false;
        // setNoMore(false) clears isLoadingData and hides the footer as well.
        setNoMore(false);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer moves from the old inner adapter to the new one, so only the current
        // adapter's notifications reach the wrapper.
        if (wrapAdapter != null) {
            wrapAdapter.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        // A null adapter clears the list; otherwise a new wrapper is built each time.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        super.setAdapter(wrapAdapter);
    }

    @Override
    public Adapter getAdapter() {
        // Returns the screen's adapter, not the wrapper, so callers see their own item count.
        return wrapAdapter == null ? null : wrapAdapter.adapter;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // In a grid, the refresh row, headers and footer take a full row; other positions go to
        // the earlier lookup shifted by topCount(). Example: topCount() 3, list position 5 asks
        // the old lookup for item 2.
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            // Taken before the new lookup is set, so the delegate is the one the grid had before.
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (wrapAdapter != null && (wrapAdapter.isHeader(position) || wrapAdapter.isFooter(position))) {
                        return grid.getSpanCount();
                    }
                    return old == null ? 1 : old.getSpanSize(position - topCount());
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checks when a drag or fling settles, in addition to each downward scroll step below.
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only downward scrolling (dy > 0) moves toward the end.
        if (dy > 0) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        // No request while one is running, a refresh is running, the last page was reached,
        // loading more is off, or the adapter is empty.
        if (loadingListener == null || !loadingMoreEnabled || isLoadingData || isRefreshing || isNoMore
                || wrapAdapter == null || wrapAdapter.adapter.getItemCount() == 0) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        int last;
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too.
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            // For a staggered grid the furthest visible position over all spans counts.
            last = 0;
            for (int p : lastPositions) {
                last = Math.max(last, p);
            }
        } else {
            // Other layout managers never trigger a next-page request.
            return;
        }
        // Fires when the last adapter item or the footer is visible: with 14 rows (footer at 13),
        // a last visible position of 12 or more triggers.
        if (last >= wrapAdapter.getItemCount() - 2) {
            // Set before calling the listener so further scroll callbacks return early until
            // loadMoreComplete, finishLoading or setNoMore clears it.
            isLoadingData = true;
            footerView.setState(LoadingFooter.STATE_LOADING);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no recorded down starts measuring from here instead of from -1.
                if (lastY == -1) {
                    lastY = e.getRawY();
                }
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                // Dragging down counts only while the list cannot scroll further up, i.e. it is at
                // its top; dragging up takes distance back, never below 0.
                if (!canScrollVertically(-1) && dy > 0) {
                    pulled += dy;
                } else if (dy < 0) {
                    pulled = Math.max(0, pulled + dy);
                }
                break;
            // Up, cancel and any other action end the gesture.
            default:
                lastY = -1;
                // Refresh needs a drag of more than 80dp, e.g. 240 pixels at density 3.0.
                if (pullRefreshEnabled && pulled > getResources().getDisplayMetrics().density * 80) {
                    refresh();
                }
                pulled = 0;
                break;
        }
        // The event is always passed on, so normal scrolling keeps working.
        return super.onTouchEvent(e);
    }

    /** Divider between items (not under headers or the footer), drawn from the given drawable. */
    public class DividerItemDecoration extends ItemDecoration {
        private final Drawable divider;

        public DividerItemDecoration(Drawable divider) {
            this.divider = divider;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            int position = parent.getChildAdapterPosition(view);
            // No divider for the refresh row, headers or footer, or for a view with no adapter
            // position (-1).
            if (divider == null || position < 0 || wrapAdapter == null
                    || wrapAdapter.isHeader(position) || wrapAdapter.isFooter(position)) {
                return;
            }
            // Reserves space below each item for the divider drawn in onDraw.
            outRect.bottom = divider.getIntrinsicHeight();
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            if (divider == null || wrapAdapter == null) {
                return;
            }
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position < 0 || wrapAdapter.isHeader(position) || wrapAdapter.isFooter(position)) {
                    continue;
                }
                // The divider starts below the child's bottom margin and spans the list's width
                // inside its padding.
                int top = child.getBottom() + ((LayoutParams) child.getLayoutParams()).bottomMargin;
                divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
                divider.draw(c);
            }
        }
    }

    /** Same divider under the name some screens use. */
    public class DividerDecoration extends DividerItemDecoration {
        public DividerDecoration(Drawable divider) {
            super(divider);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        /**
         * The screen's own adapter; positions passed to it are shifted down by topCount().
         */
        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        boolean isHeader(int position) {
            return position < topCount();
        }

        boolean isFooter(int position) {
            // The last position is always the footer row, even while the footer is hidden.
            return position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            // Always one more than the rows above plus the items, for the footer; an empty adapter
            // with no headers and no refresh row still gives 1.
            return topCount() + adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (pullRefreshEnabled && position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (isHeader(position)) {
                // Example: refresh row on, position 2 gives TYPE_HEADER_BASE + 1, the second
                // header view.
                return TYPE_HEADER_BASE + position - (pullRefreshEnabled ? 1 : 0);
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - topCount());
        }

        @Override
        public long getItemId(int position) {
            if (isHeader(position) || isFooter(position)) {
                // Extra rows have no stable id.
                return NO_ID;
            }
            return adapter.getItemId(position - topCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Header types map back to headerViews by index; the range check keeps other types
            // out.
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
                return new SimpleViewHolder(detach(headerViews.get(viewType - TYPE_HEADER_BASE)));
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(detach(footerView));
            }
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(detach(refreshHeader));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Extra rows keep their views as they are; only adapter items are bound.
            if (isHeader(position) || isFooter(position)) {
                return;
            }
            adapter.onBindViewHolder(holder, position - topCount());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isHeader(position) || isFooter(position)) {
                return;
            }
            adapter.onBindViewHolder(holder, position - topCount(), payloads);
        }

        private View detach(View view) {
            // Removing the view from a previous parent lets the single instance be reused by a new
            // holder, since a view cannot have two parents.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // In a staggered grid the extra row must span all columns.
            if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setFullSpan(true);
                view.setLayoutParams(lp);
            } else if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return view;
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
