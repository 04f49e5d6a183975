/*
 * Draws a four-character code on a grey field crossed by four random lines, and replaces the code
 * when the view is tapped. The constructor fills one field, the click listener refreshes it before
 * calling invalidate, and getCodeString reads it, so the text returned matches the text last
 * drawn. Colors and line positions are picked afresh in onDraw, so they change on every redraw
 * even when the code does not.
 */
package com.melvarel.hybx.hybx_lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.security.SecureRandom;

/**
 * Picture code: draws four random letters and digits over noise lines; a tap draws a new code.
 * getCodeString() returns the code shown.
 */
public class CheckCode extends View {

    /**
     * Digits 2 to 9 plus letters, leaving out 0, 1, I, O, i, l and o: 55 characters, each equally
     * likely.
     */
    private static final char[] CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz".toCharArray();
    private final SecureRandom random = new SecureRandom();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String code;

    public CheckCode(Context context) {
        this(context, null);
    }

    public CheckCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        code = newCode();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                code = newCode();
                invalidate();
            }
        });
    }

    public String getCodeString() {
        return code;
    }

    private String newCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return sb.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawColor(0xFFF0F0F0);
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            // nextInt needs a positive bound, so Math.max keeps it at 1 while the view has not
            // been laid out and its size is 0.
            canvas.drawLine(random.nextInt(Math.max(w, 1)), random.nextInt(Math.max(h, 1)),
                    random.nextInt(Math.max(w, 1)), random.nextInt(Math.max(h, 1)), paint);
        }
        paint.setTextSize(h * 0.6f);
        // Splits the width into five slots for four characters: with w = 200, step is 40 and the
        // characters start at x = 24, 64, 104 and 144, with the baseline at 70 percent of the
        // height.
        float step = w / 5f;
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.6f), h * 0.7f, paint);
        }
    }
}
