/*
 * Draws the 26 letters top to bottom in equal slots and maps the height of a touch to one of them.
 * Every down or move event reports the letter under the finger and shows it in the overlay; up or
 * cancel only hides the overlay. The overlay and the listener are both optional and checked for
 * null at each use.
 */
package com.melvarel.hybx.hybx_lib.widget.city.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A-Z bar: touching a letter reports it and shows it in the overlay while the finger is
 * down.
 */
public class SideLetterBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener listener;
    private TextView overlay;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextSize(28);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Slot height; each letter's baseline sits at the bottom of its slot: with a height of 520
        // px the slots are 20 px, A sits at 20 and Z at 520.
        float h = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, h * (i + 1), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight();
        // Same slot mapping as onDraw: y = 105 on a 520 px bar gives 5.25, so index 5, "F".
        int index = height == 0 ? 0 : (int) (event.getY() / height * LETTERS.length);
        // Clamps so a finger dragged above or below the bar reports A or Z instead of indexing out
        // of range.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        String letter = LETTERS[index];
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (overlay != null) {
                overlay.setVisibility(GONE);
            }
            return true;
        }
        // Called on every move, so the same letter may be reported many times in a row.
        if (listener != null) {
            listener.onLetterChanged(letter);
        }
        if (overlay != null) {
            overlay.setText(letter);
            overlay.setVisibility(VISIBLE);
        }
        // Returning true claims the gesture so the view keeps getting move and up events.
        return true;
    }
}
