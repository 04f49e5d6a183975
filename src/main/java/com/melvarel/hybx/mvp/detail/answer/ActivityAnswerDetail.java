/*
 * Shows a question detail screen: a header with the question, its author and its images, then a
 * paged list of answers, plus toolbar actions to collect, share and report. The activity reads the
 * article from its intent and hands itself to AnswerDetailPresenter, which builds the list and
 * header and runs the network requests. Results come back through the AnswerDetailView callbacks,
 * which fill the header fields and the shared comments list. The comments list, currentPage and
 * collectState are shared between those callbacks and the request builders. Replies and new
 * answers open a separate editor, and a comment draft moves in and out of the screen through
 * events.
 */
package com.melvarel.hybx.mvp.detail.answer;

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
import com.melvarel.hybx.data.module.ModuleInfoDetailComments;
import com.melvarel.hybx.data.module.ModuleTopicDetail;
import com.melvarel.hybx.helper.ImageGridHelper;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.mvp.share.ActivityShare;
import com.melvarel.hybx.mvp.tabwatch.ActivityReport;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.ValidateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 问答详情*
 */

public class ActivityAnswerDetail extends PagerBarActivity implements OnItemClickListener,
        AnswerDetailContract.AnswerDetailView {
    /**
     * Created in initPagerData; every request and editor launch goes through it, so it must exist
     * before any refresh or click.
     */
    private AnswerDetailPresenter presenter;
    /**
     * Comes from the launching intent and supplies the articleId used by every request, share link
     * and report.
     */
    private GoodsDetailParams article;
    private MenuItem collectMenuItem;
    private ArticleCommentsAdapter commentAdapter;
    /**
     * Backing list shared with commentAdapter: onAnswerCommentsArrived appends to it, and
     * onItemClick indexes into it.
     */
    private ArrayList<ModuleInfoDetailComments.DataBean> comments = new ArrayList<>();

    private TextView nameText;
    private TextView cityText;
    private TextView titleText;
    private TextView bodyText;
    private TextView viewsText;
    private TextView answerText;
    private TextView timeText;
    private TextView commentCountText;
    /**
     * Question title used for sharing; it stays null until the first detail response arrives.
     */
    private String title;
    /**
     * Holds "1" when the question is collected and "0" otherwise; it is sent with collect requests
     * and flipped by collectSuccess.
     */
    private String collectState;
    private ImageView avatarImage;
    private ImageView picImage;
    private TextView picFlagText;
    private RecyclerView picRecyclerView;
    private FrameLayout picContainer;
    private RelativeLayout picLayout;
    /**
     * Set by event 126 and posted out again by onSaveInstanceState; onResume shows it in place of
     * the plain comment prompt.
     */
    private String draft;//评论草稿
    /**
     * onResume shows either tvComment or tvCommentDraft, depending on whether a draft exists.
     */
    @BindView(R.id.tv_comment_detail_info) TextView tvComment;
    @BindView(R.id.tv_comment_detail_info1) TextView tvCommentDraft;

    @Override
    protected void initViews() {
        toolbar.inflateMenu(R.menu.menu_info_group);
        // The first item of the inflated menu is kept so that its title can switch between the
        // collect and uncollect labels.
        collectMenuItem = toolbar.getMenu().getItem(0);
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.icon_more));
        toolbar.setOnMenuItemClickListener(new ToolbarMenuListener());
        // Reads article, so article must already be set from the intent when initViews runs.
        titleTextCenter.setText(article.title);
    }

    @Override
    protected void initPagerData() {
        presenter = new AnswerDetailPresenter();
        // The article must be read before bindView, because bindView runs configRecyclerView,
        // whose refreshData reads article.articleId.
        article = presenter.getArticle(getIntent());
        presenter.bindView(this, subscriptions);
    }

    @Override
    public void configRecyclerView() {
        // The adapter shares the comments list, so later updates only need notifyDataSetChanged.
        commentAdapter = new ArticleCommentsAdapter(this, R.layout
                .item_watch_answer_detail, comments, subscriptions);
        mRecyclerView.setAdapter(commentAdapter);
        // The first detail and comment requests start here, before addHeader has looked up the
        // header views that onAnswerDetailArrived fills.
        refreshData();
        showCommentBar(0);
        commentAdapter.setItemClickListener(this);
        mRecyclerView.addItemDecoration(mRecyclerView.new DividerDecoration(ContextCompat.getDrawable(this,R.drawable.divider_common)));
    }

    @Override
    public void addHeader() {
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        // The content frame is passed only so the header gets layout params; attachToRoot is
        // false, so the header is added only through addHeaderView.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_watch_answer_detail_header,
                viewGroup, false);
        mRecyclerView.addHeaderView(headerView);

        nameText = (TextView) headerView.findViewById(R.id.tv_name_item_watch_answer);
        cityText = (TextView) headerView.findViewById(R.id.tv_city_item_watch_answer);
        bodyText = (TextView) headerView.findViewById(R.id.tv_body_item_watch_answer);
        timeText = (TextView) headerView.findViewById(R.id.tv_time_item_watch_answer);
        titleText = (TextView) headerView.findViewById(R.id.tv_title_item_watch_answer);
        viewsText = (TextView) headerView.findViewById(R.id.tv_views_item_watch_answer);
        answerText = (TextView) headerView.findViewById(R.id.tv_answer_item_watch_answer);
        commentCountText = (TextView) headerView.findViewById(R.id.tv_comment_detail_info);
        avatarImage = (ImageView) headerView.findViewById(R.id.image_icon_item_watch_answer);
        picImage = (ImageView) headerView.findViewById(R.id.iv_pic_watch_answer);
        picRecyclerView = (RecyclerView) headerView.findViewById(R.id.recyclerview);
        picContainer = (FrameLayout) headerView.findViewById(R.id.fl_flag);

        picLayout = (RelativeLayout) headerView.findViewById(R.id.rl_pic_layout_item_watch_answer);
        picFlagText = (TextView) headerView.findViewById(R.id.tv_pic_flag_item_watch_answer);

        //问答详情隐藏回答区域
        headerView.findViewById(R.id.rl_answerbody_item_watch_answer).setVisibility(View.GONE);
        // A very high line cap lets a long question body show practically in full.
        bodyText.setMaxLines(1000);
    }


    @Override
    protected void refreshData() {//加载详情数据和评论数据
        // Each refresh re-fetches the detail and also requests the comment page for the current
        // value of currentPage.
        HashMap<String, String> params = presenter.buildArticleParams(article.articleId);
        presenter.fetchDetail(params);

        loadComment();
    }

    @Override
    protected void loadMoreData() {
        loadComment();
    }

    /**
     * 加载评论数据
     */
    public void loadComment() {
        // currentPage is sent as the start value with a fixed page size of 20, so the first load
        // sends start=0.
        HashMap<String, String> params = presenter.buildCommentParams(currentPage, article.articleId);
        presenter.fetchComments(params);
    }


    @Override
    public void onAnswerDetailArrived(ModuleTopicDetail infoDetail) {
        ModuleTopicDetail.WatchBarDetailDtoBean detail = infoDetail.getWatchBarDetailDto();
        ModuleTopicDetail.WatchBarDetailDtoBean.UserBean user = detail.getUser();
        //收藏
        boolean collect = "1".equals(detail.getIsCollection());
        collectState = collect ? "1" : "0";
        collectMenuItem.setTitle(collect ? "取消收藏" : "收藏");
        //评论数
        commentCountText.setVisibility(View.VISIBLE);

        String commentCount = detail.getCommentCount();
        // A count of exactly "0" shows the no-answers text; any other string, for example "5",
        // shows the all-answers label with (5).
        boolean isCommentEmpty = "0".equals(commentCount);
        String commentCountFlag = isCommentEmpty ? "暂无回答" : "全部回答（" + commentCount + "）";

        commentCountText.setText(commentCountFlag);
        //title
        title = detail.getTitle();

        cityText.setText(user.getCity()); //用户城市

        String questionTitle = detail.getTitle();  //标题
        titleText.setText(ValidateUtils.formatText(questionTitle));


        String body = detail.getContent(); //描述
        bodyText.setText(ValidateUtils.formatText(body));

        viewsText.setText("浏览 " + detail.getReadCount());//浏览量
        answerText.setText("回答 " + detail.getCommentCount());//回答数

        String createDate = detail.getCreateDate();//时间
        // The server time is parsed as yyyy-MM-dd HH:mm:ss and shown without the year or seconds.
        Date date = DateUtils.parseDate(createDate, "yyyy-MM-dd HH:mm:ss");
        String displayDate = DateUtils.formatDate(date, "MM-dd HH:mm");
        timeText.setText(displayDate);

        nameText.setText(user.getUserName());

        ImageLoader2.loadAvatar(this, user.getUserImage(), avatarImage);//头像
        // The name and the avatar get the same click handler for this user id, which is turned
        // into a string by concatenation.
        Navigator.setUserInformationClick(nameText, this, "" + user.getUserId());
        Navigator.setUserInformationClick(avatarImage, this, "" + user.getUserId());

        //展示问答图片
        String titleImage = detail.getTitleImage();
        String imageHeight = detail.getImageHeight();
        String imageWidth = detail.getImageWidth();
        // A null or empty titleImage hides the whole picture area. A comma in it is treated as a
        // list of several images shown in a 3-column grid; otherwise a single image is sized from
        // the reported width and height.
        if (!TextUtils.isEmpty(titleImage)) {  //显示title图片
            picContainer.setVisibility(View.VISIBLE);
            if (titleImage.contains(",")) { //多图

                picRecyclerView.setVisibility(View.VISIBLE);
                picRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                picLayout.setVisibility(View.GONE);
                ImageGridHelper.showGrid(this, titleImage, picRecyclerView);
            } else {
                picRecyclerView.setVisibility(View.GONE);
                picLayout.setVisibility(View.VISIBLE);
                ImageGridHelper.showImage(this, titleImage, picImage, imageWidth, imageHeight, picFlagText);
            }
        } else {//无图
            picContainer.setVisibility(View.GONE);
        }

    }


    @Override
    public void onAnswerCommentsArrived(ModuleInfoDetailComments data) {
        // A currentPage of 0 marks a fresh load, so old comments are dropped before appending;
        // later pages append to what is already there.
        if (currentPage == 0) comments.clear();
        comments.addAll(data.getData());
        commentAdapter.notifyDataSetChanged();
        // The next start value comes from the server: if a response reports currentPage 1, the
        // next loadMoreData sends start=1.
        currentPage = data.getCurrentPage();
        totalPages = data.getTotalPage();
    }

    @Override
    public void refreshCompleted() {
        mRecyclerView.refreshComplete();
    }

    @Override
    public void loadCommentCompleted() {
        super.finishLoading();
    }


    @Override
    protected void onEventReceived(EventMessage event) {
        // A null payload is ignored; otherwise the reply editor opens on this article, aimed at
        // the comment carried by the event.
        if (event.type == 104) {//回复评论

            ModuleInfoDetailComments.DataBean.CommentsBean comment = (ModuleInfoDetailComments.DataBean
                    .CommentsBean) event.payload;
            if (comment != null) {
                String commentId = "" + comment.getOther();//评论ID
                String toUserId = comment.getFromUserId();//被评论人ID
                presenter.openReplyEditor(this, article.articleId, commentId, toUserId);
            }
        } else if (event.type == 126) {//记录草稿
            // Event 126 replaces any earlier draft with its payload; a null payload clears the
            // draft.
            draft = (String) event.payload;
        }
    }


    @Override
    public void onItemClick(View view, int layoutPosition) {//列表位置偏移2
        // Subtracts 2 from the layout position, so position 2 maps to comments.get(0); the reply
        // goes to that answer's author.
        ModuleInfoDetailComments.DataBean item = comments.get(layoutPosition - 2);
        String commentId = "" + item.getPkSid();
        String toUserId = "" + item.getUser().getPkSid();
        presenter.openReplyEditor(this, article.articleId, commentId, toUserId);
    }

    @Override
    protected void onCommentClick() {
        presenter.openCommentEditor(this, article.articleId); //文章评论
    }

    @Override
    protected void onShareRequested() {
        String baseUrlArticle = "http://www.forum.example/view/luntan/wenba.html?articleId=";
        // The shared link is the fixed base address plus articleId, and the title is whatever the
        // last detail response set.
        String url = baseUrlArticle + article.articleId;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        Navigator.startActivityWithExtras(this, ActivityShare.class, bundle);
        overridePendingTransition(R.anim.alpha_in, 0);
    }


    @Override
    public void collectSuccess() {
        // selected is true when the question was not collected, so a successful request flips the
        // state: "0" becomes "1" and the title switches to the uncollect label.
        boolean selected = "0".equals(collectState);
        collectState = selected ? "1" : "0";
        collectMenuItem.setTitle(selected ? "取消收藏" : "收藏");
        showToast("操作成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新列表数据
        if (resultCode == 2200) {
            // Only result code 2200 reloads the list, whatever the request code; both editors are
            // started with request code 200.
            mRecyclerView.refresh();
        }
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    public void errorOccurred() {
        super.checkNetworkAndPrompt();
        // Leaves the loading view after the network check so the screen does not stay stuck in the
        // loading state.
        showLoading(false);
    }

    @Override
    public void showLoading(boolean loading) {
        // true shows the base class loading view, and false switches back to the content.
        if (loading) {
            super.showLoading();
        } else {
            super.showContent();
        }
    }


    /**
     * Handles the three toolbar actions and returns false for every item.
     */
    private class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_settings: {  //收藏
                    // buildCollectParams returns null when the user is not logged in, and in that
                    // case nothing is sent.
                    HashMap<String, String> params = presenter.buildCollectParams(ActivityAnswerDetail.this,
                            article.articleId, collectState);
                    if (params != null) {
                        presenter.submitCollect(params);
                    }
                    break;
                }
                case R.id.action_share: // 分享
                    onShareRequested();
                    break;
                case R.id.action_report: { // 举报
                    Bundle bundle = new Bundle();
                    // The report screen receives only the article id.
                    bundle.putString("articleId", article.articleId);
                    Navigator.startActivityWithExtras(ActivityAnswerDetail.this, ActivityReport.class, bundle);
                    break;
                }
            }
            return false;
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {//activity进入后台时保存草稿
        super.onSaveInstanceState(outState);
        // Posts event 127 with the current draft, which may be null, after the base state has been
        // saved.
        postEvent(new EventMessage(127,draft));
    }
    @Override protected void onResume() {
        super.onResume();
        // A non-empty draft replaces the plain comment prompt with a prefixed preview of the
        // draft; otherwise the prompt is shown again.
        if(draft!=null&&!TextUtils.isEmpty(draft)){
            tvComment.setVisibility(View.GONE);
            tvCommentDraft.setVisibility(View.VISIBLE);
            tvCommentDraft.setText("草稿："+draft);
        }else{
            tvComment.setVisibility(View.VISIBLE);
            tvCommentDraft.setVisibility(View.GONE);
        }
        // Analytics page start and end are paired across onResume and onPause under the same name,
        // built from article.title.
        MobclickAgent.onPageStart("问答："+article.title);
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("问答："+article.title);
    }
}
