/*
 * Binds each ModuleBarWatchAnswer.DataBean to a row showing its title, content, answer count and
 * view count. The creation date is formatted by DateUtils.formatFriendlyDateTime.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.hybx_lib.util.DateUtils;

import java.util.List;

public class WatchAnswerAdapter2 extends BaseRecyclerAdapter<ModuleBarWatchAnswer.DataBean> {

    /**
     * The list is a raw type here, so its element types are not checked when the adapter is built.
     */
    public WatchAnswerAdapter2(Context context, int layoutId, List list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(ViewHolder holder, ModuleBarWatchAnswer.DataBean bean, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title_ask_search);
        TextView tvContent = holder.getView(R.id.tv_content_ask_search);
        TextView tvViewed = holder.getView(R.id.tv_viewed_ask_search);
        TextView tvAnswered = holder.getView(R.id.tv_answered_ask_search);
        TextView tvTime = holder.getView(R.id.tv_time_ask_search);

        tvTitle.setText(bean.getTitle());
        tvContent.setText(bean.getContent());
        // Each count follows a fixed label and a space and is shown as its string form.
        tvAnswered.setText("回答 " + bean.getCommentCount());
        tvViewed.setText("浏览 " + bean.getReadCount());
        tvTime.setText(DateUtils.formatFriendlyDateTime(bean.getCreateDate()));
    }
}
