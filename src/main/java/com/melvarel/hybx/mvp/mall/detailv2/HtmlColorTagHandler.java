/*
 * Turns <span> tags into styled ranges while Html parses text. The text sizes are in dp. On an
 * opening tag, handleTag reads the tag's attributes from the parser by reflection and openSpan
 * pushes the current text length and a copy of those attributes. On the closing tag, closeSpan
 * pops both and applies spans from that start to the current end. A style attribute is parsed for
 * color and font-size. Separate color and size attributes are applied after it over the same
 * range. Colors are parsed with Color.parseColor or resolved as "@name" from the framework's color
 * resources, with a fallback color when parsing fails.
 */
package com.melvarel.hybx.mvp.mall.detailv2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;

import com.melvarel.hybx.utils.DensityUtils;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.XMLReader;

/**
 * HtmlColorTagHandler
 * span标签处理类
 * color：字体颜色
 * size：字体大小
 * style：包含CSS大小和颜色
 */

public class HtmlColorTagHandler implements Html.TagHandler {
    /**
     * Start positions and attributes of open spans are kept on stacks, so nested spans keep their own.
     */
    private int spanStart = 0;
    /**
     * End offset of the span being closed; it is set from the editable length at each close.
     */
    private int spanEnd = 0;
    /**
     * The two stacks are pushed together in openSpan and popped together in closeSpan, so their
     * entries stay paired for nested spans.
     */
    private final Deque<Integer> spanStarts = new ArrayDeque<>();
    private final Deque<HashMap<String, String>> spanAttributes = new ArrayDeque<>();
    /**
     * Filled when a span opens. It is cleared before each span opens and after it closes.
     */
    final HashMap<String, String> attributes = new HashMap<>();
    /**
     * Used only as the fallback color when a color value cannot be parsed.
     */
    private ColorStateList colorStateList;
    private Context context;

    public HtmlColorTagHandler(Context context, ColorStateList colorStateList) {
        this.context = context;
        this.colorStateList = colorStateList;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable editable, XMLReader xmlReader) {
        // Html.TagHandler passes no attributes, so they are read from the parser through
        // reflection before each span is opened.
        if (tag.equalsIgnoreCase("span")) {
            if (opening) {
                attributes.clear();
                this.collectAttributes(xmlReader);
                this.openSpan(tag, editable, xmlReader);
            } else {
                this.closeSpan(tag, editable, xmlReader);
                attributes.clear();
            }
        }
    }

    public void openSpan(String tag, Editable output, XMLReader xmlReader) {
        // The start is the length of the text so far, so text appended before the close tag falls
        // inside the span.
        this.spanStart = output.length();
        spanStarts.push(this.spanStart);
        spanAttributes.push(new HashMap<>(attributes));
    }

