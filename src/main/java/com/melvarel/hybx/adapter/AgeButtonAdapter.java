/*
 * Shows a row of age labels as buttons, with one highlighted at a time. selectedPosition is the
 * shared state. Binding compares each row with it to choose the blue or grey style. A tap in the
 * holder moves it, refreshes the old and new rows, and posts event 150 over RxBus with the new
 * index. The field starts at 0, so the first label is highlighted before any tap.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.core.RxBus;

public class AgeButtonAdapter extends RecyclerView.Adapter<AgeButtonAdapter.AgeViewHolder> {

    private Context context;
    private String[] labels;
    private int selectedPosition;

    public AgeButtonAdapter(String[] labels, Context context) {
        this.labels = labels;
        this.context = context;
    }

    @Override
    public AgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public AgeViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_button_age, null);
        return new AgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AgeViewHolder holder, int position) {
        bindButton(holder, position);
    }

    public void bindButton(AgeViewHolder holder, int position) {
        // The selected flag is set on itemView first and then read back below, so the style choice
        // always follows selectedPosition.
        holder.itemView.setSelected(selectedPosition == position);
        if (labels.length>0){
            holder.label.setText(labels[position]);
        }
        if (holder.itemView.isSelected()){
            holder.label.setBackgroundResource(R.drawable.shape_bg_blue_button);
            holder.label.setTextColor(context.getResources().getColor(R.color.blue_3e));
        }else{
            holder.label.setBackgroundResource(R.drawable.shape_bg_grey_button);
            holder.label.setTextColor(context.getResources().getColor(R.color.black_33));
        }
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    class AgeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView label;

        public AgeViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.button);
            label.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // 刷新旧选中项与新选中项，并通知选中位置
            AgeButtonAdapter.this.notifyItemChanged(selectedPosition);
            // getAdapterPosition is read only after the old row has been notified, so that row
            // redraws unselected. For example, tapping row 3 while row 1 is selected refreshes row
            // 1, then row 3.
            selectedPosition = getAdapterPosition();
            AgeButtonAdapter.this.notifyItemChanged(selectedPosition);

            RxBus.getInstance().post(new EventMessage(150,selectedPosition));
        }
    }
}
