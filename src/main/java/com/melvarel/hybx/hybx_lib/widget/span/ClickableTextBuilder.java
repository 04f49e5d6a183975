/*
 * Wraps SpannableTextBuilder behind a create/apply API that takes this package's
 * OnLinkClickListener and passes each tap on to its onClick. Calls chain on the same instance, and
 * the TextView changes only when apply runs.
 */
package com.melvarel.hybx.hybx_lib.widget.span;

import android.view.View;
import android.widget.TextView;

/** Tappable and coloured segments of a TextView, ended by apply(). */
public class ClickableTextBuilder {

    private final SpannableTextBuilder builder;

    private ClickableTextBuilder(TextView textView, String text) {
        builder = SpannableTextBuilder.with(textView, text);
    }

    public static ClickableTextBuilder create(TextView textView, String text) {
        return new ClickableTextBuilder(textView, text);
    }

    /**
     * Segments missing from the text are skipped by the wrapped builder; each segment that is
     * found reports its own text to the listener.
     */
    public ClickableTextBuilder addClickable(final OnLinkClickListener listener, boolean underline, String[] segments) {
        builder.appendClickable(new ClickableSpanListener() {
            @Override
            public void onClick(View widget, String text) {
                listener.onClick(widget, text);
            }
        }, underline, segments);
        return this;
    }

    public ClickableTextBuilder setColor(int colorRes, String[] segments) {
        builder.appendColor(colorRes, segments);
        return this;
    }

    public void apply() {
        builder.build();
    }
}
