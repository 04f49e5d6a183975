/*
 * Holds a list of tag strings and turns each into a styled TextView for FlowTagLayout. setTags
 * copies the given names and notifies observers, which makes a layout registered with this adapter
 * rebuild its tags. The tag view factory is shared with FlowTagAdapter2 so both adapters produce
 * the same look.
 */
package com.melvarel.hybx.hybx_lib.widget.flow;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvarel.hybx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag texts for a FlowTagLayout, one rounded TextView per name; selected tags take the
 * selected background.
 */
public class FlowTagAdapter<T> extends BaseAdapter {

    protected final Context context;
    /**
     * The type parameter is not used here; tags are always strings.
     */
    protected final List<String> tags = new ArrayList<>();

    public FlowTagAdapter(Context context) {
        this.context = context;
    }

    public void setTags(List<String> names) {
        tags.clear();
        if (names != null) {
            tags.addAll(names);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled TextView so the styling from createTagView is kept and only the text
        // changes.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : createTagView(context);
        tv.setText(String.valueOf(getItem(position)));
        return tv;
    }

    /**
     * Package-private so FlowTagAdapter2 can build identical tags. Padding is 12 dp across and 5
     * dp down, truncated to whole pixels; the background and text color come from resources, so
     * their selected-state look is defined there.
     */
    static TextView createTagView(Context context) {
        TextView tv = new TextView(context);
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        int v = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        tv.setPadding(h, v, h, v);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setBackgroundResource(R.drawable.lib_tag_bg);
        tv.setTextColor(context.getResources().getColorStateList(R.color.lib_tag_text));
        return tv;
    }
}
