/*
 * Shows welfare entries as rows with an image, a title, a description and a claimed/unclaimed
 * status icon, and passes row taps to an optional listener. Each holder's row is inflated with the
 * adapter itself as click handler. Each bind stores the row's position as the view tag, and
 * onClick reads it back to report the tapped index. The adapter keeps the caller's list as given,
 * so changes to that list show only after the caller notifies the adapter.
 */
package com.melvarel.hybx.mvp.welfare;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.bean.welfare.BeanWelfare;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.List;

public class AdapterWelfare extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    private List<BeanWelfare.DataBean.WelfareListBean> welfares;
    private OnItemClickListener listener = null;

    public AdapterWelfare(Context mContext, List<BeanWelfare.DataBean.WelfareListBean> mWelfares) {
        this.context = mContext;
        welfares = mWelfares;
        inflater = LayoutInflater.from(mContext);

    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag is the Integer set in onBindViewHolder. With no listener set, taps are
            // ignored.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = inflater.inflate(R.layout.item_welfare_list, parent, false);
        // One shared click handler serves every row. It tells rows apart by the position tag set
        // at bind time.
        mView.setOnClickListener(this);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            // The position is stored again on every bind because a recycled row view can show a
            // different entry.
            holder.itemView.setTag(position);

            ImageLoader2.loadImage(context, welfares.get(position).getInfoImageUrl(), R.drawable.place_holder_store_113_86, ((ViewHolder) holder).ivWelfare);
            ((ViewHolder) holder).tvWelfareName.setText("" + welfares.get(position).getTitle());
            ((ViewHolder) holder).tvWelfareDesc.setText(welfares.get(position).getInfoDescribe());
            // State 0 shows the "no_get" icon. Any other value, such as 1 or -1, shows the "got"
            // icon.
            if (welfares.get(position).getState() == 0) {
                ((ViewHolder) holder).ivWelfareStatus.setImageResource(R.drawable.icon_welfare_bt_no_get);
            } else {
                ((ViewHolder) holder).ivWelfareStatus.setImageResource(R.drawable.icon_welfare_bt_got);
            }
        }

    }

    @Override
    public int getItemCount() {
        return welfares.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_welfare)
        ImageView ivWelfare;
        @BindView(R.id.tv_welfare_name)
        TextView tvWelfareName;
        @BindView(R.id.tv_welfare_desc)
        TextView tvWelfareDesc;
        @BindView(R.id.iv_welfare_status)
        ImageView ivWelfareStatus;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
