/*
 * Shows each plan of a product as one button in a RecyclerView, labelled with the plan name.
 * onCreateViewHolder inflates item_button and keeps its Button in a PlanViewHolder.
 * onBindViewHolder writes the plan name at that position into the button, and getItemCount makes
 * the list size the row count.
 */
package com.melvarel.hybx.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleMallProductDetail;

import java.util.List;

/**
 * The plans of a product as a row of buttons, one per plan, labelled with the plan name.
 */
public class InsurePlanAdapter extends RecyclerView.Adapter<InsurePlanAdapter.PlanViewHolder> {

    private List<ModuleMallProductDetail.ProductDetailBean.InsurePlansBean> plans;

    public InsurePlanAdapter(List<ModuleMallProductDetail.ProductDetailBean.InsurePlansBean> plans) {
        // The list is stored as given, not copied, so changes to it show only after the caller
        // notifies the adapter.
        this.plans = plans;
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // but leaves attaching to the RecyclerView, which does it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button, parent, false);
        return new PlanViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        holder.button.setText(plans.get(position).getPlanName());
    }

    @Override
    public int getItemCount() {
        // A null list throws here, so the constructor needs a list, even an empty one.
        return plans.size();
    }

    static class PlanViewHolder extends RecyclerView.ViewHolder {

        Button button;

        PlanViewHolder(View itemView) {
            super(itemView);
            // The item_button layout must contain a Button with id button, or binding fails when
            // it sets the text.
            button = (Button) itemView.findViewById(R.id.button);
        }
    }
}
