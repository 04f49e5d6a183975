/*
 * Shows each product plan as a button and keeps track of one selected plan. selectedPosition
 * starts at 0, so the first row is marked selected before any tap, and binding sets each row
 * view's selected state by comparing its position with it. A tap on a row moves the selection,
 * rebinds the old and the new row, and posts the new index on RxBus as an EventMessage with code
 * 129.
 */
package com.melvarel.hybx.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleProductDetailV2;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.core.RxBus;

import java.util.List;

/**
 * 产品计划列表适配器
 */
public class ProductPlanAdapter extends RecyclerView.Adapter {

    private List<ModuleProductDetailV2.DataBean.PlanListBean> planList;
    /**
     * Index of the selected plan; as an int field it starts at 0, so the first plan is selected at
     * the outset.
     */
    private int selectedPosition;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Creation and binding are handed to the public helpers, which work on PlanViewHolder.
        bindPlanItem((PlanViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createPlanViewHolder(parent, viewType);
    }

    public ProductPlanAdapter(List<ModuleProductDetailV2.DataBean.PlanListBean> planList) {
        this.planList = planList;
    }

    @Override
    public int getItemCount() {
        return planList.size();
    }

    public PlanViewHolder createPlanViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_button, parent, false);
        return new PlanViewHolder(itemView);
    }

    public void bindPlanItem(PlanViewHolder holder, int position) {
        // Every bind recomputes the selected state, so a recycled row loses an old selection mark.
        holder.itemView.setSelected(selectedPosition == position);
        // Sets the plan name as the button text.
        if (planList.size() > 0) {
            holder.button.setText(planList.get(position).getPlanName());
        }
    }

    class PlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Button button;

        public PlanViewHolder(View itemView) {
            super(itemView);
            button = (Button) itemView.findViewById(R.id.button);
            // The click listener sits on the whole row view, not on the button field.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // notifyItemChanged gets the old index before it is overwritten and the new one after, so both rows
            // are rebound. Swapping the steps would pass the new index twice.
            ProductPlanAdapter.this.notifyItemChanged(selectedPosition);
            selectedPosition = getAdapterPosition();
            ProductPlanAdapter.this.notifyItemChanged(selectedPosition);
            //发送选中计划的位置
            RxBus.getInstance().post(new EventMessage(129, selectedPosition));
        }
    }
}
