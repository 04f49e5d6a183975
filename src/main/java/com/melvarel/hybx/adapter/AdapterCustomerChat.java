/*
 * RecyclerView adapter for a list of leave-message beans, drawn as either a kefu row or a customer
 * row chosen from each bean's letter type. getItemViewType decides the type, and for type "0" rows
 * it posts event 116 with the bean's parent id on RxBus. onCreateViewHolder and onBindViewHolder
 * then inflate and fill the matching holder. An optional item click listener is attached during
 * binding.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleLeaveMessage;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.core.RxBus;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;

import java.util.List;

public class AdapterCustomerChat extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    private List<ModuleLeaveMessage.DataBean> messages;
    /**
     * Left at the int default 0, which is also what the base getItemViewType returns.
     */
    private int kefuViewType;
    private int customerViewType = 1;

    public AdapterCustomerChat(Context context, List<ModuleLeaveMessage.DataBean> messages) {
        this.inflater = LayoutInflater.from(context);
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The holder stays null only for a type other than 0 or 1, which getItemViewType never
        // returns.
        if (viewType == kefuViewType) {
            View view = inflater.inflate(R.layout.item_customer_chat_kefu, parent, false);
            holder = new KefuHolder(view);
        } else if (viewType == customerViewType) {
            View view = inflater.inflate(R.layout.item_customer_chat_message, parent, false);
            holder = new CustomerHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            if (holder instanceof KefuHolder) {
                ((KefuHolder) holder).bind(messages.get(position));
            } else if (holder instanceof CustomerHolder) {
                ((CustomerHolder) holder).bind(messages.get(position));
            }
            // The handler is set at bind time and reports the position captured then. Rows bound
            // while the listener is null keep whatever handler the view already had.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(holder.itemView, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        ModuleLeaveMessage.DataBean bean = messages.get(position);
        String letterType = bean.getLetterType();
        // A null letter type throws. Any value other than "0" or "1" falls back to super, which
        // returns 0, the kefu type, but no event is posted.
        if (letterType.equals("1")) {
            return customerViewType;
        } else if (letterType.equals("0")) {
            // The post runs every time RecyclerView asks for this position's type, which can
            // happen on each rebind, so subscribers can receive the same parent id repeatedly.
            RxBus.getInstance().post(new EventMessage(116, bean.getParentId()));
            return kefuViewType;
        }
        return super.getItemViewType(position);
    }

    class KefuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name_customer_chat_kefu)
        TextView tvName;
        @BindView(R.id.tv_des_customer_chat_kefu)
        TextView tvDes;
        @BindView(R.id.tv_time_customer_chat_kefu)
        TextView tvTime;

        KefuHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public void bind(ModuleLeaveMessage.DataBean bean) {
            // Kefu rows show a fixed name; only the description and time come from the bean.
            tvName.setText("保险管家");
            tvDes.setText(bean.getShortContent());
            tvTime.setText(bean.getUpdateTime());
        }
    }

    class CustomerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name_customer_chat_kefu)
        TextView tvName;
        @BindView(R.id.tv_des_customer_chat_kefu)
        TextView tvDes;
        @BindView(R.id.tv_time_customer_chat_kefu)
        TextView tvTime;

        CustomerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public void bind(ModuleLeaveMessage.DataBean bean) {
            tvName.setText("您收到一条新的私信信息");
            // Prefixes the short content with the admin user and a colon; for example, admin "A"
            // and content "hi" give "A:hi".
            tvDes.setText(bean.getAdminUser() + ":" + bean.getShortContent());
            tvTime.setText(bean.getUpdateTime());
        }
    }
}
