/*
 * Renders relation tabs that all show the same fixed label, with one selected position
 * highlighted. Tapping a tab makes its holder record the new position in the adapter's
 * selectedPosition and request rebinds of the previous and current tabs. bindHolder compares each
 * row with that field to pick pressed or plain styling. The row count follows the size of names.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 根据类型及关系查看对应的保险头部适配器
 */
public class AdapterInsuranceResultRelationHead extends RecyclerView.Adapter<AdapterInsuranceResultRelationHead.MyViewHolder> {
    /**
     * Starts as an empty list, so the count is never taken from null. The list is read only for
     * its size, never for row text.
     */
    private List<String> names = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Defaults to 0, which highlights the first tab until a tap changes it.
     */
    private int selectedPosition;


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        bindHolder(holder, position);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_insure_advice_head_bg)
        TextView tvBg;
        @BindView(R.id.tv_insure_advice_head)
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The previous tab is refreshed first and the field updated after. Both rebinds run
            // later against the new value, so only the tapped tab shows as selected. For example,
            // going from 1 to 3 rebinds row 1 plain and row 3 pressed.
            AdapterInsuranceResultRelationHead.this.notifyItemChanged(selectedPosition); //刷新上一次被选择
            // This becomes RecyclerView.NO_POSITION (-1) if the holder's position is unresolved at
            // tap time, and then no row matches.
            selectedPosition = getAdapterPosition(); // 记录最新被选择的位置
            AdapterInsuranceResultRelationHead.this.notifyItemChanged(selectedPosition); //刷新当前被选择项
        }
    }

    public MyViewHolder createHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.item_insure_advice_head, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Every row shows the same label, whatever its position.
     */
    public void bindHolder(MyViewHolder holder, int position) {
        holder.tvName.setText("本人");
        // Setting the selected state on each bind keeps recycled views from carrying a stale
        // highlight. The branch below reads it back to choose white text on the pressed background
        // or black text on the plain one.
        holder.tvBg.setSelected(selectedPosition == position);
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
        return names.size();
    }


}
