// Stand-in for RichText (com.zzhoujay:richtext, not served on Maven): the builder RichText.from returns.
package com.zzhoujay.richtext;

import android.widget.TextView;

public class RichTextConfig {

    public static class RichTextConfigBuild {
        private final String source;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        public RichText into(TextView textView) {
            return new RichText(source, textView);
        }
    }
}
