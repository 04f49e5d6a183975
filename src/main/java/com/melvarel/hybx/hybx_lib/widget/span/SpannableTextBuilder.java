/*
 * Wraps the text in a SpannableString at construction and adds spans to it in place, so calls can
 * chain in any order and a clickable span and a colour span can share a range. build sets the text
 * together with LinkMovementMethod, which ClickableSpans need in order to receive taps.
 */
package com.melvarel.hybx.hybx_lib.widget.span;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Builds the text of a TextView with tappable and coloured segments. Each segment marks its
 * first occurrence in the text; build() puts the result into the view.
 */
public class SpannableTextBuilder {

    private final TextView textView;
    private final String text;
    private final SpannableString spannable;

    private SpannableTextBuilder(TextView textView, String text) {
        this.textView = textView;
        // A null text becomes empty, so every later segment lookup misses and no span is added.
        this.text = text == null ? "" : text;
        this.spannable = new SpannableString(this.text);
    }

    public static SpannableTextBuilder from(TextView textView, String text) {
        return new SpannableTextBuilder(textView, text);
    }

    public static SpannableTextBuilder with(TextView textView, String text) {
        return new SpannableTextBuilder(textView, text);
    }

    /** Makes each segment tappable; the listener gets the tapped segment. */
    public SpannableTextBuilder appendClickable(final ClickableSpanListener listener, final boolean underline, String... segments) {
        if (segments == null) {
            return this;
        }
        for (final String segment : segments) {
            // Null and empty segments are skipped instead of matching at index 0. Only the first
            // match is used: "ab" in "xabab" spans only indexes 1 to 3.
            int start = segment == null || segment.isEmpty() ? -1 : text.indexOf(segment);
            if (start < 0) {
                continue;
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its
            // edges.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // With a null listener the segment is still styled and tappable, but a tap
                    // does nothing.
                    if (listener != null) {
                        listener.onClick(widget, segment);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Not calling super keeps the text's own colour instead of the default link
                    // colour; only the underline choice is applied.
                    ds.setUnderlineText(underline);
                }
            }, start, start + segment.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * Alternate name for appendClickable.
     */
    public SpannableTextBuilder setClickSpan(ClickableSpanListener listener, boolean underline, String[] segments) {
        return appendClickable(listener, underline, segments);
    }

    /** Colours each segment with the colour resource. */
    public SpannableTextBuilder appendColor(int colorRes, String... segments) {
        if (segments == null) {
            return this;
        }
        int color;
        // A colour id that does not resolve falls back to black instead of throwing. The colour is
        // resolved once and shared by every segment.
        try {
            color = ContextCompat.getColor(textView.getContext(), colorRes);
        } catch (Exception e) {
            color = Color.BLACK;
        }
        for (String segment : segments) {
            int start = segment == null || segment.isEmpty() ? -1 : text.indexOf(segment);
            if (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + segment.length(),
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    /**
     * Alternate name for appendColor.
     */
    public SpannableTextBuilder setColor(int colorRes, String[] segments) {
        return appendColor(colorRes, segments);
    }

    public void build() {
        textView.setText(spannable);
        // LinkMovementMethod routes touches to the ClickableSpans. The transparent highlight hides
        // the tint the view would show while a span is pressed.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
