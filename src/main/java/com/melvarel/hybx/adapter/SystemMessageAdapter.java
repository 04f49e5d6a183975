/*
 * Fills one system message row with a title, the content, and a creation time parsed from
 * "yyyy-MM-dd HH:mm:ss" and shown as "MM-dd HH:mm".
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleMessage;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.hybx_lib.util.DateUtils;

import java.util.List;

public class SystemMessageAdapter extends BaseRecyclerAdapter<ModuleMessage.DataBean> {

    public SystemMessageAdapter(Context context, int layoutId, List<ModuleMessage.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ModuleMessage.DataBean dataBean, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title_message_sys);
        TextView tvTime = holder.getView(R.id.text_time_message_sys);
        TextView tvContent = holder.getView(R.id.tv_content_message_sys);
        // Title and content are set as received. Only the time is reformatted, so the year and
        // seconds do not appear in the row.
        tvTitle.setText(dataBean.getTitle());
        tvContent.setText(dataBean.getContent());
        tvTime.setText(DateUtils.formatDate(DateUtils.parseDate(dataBean.getCreateTime(),
                "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm"));
    }
}
