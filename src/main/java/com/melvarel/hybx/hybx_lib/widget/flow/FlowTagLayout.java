/*
 * Builds one child view per adapter item and places them left to right, starting a new row when
 * the next one would pass the right padding edge. A data set observer rebuilds all children
 * whenever the adapter notifies a change. Selection is kept by position in a sparse array, not in
 * the views. reloadData copies it onto the new children, and onTagClick updates both the array and
 * the view before calling both listeners with the same list. onMeasure and onLayout use the same
 * wrapping test, so the rows laid out match the size measured.
 */
package com.melvarel.hybx.hybx_lib.widget.flow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's tag views out in rows, wrapping at the right edge. In single (1) or multi
 * (2) checked mode a tap toggles the tag's selected state and the listener gets the selected
 * positions; mode 0 selects nothing.
 */
public class FlowTagLayout extends ViewGroup {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    /**
     * Any value other than 0 or 1 acts as multi mode, since only those two are tested.
     */
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Selection by index, kept across reloads; if the adapter's items change order, the selection
     * stays on the same positions, not the same items.
     */
    private final SparseBooleanArray checked = new SparseBooleanArray();
    private FlowTagSelectListener selectListener;
    private OnTagSelectListener onTagSelectListener;
    /**
     * 8 dp gap, added to the right of and below every tag.
     */
    private final int spacing;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so its later changes no longer rebuild this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // Selection is reset only here; data changes on the same adapter keep it.
        checked.clear();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reloadData();
    }

    public void setTagCheckedMode(int mode) {
        this.tagCheckMode = mode;
    }

    public void setOnTagSelectListener(FlowTagSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.onTagSelectListener = listener;
    }

    /** Unselects every tag (listeners are not called). */
    public void clearAllOption() {
        checked.clear();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    public void clearSelection() {
        clearAllOption();
    }

    public List<Integer> getSelectedPositions() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            // Walks only existing children, so entries for positions beyond the current item count
            // are left out.
            if (checked.get(i)) {
                list.add(i);
            }
        }
        return list;
    }

    private void reloadData() {
        // Every refresh discards all tag views and asks the adapter for new ones, without
        // recycling.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Child index equals adapter position, which onTagClick relies on when it calls
            // getChildAt.
            View child = adapter.getView(i, null, this);
            child.setSelected(checked.get(i));
            addView(child, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
        }
    }

    private void onTagClick(int position) {
        if (tagCheckMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        // Computed before single mode clears everything, so tapping the selected tag unselects it:
        // with tag 4 selected, tapping 4 leaves none, while tapping 2 leaves only 2.
        boolean newState = !checked.get(position);
        if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            clearAllOption();
        }
        checked.put(position, newState);
        getChildAt(position).setSelected(newState);
        List<Integer> selected = getSelectedPositions();
        if (selectListener != null) {
            selectListener.onTagSelected(this, selected);
        }
        if (onTagSelectListener != null) {
            onTagSelectListener.onItemSelect(this, selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width means no limit, so every tag goes on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Each tag's share includes the spacing, so a row's width and height include one
            // trailing gap.
            int cw = child.getMeasuredWidth() + spacing;
            int ch = child.getMeasuredHeight() + spacing;
            // The trailing spacing is left out of the test so a tag that just fits is not wrapped;
            // lineWidth > 0 keeps a tag wider than the limit alone on its own row instead of
            // leaving an empty row before it.
            if (lineWidth + child.getMeasuredWidth() > maxWidth && lineWidth > 0) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // With a 300 px limit, 16 px spacing and tags 100, 120 and 90 wide, the first row takes
        // 116 + 136 = 252; since 252 + 90 > 300, the third tag starts row two at 106, and the used
        // width is 252.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // An exact width is used as given; otherwise the widest row plus padding, which
        // resolveSize then caps for AT_MOST.
        int w = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in the view's own coordinates, less the right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Same test as onMeasure: x minus the left padding is the row width so far, so rows
            // break at the same tags.
            if (x + cw > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + spacing;
            // Row height adds spacing below the tallest tag, matching the height measured.
            lineHeight = Math.max(lineHeight, ch + spacing);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children get margin layout params whether they are added in code or inflated from XML.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
