/*
 * Wraps the text in a CharSequence that reads the source on each call and returns '*' for the
 * hidden positions, so edits to the source show at once without a new transformation.
 */
package com.melvarel.hybx.utils;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Shows an ID number masked: all but the first 3 and last 4 characters appear as '*'. Display
 * only; getText() keeps the typed characters. With false the text shows unchanged.
 */
public class MaskTransformation implements TransformationMethod {

    private final boolean masked;

    public MaskTransformation(boolean masked) {
        this.masked = masked;
    }

    @Override
    public CharSequence getTransformation(final CharSequence source, View view) {
        if (!masked || source == null) {
            return source;
        }
        return new CharSequence() {
            @Override
            public int length() {
                return source.length();
            }

            @Override
            public char charAt(int index) {
                int len = source.length();
                // Masking needs at least 8 characters: with 18, indices 3 to 13 become '*',
                // leaving 3 shown, 11 hidden and 4 shown; text of 7 or fewer characters shows
                // unchanged.
                if (len > 7 && index >= 3 && index < len - 4) {
                    return '*';
                }
                return source.charAt(index);
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                StringBuilder sb = new StringBuilder();
                // Built through charAt so that substrings, and toString through them, carry the
                // mask too.
                for (int i = start; i < end; i++) {
                    sb.append(charAt(i));
                }
                return sb.toString();
            }

            @Override
            public String toString() {
                return subSequence(0, length()).toString();
            }
        };
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
