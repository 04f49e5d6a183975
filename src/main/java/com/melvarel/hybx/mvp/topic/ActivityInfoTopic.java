/*
 * Shows a topic article: title, introduction, header image, banner sections in a RecyclerView,
 * comment count, and like and favorite controls. The article id comes from the launching Intent;
 * the presenter builds requests from it and reports back through onInfoTopicArrived, onLikeSuccess
 * and onCollectSuccess. Like and favorite state are kept locally as "1" or "0" strings. They are
 * seeded from the loaded topic and flipped only after the server accepts a change, so the screen
 * mirrors the last confirmed state.
 */
package com.melvarel.hybx.mvp.topic;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.BannerSectionAdapter;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleInfoTopic;
import com.melvarel.hybx.mvp.comment.ActivityCommentsList;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityInfoTopic extends ToolBarActivity implements InfoTopicContract.InfoTopicView {
    @BindView(R.id.tv_title_info_topic)
    TextView tvTitle;
    @BindView(R.id.tv_content_info_topic)
    TextView tvContent;
    @BindView(R.id.iv_pic_info_topic)
    ImageView ivPic;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_comment_num_info_topic)
    TextView tvCommentNum;
    @BindView(R.id.iv_like_num_info_topic)
    ImageView ivLikeNum;
    @BindView(R.id.tv_like_num_info_topic)
    TextView tvLikeNum;

    private InfoTopicPresenter presenter;
    private BannerSectionAdapter adapter;
    private ArrayList<ModuleInfoTopic.WatchBarSubjectDtoBean.BannerListBean> banners = new ArrayList<>();
    private GoodsDetailParams args;
    /**
     * "1" means favorited; null until the topic loads, then flipped by onCollectSuccess.
     */
    private String collectState;
    /**
     * "1" means liked; seeded by onInfoTopicArrived and flipped by onLikeSuccess.
     */
    private String likeState;
    /**
     * Its title shows the action the next tap will perform.
     */
    private MenuItem collectMenuItem;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_info_topic);
    }

    @Override
    protected void initData() {
        toolbar.inflateMenu(R.menu.menu_collection);
        // Index 0 picks the first item of menu_collection; its title is later rewritten to reflect
        // the favorite state.
        collectMenuItem = toolbar.getMenu().getItem(0);

        toolbar.setTitle("专题");
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.icon_more));
        toolbar.setOnMenuItemClickListener(new MenuItemClickListener());
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void initViews() {
        presenter = new InfoTopicPresenter();
        args = presenter.getInfoTopicArgs(getIntent());
        // attachView calls configRecyclerView, so the adapter exists before the load below can
        // deliver banners.
        presenter.attachView(this, subscriptions);

        // args comes from the Intent and is dereferenced here, so the screen needs a
        // GoodsDetailParams under toActivityInfoTopic to start.
        HashMap<String, String> map = presenter.buildInfoTopicArgs(args.articleId);
        presenter.loadInfoTopic(map);
    }

    @Override
    public void configRecyclerView() {
        adapter = new BannerSectionAdapter(this, R.layout.item_info_topic, banners);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onInfoTopicArrived(ModuleInfoTopic topic) {
        ModuleInfoTopic.WatchBarSubjectDtoBean infoTopic = topic.getWatchBarSubjectDto();

        tvTitle.setText(infoTopic.getTitle());
        tvContent.setText("导语：" + infoTopic.getIntroduction());

        String bannerImage = infoTopic.getBannerImage();
        // Only the first entry of a comma-separated list is shown, e.g. "a.jpg,b.jpg" loads
        // "a.jpg"; a single URL is used as it is.
        if (bannerImage.contains(",")) {
            String image = bannerImage.split(",")[0];
            ImageLoader2.loadImageCenterCrop(this, image, R.drawable.pic_holder_3_2, ivPic);
        } else {
            ImageLoader2.loadImageCenterCrop(this, bannerImage, R.drawable.pic_holder_3_2, ivPic);
        }
        tvCommentNum.setText(infoTopic.getCommentCount() + "");

        // Appends to the list the adapter was built with, then refreshes the adapter.
        banners.addAll(infoTopic.getBannerList());
        adapter.notifyDataSetChanged();

        collectState = infoTopic.getIsCollection();
        // The title names the next action: "1" (favorited) shows 取消收藏, which removes the favorite;
        // any other value shows 收藏.
        String collectTitle = collectState.equals("1") ? "取消收藏" : "收藏";
        collectMenuItem.setTitle(collectTitle);

        likeState = infoTopic.getIsThumbUp();
        //判断是否点赞,初始化点赞图标.
        if (likeState.equals("1")) {
            ivLikeNum.setImageDrawable(getResources().getDrawable(R.drawable.icon_like_red));
            tvLikeNum.setTextColor(getResources().getColor(R.color.red));
        } else {
            ivLikeNum.setImageDrawable(getResources().getDrawable(R.drawable.icon_like_grey));
            tvLikeNum.setTextColor(getResources().getColor(R.color.grey_88));
        }
        tvLikeNum.setText(infoTopic.getSupportCount());
    }

    @OnClick(R.id.rl_comment_info_topic)
    public void showCommentDialog() {
        presenter.openCommentPost(this, args.articleId);
    }

    @OnClick(R.id.ll_comment_photos)
    public void toCommentPage() {
        Bundle bundle = new Bundle();
        bundle.putString("articleId", args.articleId);

        Navigator.startActivityWithExtras(this, ActivityCommentsList.class, bundle);
    }

    @OnClick(R.id.ll_like_photos)
    public void likeThePhotos() {
        // Sends the like state as it stands before the tap; a null map means no user id was
        // available, so nothing is sent.
        HashMap<String, String> map = presenter.buildLikeArgs(this, args.articleId, likeState);
        if (map != null) {
            presenter.likeTopic(map);
        }
    }

    @Override
    public void onCollectSuccess() {
        //点击后收集状态与服务器同步
        boolean collect = collectState.equals("0");
        collectState = collect ? "1" : "0";
        String collectMsg = collect ? "取消收藏" : "收藏";
        collectMenuItem.setTitle(collectMsg);

        showMsg("操作成功");
    }

    /**
     * 点击更新点赞数量界面
     */
    @Override
    public void onLikeSuccess(ModuleCommon like) {
        // Toggles the icon, colour and likeState together; the count shown comes from the server
        // reply, not from local arithmetic.
        if (likeState.equals("1")) {
            ivLikeNum.setImageDrawable(getResources().getDrawable(R.drawable.icon_like_grey));
            tvLikeNum.setTextColor(getResources().getColor(R.color.grey_88));
            likeState = "0";
        } else {
            ivLikeNum.setImageDrawable(getResources().getDrawable(R.drawable.icon_like_red));
            tvLikeNum.setTextColor(getResources().getColor(R.color.red));
            likeState = "1";
        }
        tvLikeNum.setText(like.getThumbUpCount());
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    private class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_settings:
                    // This local args shadows the activity's field, hence
                    // ActivityInfoTopic.this.args for the article id. The current collectState is
                    // sent, and a null map (not logged in) sends nothing.
                    HashMap<String, String> args = presenter.buildCollectArgs(ActivityInfoTopic.this,
                            ActivityInfoTopic.this.args.articleId, collectState);
                    if (args != null) {
                        presenter.collectTopic(args);
                    }
                    break;
            }
            // Returning false reports the click as not consumed.
            return false;
        }
    }
}
