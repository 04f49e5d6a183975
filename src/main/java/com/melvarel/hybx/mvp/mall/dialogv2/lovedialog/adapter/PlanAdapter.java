/*
 * RecyclerView adapter that shows each plan as one button and highlights a single selected plan.
 * Selection is held only in selectedPosition, which starts at the first item. Each click in a
 * row's holder moves the highlight by refreshing the old and new rows. It then posts the new index
 * on RxBus, so other code can follow the choice without a callback into this adapter.
 */
package com.melvarel.hybx.mvp.mall.dialogv2.lovedialog.adapter;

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

public class PlanAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ModuleProductDetailV2.DataBean.PlanListBean> plans;
    /**
     * Index of the highlighted row; defaults to 0, so the first plan is shown as selected before
     * any click.
     */
    private int selectedPosition = 0;
    public PlanAdapter(Context context, List<ModuleProductDetailV2.DataBean.PlanListBean> plans) {
        this.context = context;
        this.plans = plans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to createHolder so it can return the concrete PlanHolder type.
        return createHolder(parent, viewType);
    }

    public PlanHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_button, parent, false);
        PlanHolder holder = new PlanHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PlanHolder) holder, position);
    }

    public void bindHolder(final PlanHolder holder, int position) {
        // The selected state on itemView is the single source for the styling below; only the row
        // whose index equals selectedPosition gets it.
        holder.itemView.setSelected(selectedPosition == position);
        // Guards the get(); with an empty list getItemCount is 0, so in practice this is only
        // skipped when the list is empty.
        if (plans.size() > 0) {
            holder.planButton.setText(plans.get(position).getPlanName());
        }
        if (holder.itemView.isSelected()) {
            holder.planButton.setBackgroundResource(R.drawable.shape_bg_blue_button);
            holder.planButton.setTextColor(context.getResources().getColor(R.color.blue_3e));
        } else {
            holder.planButton.setBackgroundResource(R.drawable.shape_bg_grey_button);
            holder.planButton.setTextColor(context.getResources().getColor(R.color.black_33));
        }
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, or the item count and binding fail.
        return plans.size();
    }

    class PlanHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Button planButton;
        public PlanHolder(View itemView) {
            super(itemView);
            planButton = (Button) itemView.findViewById(R.id.button);
            // The whole row takes the click; planButton is only styled and labelled.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The old position is refreshed before selectedPosition is replaced by the clicked one, and then the
            // new position. The new position is then posted on RxBus tagged 155.
            PlanAdapter.this.notifyItemChanged(selectedPosition);
            selectedPosition = getAdapterPosition();
            PlanAdapter.this.notifyItemChanged(selectedPosition);
            RxBus.getInstance().post(new EventMessage(155, selectedPosition));
        }
    }
}
