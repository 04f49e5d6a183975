/*
 * Shows each plan as a button in a recycler view and keeps a single selected position in the
 * adapter. Binding gives the selected row the blue background and text colour and every other row
 * the grey ones. A tap moves the selection, redraws the old and new rows and posts event 145 with
 * the new index.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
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

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder>{
    private List<ModuleProductDetailV2.DataBean.PlanListBean> plans;
    /**
     * Starts at 0, so the first plan is highlighted before any tap.
     */
    private int selectedIndex;
    private Context context;
    public PlanAdapter(List<ModuleProductDetailV2.DataBean.PlanListBean> plans, Context context){
        this.plans = plans;
        this.context = context;
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_button, parent, false);
        return new PlanViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        // The selected flag is set on every bind, so a recycled item view cannot keep the
        // highlight of the row it showed before.
        holder.itemView.setSelected(selectedIndex == position);
        if (plans.size() > 0) {
            holder.button.setText(plans.get(position).getPlanName());
        }
        // Reads back the flag set just above, so this branch follows selectedIndex == position.
        if (holder.itemView.isSelected()) {
            holder.button.setBackgroundResource(R.drawable.shape_bg_blue_button);
            holder.button.setTextColor(context.getResources().getColor(R.color.blue_3e));
        } else {
            holder.button.setBackgroundResource(R.drawable.shape_bg_grey_button);
            holder.button.setTextColor(context.getResources().getColor(R.color.black_33));
        }
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    class PlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        Button button;
        public PlanViewHolder(View itemView){
            super(itemView);
            button = (Button) itemView.findViewById(R.id.button);
            // One listener per holder; getAdapterPosition is read at tap time, so the holder's
            // current position is used even after rebinding.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // selectedIndex is passed to notifyItemChanged before it is replaced by getAdapterPosition()'s result, and again after.
            // Event 145 carries the new value.
            PlanAdapter.this.notifyItemChanged(selectedIndex);
            selectedIndex = getAdapterPosition();
            PlanAdapter.this.notifyItemChanged(selectedIndex);
            RxBus.getInstance().post(new EventMessage(145, selectedIndex));
        }
    }
}
