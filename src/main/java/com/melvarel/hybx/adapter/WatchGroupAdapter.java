/*
 * Binds each group post in ModuleBarWatchGroup to a feed row with author avatar, name, city, elite
 * badge, source, title, content, time, counts, and either one image or an image grid. The avatar
 * and name both open the author's profile. Tapping the like count, once the login check passes,
 * posts a thumb-up record through DataRepository. On the success code, the bean with the same
 * article id gets the new flag and the server's count, and the list is redrawn.
 */
package com.melvarel.hybx.adapter;

import android.app.Activity;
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
import com.melvarel.hybx.data.module.ModuleBarWatchGroup;
import com.melvarel.hybx.data.module.ModuleCommon;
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
 * 首页-小组
 */
public class WatchGroupAdapter extends BaseRecyclerAdapter<ModuleBarWatchGroup.DataBean> {

    /**
     * This is the Activity handed to checkLoginOrRedirect in the like handler.
     */
    private final Activity activity;

    public WatchGroupAdapter(Activity activity, int layoutId, List<ModuleBarWatchGroup.DataBean> list) {
        super(activity, layoutId, list);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, final ModuleBarWatchGroup.DataBean bean, final int position) {
        // A null bean leaves the row's views as they were.
        if (bean == null) return;
        // user must be non-null. It fills the avatar, name and city, and its pkSid is the target
        // of both profile clicks.
        final ModuleBarWatchGroup.DataBean.UserBean user = bean.getUser();
        ImageView ivImage = (ImageView) holder.getView(R.id.image_icon_watch_group);
        TextView tvUserName = (TextView) holder.getView(R.id.tv_topic_name);
        TextView tvUserCity = (TextView) holder.getView(R.id.tv_topic_city);
        ImageView ivElite = (ImageView) holder.getView(R.id.iv_elite_item_home_group);
        TextView tvFrom = (TextView) holder.getView(R.id.tv_topic_where);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_topic_title);
        TextView tvContent = (TextView) holder.getView(R.id.tv_topic_body);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time_group);
        TextView tvSupport = (TextView) holder.getView(R.id.tv_like_group);
        TextView tvComment = (TextView) holder.getView(R.id.tv_comment_group);

        FrameLayout flPicContainer = (FrameLayout) holder.getView(R.id.fl_pic_container);
        ImageView ivSinglePic = (ImageView) holder.getView(R.id.iv_pic_watch_answer);
        RecyclerView rvGridPics = (RecyclerView) holder.getView(R.id.iv_topic_pic);
        RelativeLayout rlPicContainer = (RelativeLayout) holder.getView(R.id.rl_pic_layout_item_watch_group);
        TextView tvPicFlag = (TextView) holder.getView(R.id.tv_pic_flag_item_watch_group);


        tvContent.setTextIsSelectable(false);
        ImageLoader2.loadAvatar(context, user.getUserImage(), ivImage);
        tvUserName.setText(user.getUserName());
        Navigator.setUserInformationClick(tvUserName, context, user.getPkSid() + "");
        Navigator.setUserInformationClick(ivImage, context, user.getPkSid() + "");
        ValidateUtils.setTextSafely(tvTitle, bean.getTitle());
        ValidateUtils.setTextSafely(tvContent, bean.getContent());
        tvUserCity.setText(user.getCity());
        // Flags are strings compared with "1", so any other value, such as "0", counts as off. A
        // null flag is not allowed here.
        if (bean.getElite().equals("1")) {
            ivElite.setVisibility(View.VISIBLE);
        } else {
            ivElite.setVisibility(View.GONE);
        }

        tvFrom.setText(bean.getSourceName());
        tvContent.setMaxLines(5);
        tvComment.setText(bean.getCommentCount());
        tvTime.setText(DateUtils.formatFriendlyDateTime(bean.getCreateDate()));

        if (bean.getIsThumbUp().equals("1")) {
            // Each branch sets both the icon and the text colour, so a recycled row never keeps
            // the other state's look.
            DensityUtils.setLeftDrawable(tvSupport, context.getResources().getDrawable(R.drawable.icon_like_green_small));
            tvSupport.setTextColor(context.getResources().getColor(R.color.minor));
        } else {
            DensityUtils.setLeftDrawable(tvSupport, context.getResources().getDrawable(R.drawable.icon_like_grey_small));
            tvSupport.setTextColor(context.getResources().getColor(R.color.grey_88));
        }
        tvSupport.setText(bean.getSupportCount());

        final String titleImage = bean.getTitleImage();
        String imageHeight = bean.getImageHeight();
        String imageWidth = bean.getImageWidth();


//        显示主题图
        if (!TextUtils.isEmpty(titleImage)) {
            // Each branch sets visibility on both the grid and the single-image layout, so the two
            // never show together.
            flPicContainer.setVisibility(View.VISIBLE);
            if (titleImage.contains(",")) {//九宫格
                rvGridPics.setVisibility(View.VISIBLE);
                rlPicContainer.setVisibility(View.GONE);
                ImageGridHelper.showGrid(context, titleImage, rvGridPics);
            } else {//单图
                rvGridPics.setVisibility(View.GONE);
                rlPicContainer.setVisibility(View.VISIBLE);
                ImageGridHelper.showImage(context, titleImage, ivSinglePic, imageWidth, imageHeight, tvPicFlag);
            }
        } else {//无图
            flPicContainer.setVisibility(View.GONE);
        }

//      点赞
        tvSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless the login check passes. The check gets the Activity and a
                // message resource.
                if (UserManager.getInstance().checkLoginOrRedirect(activity, R.string.operate_after_login)) {

                    HashMap<String, String> map = new HashMap<>();
                    map.put("userId", UserManager.getInstance().getToken());
                    map.put("articleId", bean.getPkSid() + "");

                    // Both isThumbUp and isDelete carry the state before the tap, e.g. "1" for a
                    // liked item. The toggled value, "0" here, is kept only for the local update
                    // after a success response.
                    String originalState = bean.getIsThumbUp();
                    String newValue = originalState.equals("1") ? "0" : "1";
                    map.put("isThumbUp", originalState);
                    map.put("isDelete", originalState);

                    updateThumbUp(map, position, newValue);
                }
            }
        });
    }


    /**
     * Sends the record and, on success, applies value to the bean whose pkSid matches articleId.
     * The lookup runs when the response arrives, so it finds the item in data as it is at that
     * moment, not at the bound position.
     */
    private void updateThumbUp(HashMap<String, String> map, final int position, final String value) {
        final String articleId = map.get("articleId");
        // Because of the raw Map cast and the untyped Observer, onNext receives Object and casts
        // it to ModuleCommon.
        DataRepository.getInstance()
                .postCommonRecord((Map) map)
                .subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            // Errors and completion are not handled, so a failed request leaves the item's flag
            // and count unchanged.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                handleResult((ModuleCommon) o);
            }

            private void handleResult(ModuleCommon result) {
                // Only result code 10000 applies the change, and any other code leaves the item as
                // it was.
                if (result.getCode() == 10000) {
                    // Looks up the item by the article id sent in the request.
                    for (ModuleBarWatchGroup.DataBean dataBean : data) {
                        // pkSid is compared as text. The first match is updated and the loop stops
                        // there.
                        if (articleId.equals(dataBean.getPkSid() + "")) {
                            dataBean.setIsThumbUp(value);
                            // The count is taken from the response's thumbUpCount, not incremented
                            // locally.
                            dataBean.setSupportCount(result.getThumbUpCount());
                            notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
    }
}
