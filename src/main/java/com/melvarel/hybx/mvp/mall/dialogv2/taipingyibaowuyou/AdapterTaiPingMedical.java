/*
 * Shows a list of insurance plans as one button per row in a RecyclerView and reports which row
 * was tapped. Each row's view stores its position as a tag when it is bound. The adapter itself is
 * the click listener for every row, so onClick reads that tag back and passes it to the listener
 * set through setOnItemClickListener. A plan's isSelect flag picks a blue or grey style for its
 * button. The adapter does not change that flag itself.
 */
package com.melvarel.hybx.mvp.mall.dialogv2.taipingyibaowuyou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleProductDetailV2;

import java.util.List;

public class AdapterTaiPingMedical extends RecyclerView.Adapter implements View.OnClickListener {

    private LayoutInflater inflater = null;
    private Context context = null;
    private List<ModuleProductDetailV2.DataBean.PlanListBean> planList = null;

    private OnItemClickListener onItemClickListener = null;

    @Override
    public void onClick(View view) {
        // The tag is the Integer position written in onBindViewHolder. A listener must be set
        // before the first tap, because the field starts as null.
        onItemClickListener.onItemClick(view, (Integer) view.getTag());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AdapterTaiPingMedical(Context context, List<ModuleProductDetailV2.DataBean.PlanListBean> planList) {
        this.context = context;
        // The caller's list is kept, not a copy. After the caller changes selections in it, a
        // notify call redraws the rows with the new styles.
        this.planList = planList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = inflater.inflate(R.layout.item_button, parent, false);
        // One listener object serves all rows, so the row is known only from the view's tag.
        viewItem.setOnClickListener(this);
        return new ViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Bound views are reused for other positions, so the tag is rewritten on every bind to
            // keep clicks reporting the current row.
            holder.itemView.setTag(position);
            if (planList.size() > 0)
                ((ViewHolder) holder).button.setText(planList.get(position).getPlanName());
            // Selected plans get the blue button shape with blue_3e text, and all others get the
            // grey shape with black_33 text. Both branches set both values, so a reused view keeps
            // no style from its earlier row.
            if (planList.get(position).isSelect()) {
                ((ViewHolder) holder).button.setBackgroundResource(R.drawable.shape_bg_blue_button);
                ((ViewHolder) holder).button.setTextColor(context.getResources().getColor(R.color.blue_3e));
            } else {
                ((ViewHolder) holder).button.setBackgroundResource(R.drawable.shape_bg_grey_button);
                ((ViewHolder) holder).button.setTextColor(context.getResources().getColor(R.color.black_33));
            }
        }
    }

    @Override
    public int getItemCount() {
        return planList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.button)
        Button button;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
