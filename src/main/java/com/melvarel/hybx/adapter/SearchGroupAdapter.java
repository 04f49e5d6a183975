/*
 * Binds a group search result to a row showing the author's name and avatar, the title, the source
 * name as a tag and a short creation date. The nested user bean must be non-null, because its name
 * and image are read without a check.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleBarWatchGroup;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.List;

public class SearchGroupAdapter extends BaseRecyclerAdapter<ModuleBarWatchGroup.DataBean> {

    public SearchGroupAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ModuleBarWatchGroup.DataBean item, int position) {
        ImageView avatarImageView = (ImageView) holder.getView(R.id.iv_avatar_item_search_group);
        TextView nameView = (TextView) holder.getView(R.id.tv_name_item_search_group);
        TextView tag = (TextView) holder.getView(R.id.tv_tag_item_search_group);
        TextView title = (TextView) holder.getView(R.id.tv_title_item_search_group);
        TextView time = (TextView) holder.getView(R.id.tv_time_item_search_group);

        ModuleBarWatchGroup.DataBean.UserBean userBean = item.getUser();
        nameView.setText(userBean.getUserName());
        title.setText(item.getTitle());
        tag.setText(item.getSourceName());
        ImageLoader2.loadAvatar(context, userBean.getUserImage(), avatarImageView);
        // createDate is parsed with the full pattern yyyy-MM-dd HH:mm:ss and reformatted to MM-dd,
        // so the row shows only the month and day.
        time.setText(DateUtils.formatDate(DateUtils.parseDate(item.getCreateDate(), "yyyy-MM-dd HH:mm:ss"), "MM-dd"));
    }
}
