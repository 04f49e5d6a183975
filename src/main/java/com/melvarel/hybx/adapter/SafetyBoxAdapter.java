/*
 * Adapts a list of ModuleSafetyBox.DataBean to the item_swipe_card layout, binding each item's
 * insured name. Views are inflated only when none is recycled, and their child views are reached
 * through a holder stored in the view's tag.
 */
package com.melvarel.hybx.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleSafetyBox;

import java.util.List;

public class SafetyBoxAdapter extends BaseAdapter {

    private final List<ModuleSafetyBox.DataBean> items;
    private final LayoutInflater inflater;

    public SafetyBoxAdapter(Activity activity, List<ModuleSafetyBox.DataBean> list) {
        this.items = list;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // The count follows the list given at construction, which must not be null.
        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new view gets its holder built and tagged here, and a recycled view already carries
        // one, so the tag read below always finds a holder.
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_swipe_card, parent, false);

            holder = new ViewHolder();

            holder.name = (TextView) view.findViewById(R.id.tv_name);

            holder.avatar = (ImageView) view.findViewById(R.id.iv_avatar);

            view.setTag(holder);
        }

        holder = (ViewHolder) view.getTag();

        ModuleSafetyBox.DataBean item = this.items.get(position);

        // Only the name is bound for each position.
        holder.name.setText(item.getInsuredName());


        return view;
    }

    class ViewHolder {
        ImageView avatar;
        TextView name;
    }

}
