/*
 * Shows one group topic with its paged comments, and lets the reader like, collect, share, report
 * and reply. initPagerData reads the topic parameters from the launching intent and attaches a
 * DetailGroupPresenter, which calls back configRecyclerView and then addGroupDetailView; the first
 * of these already starts the detail and comment loads. Results come back through the
 * DetailGroupView callbacks, which fill the header views and the comments list. collectState and
 * thumbUpState hold the current "1"/"0" flags; they are sent to the presenter as they stand and
 * flipped locally only in the success callbacks. Draft text arrives and leaves as EventMessage
 * payloads.
 */
package com.melvarel.hybx.mvp.detail.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.ArticleCommentsAdapter;
import com.melvarel.hybx.base.PagerBarActivity;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleInfoDetailComments;
import com.melvarel.hybx.data.module.ModuleTopicDetail;
import com.melvarel.hybx.helper.ImageGridHelper;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.mvp.share.ActivityShare;
import com.melvarel.hybx.mvp.tabwatch.ActivityReport;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.LoginGuard;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.ValidateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ActivityDetailGroup extends PagerBarActivity implements
        OnItemClickListener, DetailGroupContract.DetailGroupView {
    @BindView(R.id.tv_comment_detail_info)
    TextView tvComment; // 发评论按钮
    @BindView(R.id.tv_comment_detail_info1)
    TextView tvCommentDraft; // 评论草稿

    private DetailGroupPresenter presenter;

    /**
     * Backing list shared with commentAdapter; onGroupCommentsArrived clears it for page 0 and
     * appends later pages, and onItemClick indexes it with an offset of two.
     */
    private ArrayList<ModuleInfoDetailComments.DataBean> comments = new ArrayList<>();
    private ArticleCommentsAdapter commentAdapter;

    private TextView tvTopicName;
    private TextView tvTopicCity;
    private ImageView ivElite;
    private TextView tvTopicWhere;
    private TextView tvTopicBody;
    private TextView tvTime;
    private TextView tvLike;
    private TextView tvTopicTitle;
    private TextView tvCommentGroup;
    private TextView tvCommentInfo;
    private ImageView ivUserIcon;
    private RecyclerView rvPics;
    private FrameLayout flPicContainer;
    private RelativeLayout rlPicLayout;
    private ImageView ivPic;

    /**
     * Read from the intent in initPagerData; its articleId keys every request, its title fills the
     * toolbar, its name labels the analytics page and its number is echoed back in the like event.
     */
    private GoodsDetailParams groupInfo;
    /**
     * Collection flag as a "1" or "0" string, first set from the detail response and flipped by
     * collectSuccess; it is sent unchanged as isCollection in the collect request.
     */
    private String collectState;
    /**
     * Like flag, "1" meaning liked; set from the detail response, sent as isThumbUp by likeArticle
     * and flipped by likeSuccess.
     */
    private String thumbUpState;
    /**
     * Topic title from the detail response; it stays null until onGroupDetailArrived has run, so a
     * share before then carries no title.
     */
    private String title;

    private MenuItem collectMenuItem;
    /**
     * Comment draft received through event type 126 and handed out again as event type 127 when
     * state is saved; onResume uses it to choose between the comment button and the draft bar.
     */
    private String draft;
    private TextView tvPicFlag;

    @Override
    protected void initViews() {
        toolbar.inflateMenu(R.menu.menu_info_group);
        // Item 0 of menu_info_group is kept as the collect item whose title onGroupDetailArrived
        // and collectSuccess rewrite.
        collectMenuItem = toolbar.getMenu().getItem(0);
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.icon_more));
        toolbar.setOnMenuItemClickListener(new ToolbarMenuListener());
        titleTextCenter.setText(groupInfo.title);
    }

    /**
     * initViews dereferences groupInfo.title, so groupInfo must already be read here before
     * initViews runs.
     */
    @Override
    protected void initPagerData() {
        presenter = new DetailGroupPresenter();
        groupInfo = presenter.readGroupInfo(getIntent());
        // attach synchronously calls configRecyclerView, which already uses presenter and
        // groupInfo through refreshData, so both must be assigned before this call.
        presenter.attach(this, subscriptions);
    }


    @Override
    public void configRecyclerView() {
        // The adapter wraps the comments list itself, so changes made to that list show up after
        // notifyDataSetChanged.
        commentAdapter = new ArticleCommentsAdapter(this,
                R.layout.item_watch_answer_detail, comments, subscriptions);
        mRecyclerView.setAdapter(commentAdapter);
        // 列表配置
        refreshData();//加载数据
        showCommentBar(0);
        commentAdapter.setItemClickListener(this); //设置评论--项点击事件
        mRecyclerView.addItemDecoration(mRecyclerView.new DividerDecoration(
                ContextCompat.getDrawable(this, R.drawable.divider_common)));
    }

    /**
     * Inflates the topic header, adds it to the list and caches its child views;
     * onGroupDetailArrived writes into these fields, so this must have run before a detail result
     * is delivered. attach calls it right after configRecyclerView.
     */
    @Override
    public void addGroupDetailView() {
        // The content root is passed only so the inflated layout gets its layout params; false
        // keeps it from being attached there, because addHeaderView places it.
        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
        View view = LayoutInflater.from(this).inflate(
                R.layout.item_watch_group_detail_header, root, false);
        mRecyclerView.addHeaderView(view);
        tvTopicName = (TextView) view.findViewById(R.id.tv_topic_name);
        tvTopicCity = (TextView) view.findViewById(R.id.tv_topic_city); // 城市
        ivElite = (ImageView) view.findViewById(R.id.iv_elite_item_home_group); // 精英图标
        tvTopicWhere = (TextView) view.findViewById(R.id.tv_topic_where); // 来自
        tvTopicBody = (TextView) view.findViewById(R.id.tv_topic_body); // 内容
        tvTime = (TextView) view.findViewById(R.id.tv_time_group); // 时间
        tvLike = (TextView) view.findViewById(R.id.tv_like_group); // 赞数
        tvTopicTitle = (TextView) view.findViewById(R.id.tv_topic_title); // 标题
        tvCommentGroup = (TextView) view.findViewById(R.id.tv_comment_group); // 评论数
        ivUserIcon = (ImageView) view.findViewById(R.id.image_icon_watch_group); // 用户头像
        rvPics = (RecyclerView) view.findViewById(R.id.iv_topic_pic); // 图片列表
        flPicContainer = (FrameLayout) view.findViewById(R.id.fl_pic_container);
        ivPic = (ImageView) view.findViewById(R.id.iv_pic_watch_answer);
        tvCommentInfo = (TextView) view.findViewById(R.id.tv_comment_detail_info);
        rlPicLayout = (RelativeLayout) view.findViewById(R.id.rl_pic_layout_item_watch_group);
        tvPicFlag = (TextView) view.findViewById(R.id.tv_pic_flag_item_watch_group);
    }

    @Override
    protected void refreshData() {
        // Reloads the header detail and requests the comment page for the current currentPage;
        // onGroupCommentsArrived clears the list only when that page is 0.
        HashMap<String, String> articleParams = presenter.buildArticleParams(groupInfo.articleId); // 问题id
        presenter.loadDetail(articleParams); // 加载问题详情
        loadComments();
    }

    @Override
    protected void loadMoreData() {
        // The next page is requested with the currentPage value last copied from a comments
        // response.
        loadComments();
    }

    /**
     * 加载评论数据
     */
    private void loadComments() {

        // currentPage goes out as the start parameter with a fixed length of 20.
        HashMap<String, String> commentParams = presenter
                .buildCommentParams(currentPage, groupInfo.articleId);// 问题id
        presenter.loadComments(commentParams);
    }

    @Override
    public void onGroupDetailArrived(ModuleTopicDetail moduleTopicDetail) {

        ModuleTopicDetail.WatchBarDetailDtoBean detailDtoBean = moduleTopicDetail.getWatchBarDetailDto();
        title = detailDtoBean.getTitle();
        // Any isCollection value other than "1" is normalised to "0", so collectState holds only
        // "1" or "0" from here on.
        boolean isCollected = "1".equals(detailDtoBean.getIsCollection());
        collectState = isCollected ? "1" : "0";
        collectMenuItem.setTitle(isCollected ? "取消收藏" : "收藏");

        // The elite icon is only ever made visible here, never hidden, so its default visibility
        // comes from the layout.
        if ("1".equals(detailDtoBean.getElite())) {
            ivElite.setVisibility(View.VISIBLE);
        }
        String commentCount = detailDtoBean.getCommentCount();
        // Only the exact string "0" counts as empty; a count of "5" shows 全部评论（5）.
        boolean isEmpty = "0".equals(commentCount);
        tvCommentInfo.setText(isEmpty ? "暂无评论" : "全部评论（" + commentCount + "）");
        tvCommentInfo.setVisibility(View.VISIBLE);

        //设置用户名称和头像
        ModuleTopicDetail.WatchBarDetailDtoBean.UserBean user = detailDtoBean.getUser();
        tvTopicCity.setText(user.getCity()); // 城市
        tvTopicName.setText(user.getUserName()); // 用户名
        //加载头像
        ImageLoader2.loadAvatar(this, user.getUserImage(), ivUserIcon);
        // The user id is turned into a string by concatenation, so the name and the avatar get
        // click handlers for the same user id.
        Navigator.setUserInformationClick(tvTopicName, this, "" + user.getUserId());
        Navigator.setUserInformationClick(ivUserIcon, this, "" + user.getUserId());

        ValidateUtils.setTextContent(tvTopicBody, detailDtoBean.getContent()); // 内容
        tvTopicWhere.setText(detailDtoBean.getSourceName()); // 来自
        tvTopicTitle.setText(ValidateUtils.formatTitle(title));//标题
        tvCommentGroup.setText(detailDtoBean.getCommentCount()); // 评论

        // The server timestamp is parsed with the full pattern and shown without year and seconds.
        Date dbTime = DateUtils.parseDate(detailDtoBean.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
        String time = DateUtils.formatDate(dbTime, "MM-dd HH:mm");
        tvTime.setText(time);//更新时间

        // Three-column grid for the multi-image case; it is set up even when that grid ends up
        // hidden.
        rvPics.setLayoutManager(new GridLayoutManager(this, 3));
        String pic = detailDtoBean.getTitleImage();
        String imageHeight = detailDtoBean.getImageHeight();
        String imageWidth = detailDtoBean.getImageWidth();
        if (!TextUtils.isEmpty(pic)) {
            flPicContainer.setVisibility(View.VISIBLE);
            // A comma in titleImage means several images: a value with one comma goes to the grid
            // as two pictures, while a value without a comma goes to the single image view
            // together with its width, height and flag label.
            if (pic.contains(",")) { // 多张图
                rvPics.setVisibility(View.VISIBLE);
                rlPicLayout.setVisibility(View.GONE);
                ImageGridHelper.showGrid(this, pic, rvPics);
            } else { //一张图
                rvPics.setVisibility(View.GONE);
                rlPicLayout.setVisibility(View.VISIBLE);
                ImageGridHelper.showImage(this, pic, ivPic, imageWidth, imageHeight, tvPicFlag);
            }
        } else {
            flPicContainer.setVisibility(View.GONE); // 隐藏图片
        }

        thumbUpState = detailDtoBean.getIsThumbUp();
        // Only "1" counts as liked; any other value, including null, shows the grey icon.
        if ("1".equals(thumbUpState)) { // 已点赞
            DensityUtils
                    .setTopDrawable(tvLike, getResources().getDrawable(R.drawable.icon_like_green_small));
            tvLike.setTextColor(getResources().getColor(R.color.minor));
        } else {
            DensityUtils
                    .setTopDrawable(tvLike, getResources().getDrawable(R.drawable.icon_like_grey_small));
            tvLike.setTextColor(getResources().getColor(R.color.grey_88));
        }
        tvLike.setText(detailDtoBean.getSupportCount());


        // The listener is set again on every detail load; setOnClickListener replaces the previous
        // one, so one tap sends one request.
        tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeArticle();
            }
        });
    }

    /**
     * Sends the like flag as it stands, not the wanted new state; nothing is sent when LoginGuard
     * reports no login, and the icon and thumbUpState change only in likeSuccess after a response
     * code of 10000.
     */
    private void likeArticle() {
        if (LoginGuard.checkLoggedIn(this, "请登录后继续操作")) {
            HashMap<String, String> likeParams = presenter.buildLikeParams(this, groupInfo.articleId,
                    thumbUpState); // 问题id
            presenter.likeArticle(likeParams);
        }
    }

    @Override
    public void onGroupCommentsArrived(ModuleInfoDetailComments moduleComments) {
        // Page 0 replaces the list; any other page appends to it.
        if (currentPage == 0) { // 是否是第一页评论
            comments.clear();
        }
        comments.addAll(moduleComments.getData());
        commentAdapter.notifyDataSetChanged();
        // The page counters are taken from the response, so the next loadMoreData sends the
        // server's currentPage value as start.
        currentPage = moduleComments.getCurrentPage();
        totalPages = moduleComments.getTotalPage();
    }

    @Override
    public void refreshCompleted() {//刷新完成
        mRecyclerView.refreshComplete();
    }

    /**
     * 加载完成评论后调用
     */
    @Override
    public void loadCommentCompleted() {
        // Also reached when the comment load fails, so the pager's loading state ends after
        // success and failure alike.
        super.finishLoading();
    }

    //点击分享按钮触发的方法
    @Override
    protected void onShareRequested() {
        String url = "http://www.portal.example/view/luntan/wenba.html?articleId="
                + groupInfo.articleId;
        Bundle extras = new Bundle();
        extras.putString("url", url);
        extras.putString("title", title);
        Navigator.startActivityWithExtras(this, ActivityShare.class, extras);
        overridePendingTransition(R.anim.alpha_in, 0);
    }

    @Override
    public void collectSuccess() {
        // Flips collectState once the server accepted the request: "0" becomes "1" with the title
        // 取消收藏, and "1" becomes "0" with 收藏.
        boolean isCollected = "0".equals(collectState);
        collectState = isCollected ? "1" : "0";
        collectMenuItem.setTitle(isCollected ? "取消收藏" : "收藏");
        showToast("操作成功");
    }

    @Override
    public void loadingStart() {
        super.showLoading();
    }

    @Override
    public void loadingEnd() {
        super.showContent();
    }

    @Override
    public void likeSuccess(ModuleCommon result) {
        // Flips the local like state relative to what was sent: a "1" becomes "0" with the grey
        // icon, anything else becomes "1" with the green icon; the count shown is the server's
        // thumbUpCount.
        if ("1".equals(thumbUpState)) {
            DensityUtils
                    .setTopDrawable(tvLike, getResources().getDrawable(R.drawable.icon_like_grey_small));
            tvLike.setTextColor(getResources().getColor(R.color.grey_88));
            thumbUpState = "0";
        } else {
            DensityUtils
                    .setTopDrawable(tvLike, getResources().getDrawable(R.drawable.icon_like_green_small));
            tvLike.setTextColor(getResources().getColor(R.color.minor));
            thumbUpState = "1";
        }
        tvLike.setText(result.getThumbUpCount());
        // Event type 112 carries the new like state and count, with groupInfo.number as the
        // position, to whatever listens for that type.
        GoodsDetailParams detailParams = new GoodsDetailParams();
        detailParams.position = groupInfo.number;
        detailParams.articleId = groupInfo.articleId;
        detailParams.isThumbUp = thumbUpState;
        detailParams.supportCount = result.getThumbUpCount();
        postEvent(new EventMessage(112, detailParams));
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        // Type 104 carries a nested comment bean: its getOther value goes out as the comment id
        // and getFromUserId as the target user; a null payload is ignored, as is any type other
        // than 104 and 126.
        if (event.type == 104) {// 点击评论item(控制这个评论回复)
            ModuleInfoDetailComments.DataBean.CommentsBean comment
                    = (ModuleInfoDetailComments.DataBean.CommentsBean) event.payload;
            if (comment != null) {
                presenter.startReplyComment(this, groupInfo.articleId, comment.getOther() + "",
                        comment.getFromUserId()); // 去往评论页面
            }
        } else if (event.type == 126) {
            // Type 126 carries the draft string that onResume shows.
            draft = (String) event.payload;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Adapter positions are offset by two from the comments list, so position 2 is
        // comments[0]; positions below 2 have no entry. The comment's own pkSid and its user's
        // pkSid are passed on.
        ModuleInfoDetailComments.DataBean comment = comments.get(position - 2);
        presenter.startReplyComment(this, groupInfo.articleId, comment.getPkSid() + "",
                comment.getUser().getPkSid() + "");

    }

    @Override
    protected void onCommentClick() {
        presenter.startPostComment(this, groupInfo.articleId); // 跳转发表评论页面
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Post and reply launches both use request code 200, but only the result code is checked
        // here; 2200 reloads the whole list through refresh.
        if (resultCode == 2200) { // 在发表回复返回该页面后，刷新列表
            mRecyclerView.refresh();
        }
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    public void errorOccurred() {
        // After a failed detail load the base checks the network and prompts, then loadingEnd
        // switches back to the content view as the success path does.
        super.checkNetworkAndPrompt();
        loadingEnd();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Counterpart of event type 126: the current draft, possibly null, is handed out as type
        // 127 whenever state is saved.
        postEvent(new EventMessage(127, this.draft));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The draft bar replaces the comment button only while a non-empty draft exists.
        if (this.draft != null && !TextUtils.isEmpty(draft)) {
            tvComment.setVisibility(View.GONE);
            tvCommentDraft.setVisibility(View.VISIBLE);
            tvCommentDraft.setText("草稿：" + this.draft);
        } else {
            tvComment.setVisibility(View.VISIBLE);
            tvCommentDraft.setVisibility(View.GONE);
        }

        // onPause ends the page with the same "圈子：" name, so both strings must stay equal for the
        // pair to match.
        MobclickAgent.onPageStart("圈子：" + groupInfo.name);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("圈子：" + groupInfo.name);
    }

    /**
     * Dispatches the three toolbar items: collect, share and report.
     */
    class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_settings: //收藏
                    HashMap<String, String> collectParams = presenter.buildCollectParams(
                            ActivityDetailGroup.this, ActivityDetailGroup.this.groupInfo.articleId, collectState);
                    // null means buildCollectParams found no login and has already handled the
                    // redirect, so no request is sent.
                    if (collectParams != null) {
                        presenter.collectArticle(collectParams);
                    }
                    break;

                case R.id.action_share://分享
                    onShareRequested();
                    break;

                case R.id.action_report: {// 举报
                    Bundle bundle = new Bundle();
                    bundle.putString("articleId", groupInfo.articleId);
                    Navigator.startActivityWithExtras(ActivityDetailGroup.this, ActivityReport.class, bundle);
                    break;
                }
            }
            // Returns false for every item, including the handled ones.
            return false;
        }
    }
}
