/*
 * Binds each ModuleMessageDetail.ListBean to a row that shows its date above a nested vertical
 * list of that bean's data, rendered by AdapterChatDetail.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleMessageDetail;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;

import java.util.List;

public class MessageDetailAdapter extends BaseRecyclerAdapter<ModuleMessageDetail.ListBean> {
    public MessageDetailAdapter(Context context, int layoutId, List list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(ViewHolder holder, ModuleMessageDetail.ListBean bean, int position) {
        TextView tvGroup = holder.getView(R.id.tv_time_customer_chat_group);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);

        tvGroup.setText(bean.getDate());
        // A fresh layout manager and adapter are set on every bind, so a recycled row's inner list
        // is replaced with this bean's data.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new AdapterChatDetail(context, bean.getData()));
    }
}