    public void closeSpan(String tag, Editable editable, XMLReader xmlReader) {
        // An unmatched close finds both stacks empty. This can only happen after a previous close
        // cleared attributes, so no color, size or style is found and no span is applied.
        if (!spanStarts.isEmpty()) {
            this.spanStart = spanStarts.pop();
            attributes.clear();
            attributes.putAll(spanAttributes.pop());
        }
        this.spanEnd = editable.length();
        String color = this.attributes.get("color");
        String size = this.attributes.get("size");
        String style = this.attributes.get("style");

        // The style spans are set first; spans from the plain color and size attributes are then
        // added over the same range.
        if (!TextUtils.isEmpty(style)) {
            this.applyStyle(this.spanStart, this.spanEnd, editable, style);
        }
        if (!TextUtils.isEmpty(size)) {
            // Drops a px suffix: "18px" becomes "18", and "18" stays unchanged.
            String[] tempStrings = size.split("px");
            size = tempStrings[0];
        }
        if (!TextUtils.isEmpty(color)) {
            // "@name" is looked up among the framework's color resources through
            // Resources.getSystem. An unknown name returns 0, and then no color span is added.
            if (color.startsWith("@")) {
                Resources res = Resources.getSystem();
                String name = color.substring(1);
                int colorRes = res.getIdentifier(name, "color", "android");
                if (colorRes != 0) {
                    editable.setSpan(new ForegroundColorSpan(res.getColor(colorRes)), this.spanStart, this.spanEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                try {
                    // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". A value it
                    // rejects throws, and the fallback color is applied instead.
                    editable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), this.spanStart,
                            this.spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    applyDefaultColor(this.spanStart, this.spanEnd, editable);
                }
            }
        }

        if (!TextUtils.isEmpty(size)) {
            int fontDP = 16;
            if (context != null) {
                try {
                    // Example: size "18" becomes DensityUtils.dpToPx(context, 18). A non-numeric
                    // size returns early with no size span, but any color span has already been
                    // set. Without a context, 16 is passed to AbsoluteSizeSpan as is.
                    fontDP = DensityUtils.dpToPx(context, Integer.parseInt(size));
                } catch (NumberFormatException e) {
                    return;
                }
            }

            editable.setSpan(new AbsoluteSizeSpan(fontDP), this.spanStart, this.spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Reads the parser's private fields theNewElement.theAtts. If any field is missing, the
     * exception is swallowed and attributes stays empty, as handleTag clears it just before.
     */
    private void collectAttributes(XMLReader xmlReader) {
        try {
            Field f_theNewElement = xmlReader.getClass().getDeclaredField(
                    "theNewElement");
            f_theNewElement.setAccessible(true);
            Object theNewElement = f_theNewElement.get(xmlReader);
            Field f_theAtts = theNewElement.getClass().getDeclaredField(
                    "theAtts");
            f_theAtts.setAccessible(true);
            Object theAtts = f_theAtts.get(theNewElement);
            Field f_data = theAtts.getClass().getDeclaredField("data");
            f_data.setAccessible(true);
            String[] data = (String[]) f_data.get(theAtts);
            Field f_length = theAtts.getClass().getDeclaredField("length");
            f_length.setAccessible(true);
            int len = (int) f_length.get(theAtts);

            // The attributes array follows the SAX AttributesImpl layout of five slots per
            // attribute (uri, local name, qualified name, type, value), so slot 1 is the name and
            // slot 4 the value.
            for (int i = 0; i < len; i++)
                attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
        } catch (Exception e) {

        }
    }

    private void applyDefaultColor(int spansStart, int spansEnd,
                                   Editable editable) {
        // Applies the supplied ColorStateList when there is one; otherwise it applies a fixed
        // opaque color.
        if (this.colorStateList != null) {
            editable.setSpan(new TextAppearanceSpan(null, 0, 0,
                            this.colorStateList, null), spansStart, spansEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            editable.setSpan(new ForegroundColorSpan(0xff2B2B2B), spansStart,
                    spansEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /******************
     * 属性设置
     ************************/

    private void applyStyle(int spansStart, int spansEnd, Editable editable,
                            String style) {
        // Example: "color: #ff0000; font-size: 14px" gives {color=#ff0000, font-size=14px}. Pieces
        // without exactly one colon, such as "a:b:c", are skipped.
        String[] split = style.split(";");
        Map<String, String> attr = new HashMap<>();
        for (String string : split) {
            String[] split2 = string.split(":");
            if (split2 != null && split2.length == 2) {
                attr.put(split2[0].trim(), split2[1].trim());
            }
        }

        String color = attr.get("color");
        String fontSize = attr.get("font-size");
        if (!TextUtils.isEmpty(fontSize)) {
            String[] strings = fontSize.split("px");
            fontSize = strings[0];
        }

        if (!TextUtils.isEmpty(color)) {
            if (color.startsWith("@")) {
                Resources res = Resources.getSystem();
                String name = color.substring(1);
                int colorRes = res.getIdentifier(name, "color", "android");
                if (colorRes != 0) {
                    editable.setSpan(new ForegroundColorSpan(res.getColor(colorRes)), spansStart, spansEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                try {
                    editable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), spansStart,
                            spansEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    applyDefaultColor(spansStart, spansEnd, editable);
                }
            }
        }
        // The size is handled as in closeSpan: it is converted from dp, or 16 is used when there
        // is no context.
        if (!TextUtils.isEmpty(fontSize)) {
            int fontDP = 16;
            if (context != null) {
                try {
                    fontDP = DensityUtils.dpToPx(context, Integer.parseInt(fontSize));
                } catch (NumberFormatException e) {
                    // A non-numeric font-size ends the method here; a color span set above is
                    // kept.
                    return;
                }
            }
            editable.setSpan(new AbsoluteSizeSpan(fontDP), spansStart, spansEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }
}
