/*
 * Draws the normal progress bar, then writes the current progress over the max as text centred on
 * it. One Paint and one Rect are reused, and the text is measured again on every draw. The shorter
 * constructors default to the platform's horizontal bar style.
 */
package com.melvarel.hybx.hybx_lib.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar with "progress/max" drawn in its middle.
 */
public class TextProgressBar extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    public TextProgressBar(Context context) {
        this(context, null);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFF333333);
        // Text size is 11 scaled pixels, so it follows the user's font-size setting.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getProgress() + "/" + getMax();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // x leaves equal space on both sides of the text. The baseline sits half the text height
        // below the middle: a height of 40 with text 10 high gives a baseline at 25.
        canvas.drawText(text, (getWidth() - bounds.width()) / 2f, (getHeight() + bounds.height()) / 2f, paint);
    }
}
