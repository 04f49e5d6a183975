/*
 * Binds one recommended article on a detail page: title, view and comment counts, up to two
 * keyword tags, an image chosen by article type, and a click that opens the article through
 * Navigator. Tags are parsed like BannerArticleAdapter.bindTags, but split has no limit here, so
 * trailing empty parts are dropped.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleInfoDetail;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.util.List;

public class RecommendArticleAdapter extends BaseRecyclerAdapter<ModuleInfoDetail.WatchBarDetailDtoBean.RecommendArticlesBean> {

    public RecommendArticleAdapter(Context context, int layoutId, List<ModuleInfoDetail.WatchBarDetailDtoBean.RecommendArticlesBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ModuleInfoDetail.WatchBarDetailDtoBean.RecommendArticlesBean bean, int position) {
        TextView tvTitle = holder.getView(R.id.tv_item_headlines_title);
        ImageView ivIcon = holder.getView(R.id.iv_item_headlines_icon);
        TextView tvViews = holder.getView(R.id.tv_item_headlines_views);
        TextView tvComments = holder.getView(R.id.tv_item_headlines_comments);
        TextView tvTime = holder.getView(R.id.tv_item_headlines_time);
        TextView tvTag = holder.getView(R.id.tv_tag_recommend_common);//标签1
        TextView tvTag1 = holder.getView(R.id.tv_tag1_recommend_common);//标签2
        tvTitle.setText(bean.getTitle());
        tvViews.setText("浏览 " + bean.getReadCount());
        tvComments.setText("评论 " + bean.getCommentCount());
        // The full-width comma is tried before the ASCII one, so only the first separator type
        // found is used.
        String keyTag = bean.getKeyTag();
        if (!TextUtils.isEmpty(keyTag)) {
            if (keyTag.contains("，")) {
                // Without a limit, trailing empty parts are dropped. "a，" gives ["a"], so the
                // second tag is hidden. "，b" gives ["","b"], which shows an empty first tag and
                // "b". "，" alone gives an empty array, which the length checks turn into empty
                // text.
                String[] split = keyTag.split("，");
                tvTag.setText(split.length > 0 ? split[0] : "");
                tvTag1.setText(split.length > 1 ? split[1] : "");
                tvTag.setVisibility(View.VISIBLE);
                tvTag1.setVisibility(split.length > 1 ? View.VISIBLE : View.GONE);
            } else if (keyTag.contains(",")) {
                String[] split = keyTag.split(",");
                tvTag.setText(split.length > 0 ? split[0] : "");
                tvTag1.setText(split.length > 1 ? split[1] : "");
                tvTag.setVisibility(View.VISIBLE);
                tvTag1.setVisibility(split.length > 1 ? View.VISIBLE : View.GONE);
            } else {
                // With no separator, the whole string becomes the only tag.
                tvTag.setText(keyTag);
                tvTag.setVisibility(View.VISIBLE);
                tvTag1.setVisibility(View.GONE);
            }
        } else {
            tvTag.setVisibility(View.GONE);
            tvTag1.setVisibility(View.GONE);
        }
        //10002、10003 类型取标签图，其余取标题图
        String type = bean.getType();
        // Either image field goes through ValidationUtils.firstImage before it reaches the
        // loader.
        String img = (type.equals("10002") || type.equals("10003")) ? ValidationUtils.firstImage(bean.getTagImage()) : ValidationUtils.firstImage(bean.getTitleImage());
        ImageLoader2.loadImage(context, img, R.drawable.pic_holder_3_2, ivIcon);
        // The listener is replaced on each bind, so a recycled row opens the article it currently
        // shows.
        holder.getView(R.id.rl_recommend_common_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openDetailByType(context, bean.getType(), bean.getPkSid() + "", bean.getTitle());
            }
        });
    }
}
