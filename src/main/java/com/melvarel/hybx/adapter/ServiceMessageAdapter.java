/*
 * Binds customer-service message rows, choosing the icon, title and body text from each message's
 * letter type.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleLeaveMessage;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;

import java.util.List;

public class ServiceMessageAdapter extends BaseRecyclerAdapter<ModuleLeaveMessage.DataBean> {

    public ServiceMessageAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ModuleLeaveMessage.DataBean dataBean, int position) {

        ImageView ivFlag = (ImageView) holder.getView(R.id.iv_flag);
        TextView tvName = (TextView) holder.getView(R.id.tv_name_customer_chat_kefu);
        TextView tvDes = (TextView) holder.getView(R.id.tv_des_customer_chat_kefu);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time_customer_chat_kefu);

        // Must be non-null, because the equals calls below are made on it.
        String type = dataBean.getLetterType();

        //给图片设置图标
        if (type.equals("1")) {
            // Type "1": personal-message icon, a fixed new-message title, and the short content
            // prefixed with a customer-service tag.
            ivFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_msg_personal));
            tvName.setText("您有一条新消息");
            tvDes.setText("客服:" + dataBean.getShortContent());
            tvTime.setText(dataBean.getUpdateTime());
        } else if (type.equals("0")) {
            // Type "0": customer icon, a fixed assistant name, and the content without a prefix.
            // Other types set none of the four views, so the row keeps whatever it held.
            ivFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_customer));
            tvName.setText("保险管家");
            tvDes.setText(dataBean.getShortContent());
            tvTime.setText(dataBean.getUpdateTime());
        }
    }

}
