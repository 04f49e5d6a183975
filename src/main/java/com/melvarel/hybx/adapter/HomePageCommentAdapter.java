/*
 * Fills each row of the user's comment list with the comment time, the comment text, and the title
 * of the item it belongs to in the origin field. Content and title pass through
 * ValidateUtils.format. The time is parsed with the full "yyyy-MM-dd HH:mm:ss" pattern and shown
 * as "MM-dd HH:mm".
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleHomePageComment;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.utils.ValidateUtils;

import java.util.List;

/**
 * 我的评论适配器
 */

public class HomePageCommentAdapter extends BaseRecyclerAdapter<ModuleHomePageComment.DataBean> {
    public HomePageCommentAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    /* 填充单个view */
    @Override
    public void convert(ViewHolder holder, ModuleHomePageComment.DataBean data, int position) {
        LinearLayout root = (LinearLayout) holder.getView(R.id.ll_root_item_homepage_comment);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time_item_home_page_comment);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content_item_home_page_comment);
        TextView tv_origin = (TextView) holder.getView(R.id.tv_origin_item_home_page_comment);

        tv_time.setText(DateUtils.formatDate(DateUtils.parseDate(data.getCreateDate(), "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm"));
        tv_content.setText(ValidateUtils.format(data.getContent()));
        // The origin field shows the title of the item the comment belongs to, not the comment
        // itself.
        tv_origin.setText(ValidateUtils.format(data.getTitle()));
    }



}
