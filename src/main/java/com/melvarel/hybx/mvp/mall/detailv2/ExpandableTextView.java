/*
 * Lays out a TextView (first child) and an ImageView toggle (second child) so the text can
 * collapse to at most collapsedLines lines or expand to show every line. onFinishInflate picks up
 * both children by position, and it must run before the first measure pass. Each onMeasure then
 * calls adjustLines, which reads the current line count, shows or hides the icon, corrects the
 * text height and installs a click listener. That listener swaps between the two heights and
 * rotates the icon, with the expanded flag shared between both paths.
 */
package com.melvarel.hybx.mvp.mall.detailv2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarel.hybx.R;

/**
 * ExpandableTextView
 * 可以展开以显示全部文字的TextView
 */

public class ExpandableTextView extends LinearLayout {

    private TextView titleTextView;
    private ImageView expandIcon;
    /**
     * Line count of the laid-out text, refreshed on every measure pass so that text set later is
     * picked up.
     */
    private int lineCount;

    private boolean expanded = false;
    /**
     * Example: with a line height of 40px, the collapsed height is 16 * 40 = 640px when the text
     * has 16 or more lines.
     */
    private int collapsedLines = 16; // 默认收起时显示16行文字

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 调整行数
     */
    private void adjustLines() {
        // getLineCount reflects the last layout, which is why this runs after super.onMeasure has
        // measured the children.
        lineCount = titleTextView.getLineCount();

        // When the text fits, the collapsed height uses the real count, so collapsing sets the
        // exact text height. collapsedLines itself is kept for longer text set later.
        final int shownLines = Math.min(lineCount, collapsedLines);
        expandIcon.setVisibility(lineCount <= collapsedLines ? GONE : VISIBLE); // 当未超过规定行数设置，收起箭头隐藏

        // setHeight requests a new layout and so leads to another onMeasure. The height is only
        // set when it differs from the target, which stops the measure passes once the height is
        // right.
        if (expanded && (titleTextView.getHeight() != lineCount * titleTextView.getLineHeight())) { // 展开的时候且高度还未正确设置，设置所有内容高度
            titleTextView.setHeight(titleTextView.getLineHeight() * titleTextView.getLineCount());
        } else if (!expanded && (titleTextView.getHeight() != shownLines * titleTextView.getLineHeight())) { // 收起的时候且高度还未正确设置，设置collapsedLines行内容高度
            titleTextView.setHeight(titleTextView.getLineHeight() * shownLines);
        }

        // The listener is rebuilt on every pass and captures this pass's shownLines. Example: 20
        // lines with collapsedLines 16 collapse to 16 lines and keep the icon visible, while 10
        // lines give shownLines 10 and the icon is hidden.
        expandIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expandIcon.setImageResource(R.drawable.icon_grey_down); // 箭头图片一直为朝下，方向由旋转控制

                if (expanded) { // 当前为展开状态
                    titleTextView.setHeight(titleTextView.getLineHeight() * shownLines); // 设置高度为collapsedLines行内容对应高度
                    expandIcon.setRotation(0);
                    expanded = false;
                } else { // 当前为收起状态
                    titleTextView.setHeight(titleTextView.getLineHeight() * titleTextView.getLineCount()); // 设置高度为全部内容对应高度
                    expandIcon.setRotation(180f);
                    expanded = true;
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        adjustLines();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by index, so the layout must place the TextView first and the
        // ImageView second, or the casts fail.
        if (titleTextView == null || expandIcon == null) { // 避免重新获取子View
            titleTextView = (TextView) getChildAt(0);
            expandIcon = (ImageView) getChildAt(1);
        }
    }
}
