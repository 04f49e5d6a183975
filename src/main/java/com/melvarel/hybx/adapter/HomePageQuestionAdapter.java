/*
 * Binds each row of the user's question list: the author's avatar and name (both open the user's
 * profile), city, source, title, body, read and answer counts, a friendly time, an optional
 * preview of an answer, and optional pictures. The picture area depends on whether titleImage
 * contains a comma: several URLs fill a three-column grid, one URL fills a single image sized from
 * the width and height strings, and an empty value hides the whole picture frame. A long press on
 * the row opens a dialog, and picking any entry copies the question text to the clipboard.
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
import com.melvarel.hybx.data.module.ModuleHomePageQuestion;
import com.melvarel.hybx.helper.ImageGridHelper;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ToastUtil2;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.ValidateUtils;

import java.util.List;

/**
 * 我的提问适配器
 */

public class HomePageQuestionAdapter extends BaseRecyclerAdapter<ModuleHomePageQuestion.DataBean> {

    public HomePageQuestionAdapter(Context context, int layoutId, List<ModuleHomePageQuestion.DataBean> datas) {
        super(context, layoutId, datas);
    }

    /* 填充单个view */
    @Override
    public void convert(ViewHolder holder, final ModuleHomePageQuestion.DataBean question, int position) {
        // The author comes as the answer model's user bean; avatar, name, city and profile id all
        // come from it.
        final ModuleBarWatchAnswer.DataBean.UserBean user = question.getUser();
        ImageView icon = (ImageView) holder.getView(R.id.image_icon_item_watch_answer);
        TextView name = (TextView) holder.getView(R.id.tv_name_item_watch_answer);
        TextView city = (TextView) holder.getView(R.id.tv_city_item_watch_answer);
        TextView from = (TextView) holder.getView(R.id.tv_from_item_watch_answer);
        TextView title = (TextView) holder.getView(R.id.tv_title_item_watch_answer);
        TextView body = (TextView) holder.getView(R.id.tv_body_item_watch_answer);
        TextView answer_name = (TextView) holder.getView(R.id.tv_answername_item_watch_answer);
        TextView answer_like = (TextView) holder.getView(R.id.tv_answerlike_item_watch_answer);
        TextView answer_body = (TextView) holder.getView(R.id.tv_answerbody_item_watch_answer);
        TextView views = (TextView) holder.getView(R.id.tv_views_item_watch_answer);
        TextView answer = (TextView) holder.getView(R.id.tv_answer_item_watch_answer);
        TextView timeview = (TextView) holder.getView(R.id.tv_time_item_watch_answer);
        FrameLayout fl_flag = (FrameLayout) holder.getView(R.id.fl_flag);
        ImageView pic = (ImageView) holder.getView(R.id.iv_pic_watch_answer);
        ImageView view_flag = (ImageView) holder.getView(R.id.view_flag);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview);
        // A new three-column GridLayoutManager is set on every bind, so a recycled row's nested
        // grid always gets a fresh one.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        RelativeLayout answerBodyLl = (RelativeLayout) holder.getView(R.id.rl_answerbody_item_watch_answer);
        RelativeLayout picLl = (RelativeLayout) holder.getView(R.id.rl_pic_layout_item_watch_answer);
        TextView bigPicFlagTv = (TextView) holder.getView(R.id.tv_pic_flag_item_watch_answer);


        /* 头像加载 */
        ImageLoader2.loadAvatar(context, user.getUserImage(), icon);
        name.setText(user.getUserName());
        // The profile id is the numeric pkSid turned into a string, and the name and the avatar
        // get the same handler.
        Navigator.setUserInformationClick(name, context, user.getPkSid() + "");
        Navigator.setUserInformationClick(icon, context, user.getPkSid() + "");

        /* 问题标题和描述 */
        ValidateUtils.setFormattedText(title, question.getTitle());
        ValidateUtils.setFormattedText(body, question.getContent());

        /* 城市和来源 */
        city.setText(user.getCity());
        views.setText("浏览 " + question.getReadCount());
        answer.setText("回答 " + question.getCommentCount());
        timeview.setText(DateUtils.formatFriendlyDateTime(question.getCreateDate()));
        String sourceName = question.getSourceName();
        // A source such as "a,b,c" is shown as "a b c"; the contains test only skips replace when
        // there is no comma.
        if (sourceName.contains(",")) sourceName = sourceName.replace(",", " ");
        from.setText(sourceName);

        /*回复内容*/
        if (!TextUtils.isEmpty(question.getCommentUserName())) {
            view_flag.setVisibility(View.VISIBLE);
            answerBodyLl.setVisibility(View.VISIBLE);
            answer_name.setText(question.getCommentUserName() + "   回答");
            answer_body.setText(ValidateUtils.format(question.getCommentContent()));
            answer_like.setText(question.getCommentSupportCount());
        } else {
            answerBodyLl.setVisibility(View.GONE);
            view_flag.setVisibility(View.INVISIBLE);
        }

        /*数据*/
        String pic_url = question.getTitleImage();
        String pic_height = question.getImageHeight();
        String pic_width = question.getImageWidth();

        // A null or empty URL hides the whole picture frame, grid and single image alike.
        if (!TextUtils.isEmpty(pic_url)) {
            fl_flag.setVisibility(View.VISIBLE);
            // A comma means several URLs, which go to the grid; a single URL goes to the
            // single-image layout.
            if (pic_url.contains(",")) {
                recyclerView.setVisibility(View.VISIBLE);
                picLl.setVisibility(View.GONE);
                ImageGridHelper.showGrid(context, pic_url, recyclerView);
            } else {
                recyclerView.setVisibility(View.GONE);
                picLl.setVisibility(View.VISIBLE);
                // Width and height go through as strings; ImageGridHelper sizes the image from
                // them and is also given the big-picture flag view.
                ImageGridHelper.showImage(context, pic_url, pic, pic_width, pic_height, bigPicFlagTv);
            }
        } else {
            fl_flag.setVisibility(View.GONE);
        }

/*item长点击*/
        holder.getView(R.id.rl_root_item_home_page_question).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                new MaterialDialog.Builder(context)
                        .items(R.array.operation)
                        .itemsColor(context.getResources().getColor(R.color.primary))
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                IntentUtils.copyToClipboard(context,question.getContent());
                                ToastUtil2.showToast(context,"复制成功");
                            }
                        })
                        .show();
                // Returning true consumes the long press.
                return true;
            }
        });

    }
}
