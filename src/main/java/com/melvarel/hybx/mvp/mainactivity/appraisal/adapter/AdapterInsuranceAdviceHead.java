/*
 * Renders header tabs from item_insure_advice_head, each with the same fixed label. The background
 * and text colour are picked from the selected state the background view already has.
 * onCreateViewHolder and onBindViewHolder only delegate to the public createHolder and bindHolder.
 */
package com.melvarel.hybx.mvp.mainactivity.appraisal.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvarel.hybx.R;

import java.util.List;

/**
 * 保险建议头部界面对应的适配器
 */

public class AdapterInsuranceAdviceHead extends RecyclerView.Adapter<AdapterInsuranceAdviceHead.MyViewHolder> {
    /**
     * Read only for the item count. Row text never comes from this list, and a null list counts as
     * zero rows.
     */
    private List<String> names;
    private LayoutInflater inflater;


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        bindHolder(holder, position);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MyViewHolder createHolder(ViewGroup parent, int viewType) {
        // The inflater is created lazily from the first parent's context and reused for all later
        // rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.item_insure_advice_head, parent, false);
        return new MyViewHolder(view);
    }

    public void bindHolder(MyViewHolder holder, int position) {
        // Every row gets the same label, whatever its position.
        holder.tvName.setText("意外保险");
        // Nothing in this adapter sets tvBg's selected state, so this branch follows whatever
        // state the view already carries. Selected means the pressed background with white text;
        // otherwise the plain background with black text.
        if (holder.tvBg.isSelected()) {
            holder.tvBg.setBackgroundResource(R.drawable.shape_insure_advice_top_press_bg);
            holder.tvName.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.tvBg.setBackgroundResource(R.drawable.shape_insure_advice_top_bg);
            holder.tvName.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        return names == null ? 0 : names.size();
    }


    /**
     * Inner (non-static) holder whose two TextViews are filled by ButterKnife.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_insure_advice_head_bg)
        TextView tvBg;
        @BindView(R.id.tv_insure_advice_head)
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
