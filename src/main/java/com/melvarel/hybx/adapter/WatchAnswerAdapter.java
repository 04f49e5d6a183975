/*
 * Binds one question card in a feed: author avatar, name and city with clicks to the user's page,
 * title, body, view and answer counts, a friendly time and the source name. When the question
 * carries a commenter's name, a preview of that answer with its like count is shown. The title
 * image field decides the picture area: nothing, a single sized image, or a three-column grid
 * built by ImageGridHelper.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;
import com.melvarel.hybx.helper.ImageGridHelper;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.ValidateUtils;

import java.util.List;

public class WatchAnswerAdapter extends BaseRecyclerAdapter<ModuleBarWatchAnswer.DataBean> {
    public WatchAnswerAdapter(Context context, int layoutId, List<ModuleBarWatchAnswer.DataBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ViewHolder holder, final ModuleBarWatchAnswer.DataBean question, int index) {
        ModuleBarWatchAnswer.DataBean.UserBean user = question.getUser();
        ImageView imageIcon = holder.getView(R.id.image_icon_item_watch_answer);
        TextView tvName = holder.getView(R.id.tv_name_item_watch_answer);
        TextView tvCity = holder.getView(R.id.tv_city_item_watch_answer);
        ImageView ivElite = holder.getView(R.id.iv_elite_item_watch_answer);
        TextView tvFrom = holder.getView(R.id.tv_from_item_watch_answer);
        TextView tvTitle = holder.getView(R.id.tv_title_item_watch_answer);
        TextView tvBody = holder.getView(R.id.tv_body_item_watch_answer);
        // The body text is made non-selectable on every bind.
        tvBody.setTextIsSelectable(false);
        TextView tvAnswerName = holder.getView(R.id.tv_answername_item_watch_answer);
        TextView tvAnswerLike = holder.getView(R.id.tv_answerlike_item_watch_answer);
        TextView tvAnswerBody = holder.getView(R.id.tv_answerbody_item_watch_answer);
        TextView tvViews = holder.getView(R.id.tv_views_item_watch_answer);
        TextView tvAnswer = holder.getView(R.id.tv_answer_item_watch_answer);
        final TextView tvTime = holder.getView(R.id.tv_time_item_watch_answer);
        FrameLayout fl = holder.getView(R.id.fl_flag);
        final ImageView ivPic = holder.getView(R.id.iv_pic_watch_answer);
        final ImageView view_flag = holder.getView(R.id.view_flag);
        final RecyclerView recyclerview = holder.getView(R.id.recyclerview);
        // The grid is three columns wide and gets a new layout manager on each bind.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerview.setLayoutManager(gridLayoutManager);
        RelativeLayout rlAnswerBody = holder.getView(R.id.rl_answerbody_item_watch_answer);
        RelativeLayout rlSinglePic = holder.getView(R.id.rl_pic_layout_item_watch_answer);
        final TextView tvFlag = holder.getView(R.id.tv_pic_flag_item_watch_answer);

        //加载图片
        ImageLoader2.loadAvatar(context, user.getUserImage(), imageIcon);
        //加载名称
        tvName.setText(user.getUserName());
        //点击名称跳转
        Navigator.setUserInformationClick(tvName, context, user.getPkSid() + "");
        Navigator.setUserInformationClick(imageIcon, context, user.getPkSid() + "");

        ValidateUtils.setText(tvTitle, question.getTitle());
        ValidateUtils.setText(tvBody, question.getContent());
        tvCity.setText(user.getCity());
        // Both counters are plain fixed labels followed by the number.
        tvViews.setText("浏览 " + question.getReadCount());
        tvAnswer.setText("回答 " + question.getCommentCount() + "");
        tvTime.setText(DateUtils.formatFriendlyDateTime(question.getCreateDate()));
        String sourceName = question.getSourceName();
        // Commas in the source name become spaces, e.g. "a,b" shows as "a b".
        tvFrom.setText(sourceName.contains(",") ? sourceName.replace(",", " ") : sourceName);
        // The answer preview appears only when a commenter's name is present; its content is
        // passed through ValidateUtils.format.
        if (!TextUtils.isEmpty(question.getCommentUserName())) {
            view_flag.setVisibility(View.VISIBLE);
            rlAnswerBody.setVisibility(View.VISIBLE);
            tvAnswerName.setText(question.getCommentUserName() + "   回答");
            tvAnswerBody.setText(ValidateUtils.format(question.getCommentContent()));
            tvAnswerLike.setText(question.getCommentSupportCount());
        } else {
            rlAnswerBody.setVisibility(View.GONE);
            // The flag becomes INVISIBLE rather than GONE, so it still takes up its space when
            // there is no answer.
            view_flag.setVisibility(View.INVISIBLE);
        }
        String titleImage = question.getTitleImage();
        String imageHeight = question.getImageHeight();
        String imageWidth = question.getImageWidth();
        if (!TextUtils.isEmpty(titleImage)) {
            fl.setVisibility(View.VISIBLE);
            // A comma means several image URLs, which go to the grid; a single URL uses the sized
            // image view.
            if (titleImage.contains(",")) {
                recyclerview.setVisibility(View.VISIBLE);
                rlSinglePic.setVisibility(View.GONE);
                ImageGridHelper.showGrid(context, titleImage, recyclerview);
            } else {
                recyclerview.setVisibility(View.GONE);
                rlSinglePic.setVisibility(View.VISIBLE);
                // Width and height are passed as the server's strings, along with the flag label
                // for the helper to fill.
                ImageGridHelper.showImage(context, titleImage, ivPic, imageWidth, imageHeight, tvFlag);
            }
        } else {
            // With no title image the whole picture frame is removed.
            fl.setVisibility(View.GONE);
        }
    }
}
