/*
 * RecyclerView adapter that shows a chat conversation from a caller-owned list of message beans,
 * splitting rows into two layouts by each bean's from flag. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder hands the bean
 * at the same position to that holder's bind. The list is held by reference, so changes the caller
 * makes show only after a notify call on the adapter.
 */
package com.melvarel.hybx.adapter;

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
import com.melvarel.hybx.data.module.ModuleMessageDetail;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.ArrayList;

public class AdapterChatDetail extends RecyclerView.Adapter {
    private final Context context;
    private final ArrayList<ModuleMessageDetail.ListBean.DataBean> messages;
    private final LayoutInflater inflater;

    public AdapterChatDetail(Context context, ArrayList<ModuleMessageDetail.ListBean.DataBean> data) {
        this.context = context;
        this.messages = data;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Type codes returned by getItemViewType. Self is 0, the same value the base class returns, so
     * a bean with any other flag also gets the self layout.
     */
    private int viewTypeSelf = 0;
    private int viewTypeOthers = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a type other than 0 or 1, which getItemViewType never produces.
        RecyclerView.ViewHolder holder = null;
        if (viewType == viewTypeSelf) {
            View view = inflater.inflate(R.layout.item_self_chat_detail, parent, false);
            holder = new SelfHolder(view);
        } else if (viewType == viewTypeOthers) {
            View view = inflater.inflate(R.layout.item_others_chat_detail, parent, false);
            holder = new OthersHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            if (holder instanceof SelfHolder) {
                ((SelfHolder) holder).bind(messages.get(position));


            } else if (holder instanceof OthersHolder) {
                ((OthersHolder) holder).bind(messages.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        ModuleMessageDetail.ListBean.DataBean bean = messages.get(position);
        // A null flag throws here. "1" maps to self and "0" to others; a flag of "2" falls through
        // to super, which returns 0, the self type.
        String fromFlag = bean.getFromFlag();
        if (fromFlag.equals("1")) {
            return viewTypeSelf;
        } else if (fromFlag.equals("0")) {
            return viewTypeOthers;
        }
        return super.getItemViewType(position);
    }

    class SelfHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time_self_chat_detail)
        TextView tvTime;
        @BindView(R.id.iv_avatar_self_chat_detail)
        ImageView avatar;
        @BindView(R.id.tv_content_self_chat_detail)
        TextView tvContent;

        public SelfHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(ModuleMessageDetail.ListBean.DataBean bean) {
            // The time view is hidden on every row, so a recycled holder never shows a time.
            tvTime.setVisibility(View.GONE);
            tvContent.setText(bean.getContent());
            // Self rows show the user's image.
            ImageLoader2.loadAvatar(context, bean.getUserImage(), avatar);
        }
    }

    class OthersHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time_self_chat_detail)
        TextView tvTime;
        @BindView(R.id.iv_avatar_self_chat_detail)
        ImageView avatar;
        @BindView(R.id.tv_content_self_chat_detail)
        TextView tvContent;

        public OthersHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public void bind(ModuleMessageDetail.ListBean.DataBean bean) {
            tvTime.setVisibility(View.GONE);
            tvContent.setText(bean.getContent());
            // Others rows take the admin image rather than the user image.
            ImageLoader2.loadAvatar(context, bean.getAdminImage(), avatar);
        }
    }
}
