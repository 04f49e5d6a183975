/*
 * Binds one article row inside a banner section: title, view and comment counts, up to two keyword
 * tags, a cover image, and a click that opens the article. convert fills the views from the bean
 * and hands the tag layout to bindTags, while image loading and navigation go through ImageLoader2
 * and Navigator.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleInfoTopic;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.util.List;

public class BannerArticleAdapter extends BaseRecyclerAdapter<ModuleInfoTopic
        .WatchBarSubjectDtoBean.BannerListBean.BannerArticleListBean> {

    private boolean expanded = false;

    /**
     * The list arrives untyped and is passed on to the base adapter; convert receives its items as
     * BannerArticleListBean.
     */
    public BannerArticleAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ModuleInfoTopic
            .WatchBarSubjectDtoBean.BannerListBean.BannerArticleListBean bean, int position) {
        ImageView ivIcon = holder.getView(R.id.iv_item_headlines_icon);
        TextView tvTitle = holder.getView(R.id.tv_item_headlines_title);
        TextView tvTag = holder.getView(R.id.tv_tag_recommend_common);
        TextView tvTag1 = holder.getView(R.id.tv_tag1_recommend_common);
        TextView tvViews = holder.getView(R.id.tv_item_headlines_views);
        TextView tvComments = holder.getView(R.id.tv_item_headlines_comments);
        tvTitle.setText(bean.getTitle());
        tvViews.setText("浏览" + bean.getReadCount());
        tvComments.setText("评论" + bean.getCommentCount());
        //标签
        bindTags(bean.getKeyTag(), tvTag, tvTag1);
        // The title image may hold several comma-separated entries, and only the first is loaded:
        // "a.jpg,b.jpg" loads "a.jpg". A value with no comma is loaded as it is.
        String titleImage = bean.getTitleImage();
        if (titleImage.contains(",")) {
            String[] strings = titleImage.split(",");
            ImageLoader2.loadImageFade(context, strings[0], R.drawable.pic_holder_3_2, ivIcon);
        } else {
            ImageLoader2.loadImageFade(context, titleImage, R.drawable.pic_holder_3_2, ivIcon);
        }
        // The listener is replaced on every bind, so a recycled row opens the article it currently
        // shows.
        holder.getView(R.id.rl_recommend_common_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openDetailByType(context, bean.getType(), bean.getPkSid() + "", bean.getTitle());
            }
        });
    }

    /**
     * The full-width comma is tried before the ASCII comma, so a string that holds both is split
     * only on the full-width one. A null or empty keyTag hides both tag views.
     */
    private void bindTags(String keyTag, TextView tvTag, TextView tvTag1) {
        if (!TextUtils.isEmpty(keyTag)) {
            if (keyTag.contains("，")) {
                // The -1 limit keeps trailing empty parts, so split always has at least two
                // entries here. For example, "a，" gives ["a",""], which shows "a" and hides the
                // second view. Any parts past the second, as in "a，b，c", are not shown.
                String[] split = keyTag.split("，", -1);
                tvTag.setText(split[0]);
                tvTag1.setText(split[1]);
                tvTag.setVisibility(View.VISIBLE);
                tvTag1.setVisibility(TextUtils.isEmpty(split[1]) ? View.GONE : View.VISIBLE);
            } else if (keyTag.contains(",")) {
                String[] split = keyTag.split(",", -1);
                tvTag.setText(split[0]);
                tvTag1.setText(split[1]);
                tvTag.setVisibility(View.VISIBLE);
                tvTag1.setVisibility(TextUtils.isEmpty(split[1]) ? View.GONE : View.VISIBLE);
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
    }
}
