/*
 * Binds each row of the user's topic list and handles its like button. convert fills the author,
 * city, source, title, body capped at five lines, comment and like counts, a friendly time, and
 * the same comma-based choice between a picture grid, one picture or none. The like icon and text
 * colour follow isThumbUp, and a tap on like, once the login check passes, builds request
 * parameters and calls toggleThumbUp. That method posts them and, on a success code, updates every
 * item in the adapter's data with the matching article id and then redraws the whole list, so the
 * screen changes only after the server replies.
 */
package com.melvarel.hybx.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rx.Observer;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleHomePageTopic;
import com.melvarel.hybx.helper.ImageGridHelper;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.ValidateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的话题适配器
 */

public class HomePageTopicAdapter extends BaseRecyclerAdapter<ModuleHomePageTopic.DataBean> {

    /**
     * Passed to the login check in the like handler.
     */
    private final Activity activity;

    public HomePageTopicAdapter(Activity activity, int layoutId, List<ModuleHomePageTopic.DataBean> datas) {
        super(activity, layoutId, datas);
        this.activity = activity;
    }

    /* 填充单个view */
    @Override
    public void convert(ViewHolder holder, final ModuleHomePageTopic.DataBean topic, final int position) {
        ModuleHomePageTopic.DataBean.UserBean user = topic.getUser();
        ImageView icon = (ImageView) holder.getView(R.id.image_icon_watch_group);
        TextView name = (TextView) holder.getView(R.id.tv_topic_name);  //昵称
        TextView city = (TextView) holder.getView(R.id.tv_topic_city);  //城市
        TextView tv_where=(TextView)holder.getView(R.id.tv_topic_where);
        TextView title = (TextView) holder.getView(R.id.tv_topic_title);
        TextView body = (TextView) holder.getView(R.id.tv_topic_body);
        TextView timeview = (TextView) holder.getView(R.id.tv_time_group);
        TextView like = (TextView) holder.getView(R.id.tv_like_group);
        TextView comment = (TextView) holder.getView(R.id.tv_comment_group);
        FrameLayout fl_flag = (FrameLayout) holder.getView(R.id.fl_pic_container);
        ImageView pic = (ImageView) holder.getView(R.id.iv_pic_watch_answer);

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.iv_topic_pic);
        RelativeLayout picLayout = (RelativeLayout) holder.getView(R.id.rl_pic_layout_item_watch_group);  //单图的容器
        TextView bigPicFlagTv = (TextView) holder.getView(R.id.tv_pic_flag_item_watch_group); //长图的Flag

        // A new three-column grid manager is set on every bind.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        /* 头像加载 */
        ImageLoader2.loadAvatar(context, user.getUserImage(), icon);
        name.setText(user.getUserName());

        Navigator.setUserInformationClick(name, context, user.getPkSid() + "");
        Navigator.setUserInformationClick(icon, context, user.getPkSid() + "");

        /* 标题和内容 */
        ValidateUtils.setFormattedText(title, topic.getTitle());
        ValidateUtils.setFormattedText(body, topic.getContent());
        /* 城市和来源 */
        city.setText(user.getCity());
        tv_where.setText(topic.getSourceName());
        /*最多显示行数*/
        body.setMaxLines(5);
        /*评论，点赞数*/
        comment.setText(topic.getCommentCount());
        /*时间*/
        timeview.setText(DateUtils.formatFriendlyDateTime(topic.getCreateDate()));

        // Only "1" counts as liked and gets the green icon with the minor colour; any other value
        // gets the grey icon. Both branches run so a recycled row does not keep the previous
        // topic's look.
        if (topic.getIsThumbUp().equals("1")) {
            DensityUtils.setDrawable(like, context.getResources().getDrawable(R.drawable.icon_like_green_small));
            like.setTextColor(context.getResources().getColor(R.color.minor));
        }else {
            DensityUtils.setDrawable(like,context.getResources().getDrawable(R.drawable.icon_like_grey_small));
            like.setTextColor(context.getResources().getColor(R.color.grey_88));
        }
        like.setText(topic.getSupportCount());

        String pic_url = topic.getTitleImage();
        String pic_height = topic.getImageHeight();
        String pic_width = topic.getImageWidth();

        /*图片加载*/
        if (!TextUtils.isEmpty(pic_url)) {
            fl_flag.setVisibility(View.VISIBLE);
            if (pic_url.contains(",")) {
                recyclerView.setVisibility(View.VISIBLE);
                picLayout.setVisibility(View.GONE);
                ImageGridHelper.showGrid(context, pic_url, recyclerView);
            } else {
                recyclerView.setVisibility(View.GONE);
                picLayout.setVisibility(View.VISIBLE);
                ImageGridHelper.showImage(context, pic_url, pic, pic_width, pic_height, bigPicFlagTv);
            }
        } else {
            fl_flag.setVisibility(View.GONE);
        }

        /*点赞处理*/
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the check fails no request is made and nothing on screen changes.
                if (UserManager.getInstance().checkLoginOrRedirect(activity, R.string.operate_after_login)) {
                    HashMap<String, String> params = new HashMap<>();
                    // The userId parameter carries the token from UserManager.
                    params.put("userId", UserManager.getInstance().getToken());
                    params.put("articleId", topic.getPkSid() + "");

                    String isThumbUp = topic.getIsThumbUp();
                    // The target flips the current state: "1" becomes "0", any other value becomes
                    // "1".
                    String targetThumbUp = isThumbUp.equals("1") ? "0" : "1";
                    // isThumbUp and isDelete both carry the current state, not the target; a liked
                    // topic sends "1" for both and expects to end up at "0".
                    params.put("isThumbUp", isThumbUp);
                    params.put("isDelete", isThumbUp);

                    toggleThumbUp(params, position, targetThumbUp);
                }
            }
        });
    }

    /**
     * Posts the like change. On an error, or any code other than 10000, nothing changes on screen.
     * On success, the item with the posted article id takes the new state and the server's count.
     */
    private void toggleThumbUp(final HashMap<String, String> params, final int position, final String targetThumbUp) {
        // The parameters are passed as a raw Map and onNext casts each emission to ModuleCommon.
        DataRepository.getInstance().postCommonRecord((Map) params).subscribe(new Observer() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                handleResult((ModuleCommon) o);
            }

            private void handleResult(ModuleCommon result) {
                // Only code 10000 changes anything; any other code leaves the data and the screen
                // as they were.
                if (result.getCode() == 10000) {
                    // Matching is by article id across all items rather than by the given
                    // position, so every entry for the same article is updated.
                    for (ModuleHomePageTopic.DataBean item : HomePageTopicAdapter.this.data) {
                        if (!params.get("articleId").equals(item.getPkSid() + "")) {
                            continue;
                        }
                        item.setIsThumbUp(targetThumbUp);
                        // The like count comes from the server's reply, not from adding or
                        // subtracting one locally.
                        item.setSupportCount(result.getThumbUpCount());
                    }

                    // Redraws every row, which reapplies icon, colour and count from the updated
                    // beans.
                    HomePageTopicAdapter.this.notifyDataSetChanged();
                }
            }
        });
    }
}
