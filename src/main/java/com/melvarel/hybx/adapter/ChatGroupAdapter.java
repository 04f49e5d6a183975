/*
 * Binds each ModuleChatGroupList.TalkingBarAttentionDtosBean to one recycler row, showing the tag
 * name, the member count and the post count, each count after a fixed label. It also shows a cover
 * image loaded through ImageLoader2 with a square placeholder. The constructor only hands context,
 * layout id and list to BaseRecyclerAdapter, and all per-row work happens in convert.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleChatGroupList;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.List;

/**
 * 聊天-圈子
 */
public class ChatGroupAdapter extends BaseRecyclerAdapter<ModuleChatGroupList.TalkingBarAttentionDtosBean> {
    public ChatGroupAdapter(Context context, int layoutId, List<ModuleChatGroupList.TalkingBarAttentionDtosBean> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(ViewHolder holder, ModuleChatGroupList.TalkingBarAttentionDtosBean bean, int position) {
        ImageView imagePic = holder.getView(R.id.item_chat_group_pic);
        TextView tvName = holder.getView(R.id.item_chat_group_name);
        TextView tvPeopleNum = holder.getView(R.id.item_chat_group_peoplenum);
        TextView tvTopicNum = holder.getView(R.id.item_chat_group_topicnum);
        tvName.setText(bean.getTagName());
        tvPeopleNum.setText("人数：" + bean.getUserCount());
        tvTopicNum.setText("帖子：" + bean.getPostsCount());
        // Starts a load of the whole tagImage string. The branch below then starts a second load
        // into the same view.
        ImageLoader2.loadImage(context, bean.getTagImage(),R.drawable.pic_holder_1_1, imagePic);
        String tagImage = bean.getTagImage();
        // tagImage must not be null here. A comma means it holds several images and only the first
        // is loaded, e.g. "a.jpg,b.jpg" loads "a.jpg".
        if (tagImage.contains(",")) {
            String[] imageIcons = tagImage.split(",");
            ImageLoader2.loadImage(context, imageIcons[0], R.drawable.pic_holder_1_1, imagePic);
        } else {
            ImageLoader2.loadImage(context, bean.getTagImage(), R.drawable.pic_holder_1_1, imagePic);
        }

    }
}
