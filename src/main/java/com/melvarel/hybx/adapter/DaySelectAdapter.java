/*
 * Supplies a grid or list of day-count choices, each label followed by a fixed suffix. One
 * position is highlighted with a blue background and blue text, and the rest are grey with dark
 * text. setSelectedIndex moves the highlight and asks the attached view to redraw, which calls
 * getView again for each visible cell.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvarel.hybx.R;

public class DaySelectAdapter extends BaseAdapter {

    private String[] dayLabels;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Defaults to 0, so the first label starts highlighted. An index outside the array highlights
     * nothing.
     */
    private int selectedIndex = 0;

    public DaySelectAdapter(String[] dayLabels, Context context) {
        this.dayLabels = dayLabels;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dayLabels.length;
    }

    @Override
    public Object getItem(int position) {
        return dayLabels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, so no state from an
        // earlier cell carries over.
        convertView = inflater.inflate(R.layout.item_gv_shidai, null);
        TextView tvDay = (TextView) convertView.findViewById(R.id.button_shidai);

        tvDay.setText(dayLabels[position] + "天");
        // Both background and text color are set in each branch, so each cell's look depends only
        // on selectedIndex.
        if (position == selectedIndex) {
            tvDay.setBackgroundResource(R.drawable.shape_bg_blue_button);
            tvDay.setTextColor(context.getResources().getColor(R.color.blue_3e));
        } else {
            tvDay.setBackgroundResource(R.drawable.shape_bg_grey_button);
            tvDay.setTextColor(context.getResources().getColor(R.color.black_33));
        }
        return convertView;
    }

    /**
     * 设置下标
     *
     * @param position
     */
    public void setSelectedIndex(int position) {
        // notifyDataSetChanged makes the view rebuild its cells, which moves the highlight to the
        // new position.
        selectedIndex = position;
        notifyDataSetChanged();
    }

}
