/*
 * Lays out child tags in two columns, with even-indexed children at the left and odd-indexed ones
 * at the right of the same row, then draws a thin line from each tag's inner edge to the centre of
 * the group. onMeasure sizes the height from the row count, and onLayout stacks the rows with
 * tagSpacing above each one. onDraw reads the resulting child positions, so the lines depend on
 * layout having run.
 */
package com.melvarel.hybx.mvp.mainactivity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 两列排列的标签容器，并从每个标签向中心点画连线
 */
public class TagsGroup extends ViewGroup {
  /**
   * Gap in pixels added above every row, the first one included, and counted once per row in the
   * measured height.
   */
  private int tagSpacing = 10;
  private Paint paint;

  public TagsGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
    // ViewGroup skips onDraw by default; clearing this flag is what lets the connecting lines be
    // drawn.
    setWillNotDraw(false);
    initPaint();
  }

  private void initPaint() {
    paint = new Paint();
    paint.setColor(Color.parseColor("#33ffffff"));
    paint.setStrokeWidth(1);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    // The given size is kept only when both dimensions are exact; otherwise the height is rebuilt
    // from the children below, and with no visible child it is just the vertical padding.
    if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
      width = MeasureSpec.getSize(widthMeasureSpec);
    } else {
      width = MeasureSpec.getSize(widthMeasureSpec);
      int top = getPaddingTop();
      height = top + getPaddingBottom();
      // 每行两个标签，高度按行数计算
      int count = getChildCount();
      for (int i = 0; i < count; i++) {
        View child = getChildAt(i);
        if (child.getVisibility() == GONE) continue;
        measureChild(child, widthMeasureSpec, heightMeasureSpec);
        // Only the last visible child decides the height: vertical padding plus (its height +
        // spacing) × (row index + 1). For example, 40 px tags, spacing 10, no padding and five
        // children give (40+10)×3 = 150.
        height = top + getPaddingBottom() + (child.getMeasuredHeight()+ tagSpacing) * (i / 2 + 1);
      }
    }
    setMeasuredDimension(width, height);
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int paddingLeft = getPaddingLeft();
    int paddingRight = getPaddingRight();
    int paddingTop = getPaddingTop();
    int paddingBottom = getPaddingBottom();
    int maxWidth = getMeasuredWidth();
    int viewWidth = paddingLeft + paddingRight;
    int count = getChildCount();
    int offsetX = paddingLeft;
    int rowTop = paddingTop;
    int rowHeight = 0;
    for (int index = 0; index < count; index++) {
      View child = getChildAt(index);
      if (child.getVisibility() == GONE) {
        // A hidden left-column tag still starts a new row for its right-column partner.
        if (index % 2 == 0) {
          rowTop += rowHeight + tagSpacing;
          rowHeight = 0;
        }
        continue;
      }
      int childWidth = child.getMeasuredWidth();
      int childHeight = child.getMeasuredHeight();
      int left, top, right, bottom;
      if (index % 2 == 1) {
        // 右列：靠右对齐，与左列处于同一行
        if (childHeight > rowHeight) rowHeight = childHeight;
        // Right-column tags align to the measured width itself, so right padding is not applied;
        // the top reuses the row started by the preceding even index.
        left = maxWidth - childWidth;
        viewWidth +=childWidth;
        offsetX = offsetX + childWidth;
        bottom = rowTop + childHeight;
        right = left + childWidth;
        top = rowTop;
      } else {
        // 左列：开始新的一行
        rowTop += rowHeight + tagSpacing;
        bottom = rowTop + childHeight;
        offsetX = paddingLeft + childWidth;
        viewWidth = paddingLeft + paddingRight + childWidth;
        rowHeight = childHeight;
        right = paddingLeft + childWidth;
        top = rowTop;
        left = paddingLeft;
      }
      child.layout(left, top, right, bottom);
    }
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int viewWidth = this.getWidth();
    int viewHeight = this.getHeight();

    int centerX =viewWidth/2;
    int centerY =viewHeight/2;
    // 从每个标签靠内一侧的中点向中心点画线
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child =getChildAt(i);
      int childWidth= child.getWidth();
      int childHeight =child.getHeight();
      float childX = child.getX();
      float childY = child.getY();
      // Even indexes are left-column tags, so the line starts at their right edge; odd ones start
      // at their left edge, the side facing the centre.
      if (i % 2 ==0) {
        childX += childWidth;
      }
      // getX and getY include any translation, so the line follows moved tags; the vertical start
      // is the tag's middle.
      canvas.drawLine(childX, childHeight / 2 + childY, centerX, centerY, paint);
    }
  }

}
