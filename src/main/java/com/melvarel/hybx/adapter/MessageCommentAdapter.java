/*
 * Binds one reminder row: avatar, user name, the original content, a shortened timestamp, and a
 * body whose look depends on displayType. The type is fixed for each adapter, so every row in one
 * list renders the same way.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleMessage;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.List;

public class MessageCommentAdapter extends BaseRecyclerAdapter<ModuleMessage.DataBean> {

    /**
     * Checked against "2" and "1" on each bind; any other value leaves the body view as it was.
     */
    private final String displayType;

    public MessageCommentAdapter(Context context, int layoutId, List datas, String displayType) {
        super(context, layoutId, datas);
        this.displayType = displayType;
    }

    @Override
    public void convert(ViewHolder holder, ModuleMessage.DataBean dataBean, int position) {
        ImageView ivHeader = holder.getView(R.id.avatar_image_view);
        TextView tvName = holder.getView(R.id.tv_name_message_comment);
        TextView tvTime = holder.getView(R.id.tv_time_message_comment);
        TextView tvComment = holder.getView(R.id.tv_content_message_comment);
        TextView tvOrigin = holder.getView(R.id.tv_origin_item_home_page_comment);
        //图片
        ImageLoader2.loadAvatar(context, dataBean.getIcon(), ivHeader);
        tvName.setText(dataBean.getUserName());
        tvOrigin.setText(dataBean.getOriginalContent());
        // The server time in "yyyy-MM-dd HH:mm:ss" is parsed and shown as "MM-dd HH:mm", which
        // drops the year and the seconds.
        tvTime.setText(DateUtils.formatDate(DateUtils.parseDate(dataBean.getCreateTime(),
                "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm"));
        if (displayType.equals("2")) {//点赞提醒
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_green_small);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; with empty bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvComment.setCompoundDrawables(drawable, null, null, null);
            tvComment.setText("+1");
            // setCompoundDrawablePadding takes pixels, so this is 15 px between icon and text.
            tvComment.setCompoundDrawablePadding(15);
            tvComment.setTextColor(Color.parseColor("#069c70"));
        } else if (displayType.equals("1")) {//评论提醒
            tvComment.setText(dataBean.getContent());
        }
    }
}
