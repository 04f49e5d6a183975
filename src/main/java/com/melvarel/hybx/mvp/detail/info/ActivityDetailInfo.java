/*
 * Shows one article with its like and dislike counts, a source line, recommended articles and a
 * paged comment list, and lets the user like, dislike, collect, share, comment or reply.
 * initPagerData builds the presenter, parses the article arguments from the intent and attaches;
 * attach then calls getRes, configRecyclerView (which starts the first load) and addHeader.
 * Requests go out through the presenter and come back through the contract callbacks, which update
 * the header views and the comments list shared with the adapter. The thumbUpFlag, thumbDownFlag
 * and collectFlag strings are seeded from the detail response and flipped locally after each
 * successful action, and the next request sends them as they stand.
 */
package com.melvarel.hybx.mvp.detail.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.InfoCommentsAdapter;
import com.melvarel.hybx.adapter.RecommendArticleAdapter;
import com.melvarel.hybx.base.PagerBarActivity;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleInfoDetail;
import com.melvarel.hybx.data.module.ModuleInfoDetailComments;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.mvp.share.ActivityShare;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.DividerItemDecoration3;
import com.melvarel.hybx.x5.X5WebView;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityDetailInfo extends
        PagerBarActivity implements View.OnClickListener, OnItemClickListener,
        ActivityDetailContract.ActivityDetailView {

    /**
     * addHeader looks these up inside the inflated list header, not at content level. They stay
     * null until attach has run addHeader.
     */
    X5WebView webView;

    TextView titleText;
    TextView sourceText;
    TextView likeCountText;
    TextView dislikeCountText;
    TextView commentCountText;
    TextView bodyText;
    ImageView likeIcon;
    ImageView dislikeIcon;

    private GoodsDetailParams articleArgs;
    private ActivityDetailPresenter presenter;
    private Context context = this;

    private InfoCommentsAdapter commentAdapter;
    /**
     * This is the backing list handed to InfoCommentsAdapter. It is only cleared and appended in
     * place, then the adapter is notified, so the adapter always sees this same list.
     */
    private ArrayList<ModuleInfoDetailComments.DataBean> comments = new ArrayList<>();

    /**
     * getRes caches these colors and icons for the selected state (minor color, green icon) and
     * the unselected state (grey) of the like and dislike rows.
     */
    private int minorColor;
    private int greyColor;
    private Drawable likeGreenIcon;
    private Drawable likeGreyIcon;
    private Drawable dislikeGreenIcon;
    private Drawable dislikeGreyIcon;

    String articleTitle;
    /**
     * These hold the server's "1"/"0" strings, where "1" means the current user has already liked,
     * disliked or collected. They are compared with equals, so onInfoDetailArrived must set them
     * before the like, dislike or collect paths read them.
     */
    String thumbUpFlag;
    String thumbDownFlag;
    String collectFlag;
    /**
     * This is the first toolbar menu item, retitled to follow collectFlag.
     */
    private MenuItem collectMenuItem;

    private RecyclerView recommendRecyclerView;
    private CardView recommendCard;

    /**
     * This is the plain label in the bottom comment bar. onResume swaps in tvCommentDraft whenever
     * a draft is held.
     */
    @BindView(R.id.tv_comment_detail_info)
    TextView tvComment;
    @BindView(R.id.tv_comment_detail_info1)
    TextView tvCommentDraft;

    /**
     * Holds unsent comment text received in a type-126 event. onSaveInstanceState posts it back in
     * a type-127 event.
     */
    private String draftComment;

    /**
     * Reads articleArgs, so the intent must already have been parsed by initPagerData.
     */
    @Override
    protected void initViews() {
        toolbar.inflateMenu(R.menu.menu_info_detail);
        // onInfoDetailArrived and collectSuccess retitle getItem(0), so the collect entry must
        // stay first in menu_info_detail.
        collectMenuItem = toolbar.getMenu().getItem(0);
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.icon_more));
        toolbar.setOnMenuItemClickListener(new ToolbarMenuListener());
        titleTextCenter.setText(articleArgs.title);
    }

    @Override
    protected void initPagerData() {
        // Order matters here. presenter and articleArgs must exist before attach, because attach
        // calls configRecyclerView, which at once builds request params from both.
        presenter = new ActivityDetailPresenter();
        articleArgs = presenter.parseArticleArgs(getIntent());
        presenter.attach(this, subscriptions);
    }

    @Override
    public void getRes() {
        minorColor = getResources().getColor(R.color.minor);
        greyColor = getResources().getColor(R.color.grey_ab);
        likeGreenIcon = getResources().getDrawable(R.drawable.icon_like_green_small);
        likeGreyIcon = getResources().getDrawable(R.drawable.icon_like_grey);
        dislikeGreenIcon = getResources().getDrawable(R.drawable.icon_shit_green);
        dislikeGreyIcon = getResources().getDrawable(R.drawable.icon_shit_grey);
    }

    @Override
    public void configRecyclerView() {
        commentAdapter = new InfoCommentsAdapter(
                this, R.layout.item_watch_answer_detail, comments, subscriptions);
        mRecyclerView.setAdapter(commentAdapter);
        // Starts the first detail and comment requests as soon as the adapter is in place.
        refreshData();
        mRecyclerView.addItemDecoration(mRecyclerView.new DividerItemDecoration(
                ContextCompat.getDrawable(this, R.drawable.divider_common)));
        showCommentBar(0);
        commentAdapter.setItemClickListener(this);
    }

    @Override
    public void addHeader() {
        final ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
        // The header is inflated against the content root with attachToRoot false, so its layout
        // params resolve but the list, not the root, holds the view.
        final View header = LayoutInflater.from(this).inflate(R.layout.include_activity_watch_headlines_detail, root, false);
        mRecyclerView.addHeaderView(header);

        titleText = (TextView) header.findViewById(R.id.tv_title_info_detail);
        sourceText = (TextView) header.findViewById(R.id.tv_des_info_detail);
        bodyText = (TextView) header.findViewById(R.id.tv_body_watch_headlines_detail);
        webView = (X5WebView) header.findViewById(R.id.webview_detail);
        likeIcon = (ImageView) header.findViewById(R.id.iv_like_detail_info);
        likeCountText = (TextView) header.findViewById(R.id.tv_like_detail_info);
        dislikeIcon = (ImageView) header.findViewById(R.id.iv_dislike_detail_info);
        dislikeCountText = (TextView) header.findViewById(R.id.tv_dislike_detail_info);
        commentCountText = (TextView) header.findViewById(R.id.tv_comment_detail_info);

        recommendRecyclerView = (RecyclerView) header.findViewById(R.id.recyclerView_recommend_detail_info);
        recommendCard = (CardView) header.findViewById(R.id.card_recomment_detail_info);
        recommendRecyclerView.addItemDecoration(new DividerItemDecoration3(
                ContextCompat.getDrawable(this, R.drawable.divider_common)));

        // Both rows share onClick, which dispatches on the view id.
        header.findViewById(R.id.rl_like_detail_info).setOnClickListener(this);
        header.findViewById(R.id.rl_dislike_detail_info).setOnClickListener(this);
    }

    @Override
    protected void refreshData() {
        // Reloads the detail and then the comment page for whatever currentPage holds.
        // onInfoCommentsArrived clears the list only when that page is 0.
        HashMap<String, String> params = presenter.buildArticleParams(articleArgs.articleId);
        presenter.loadDetail(params);
        loadCommentPage();
    }

    @Override
    protected void loadMoreData() {
        loadCommentPage();
    }

    private void loadCommentPage() {
        // onInfoCommentsArrived overwrites currentPage from each response, so load-more sends the
        // page number the server last reported.
        HashMap<String, String> params = presenter.buildCommentParams(currentPage, articleArgs.articleId);
        presenter.loadComments(params, true);
    }

    /**
     * Fills the header from the detail DTO, shows the recommendations and seeds the three action
     * flags. A comment count of "0" shows a no-comments label instead of the total.
     */
    @Override
    public void onInfoDetailArrived(ModuleInfoDetail module) {
        ModuleInfoDetail.WatchBarDetailDtoBean detail = module.getWatchBarDetailDto();
        articleTitle = detail.getTitle();
        titleText.setText(detail.getTitle());
        RichText.from(detail.getContent()).into(bodyText);
        dislikeCountText.setText(detail.getDownCount() + "人踩");
        likeCountText.setText(detail.getSupportCount() + "人赞");

        String time = DateUtils.formatFriendlyDate(detail.getCreateDate());
        String source = detail.getSourceName();
        // Commas are stripped from the source name, so "A,B" is shown as "AB".
        source = source.replace(",", "");

        sourceText.setText("来源：" + source + "    " + time);

        String commentCount = detail.getCommentCount();
        commentCountText.setText(commentCount.equals("0") ? "暂无评论" : "全部评论（" + commentCount + "）");
        collectFlag = detail.getIsCollection();
        collectMenuItem.setTitle(collectFlag.equals("1") ? "取消收藏" : "收藏");

        String isThumbUp = detail.getIsThumbUp();  // 赞
        String isDown = detail.getIsDown();  // 踩
        thumbUpFlag = isThumbUp;
        // Only the exact string "1" counts as liked or disliked; any other value shows the grey
        // state.
        boolean liked = isThumbUp.equals("1");
        likeCountText.setTextColor(liked ? minorColor : greyColor);
        likeIcon.setImageDrawable(liked ? likeGreenIcon : likeGreyIcon);

        boolean disliked = isDown.equals("1");
        dislikeCountText.setTextColor(disliked ? minorColor : greyColor);
        dislikeIcon.setImageDrawable(disliked ? dislikeGreenIcon : dislikeGreyIcon);

        thumbUpFlag = detail.getIsThumbUp();
        thumbDownFlag = detail.getIsDown();

        ArrayList<ModuleInfoDetail.WatchBarDetailDtoBean.RecommendArticlesBean> recommendArticles = detail.getRecommendArticles();
        showRecommendArticles(recommendArticles);
    }

    private void showRecommendArticles(ArrayList<ModuleInfoDetail.WatchBarDetailDtoBean.RecommendArticlesBean> recommendArticles) {
        // An empty list hides the recommendation card. Otherwise each detail response installs a
        // fresh LinearLayoutManager and adapter.
        if (recommendArticles.size() > 0) {
            recommendCard.setVisibility(View.VISIBLE);
            recommendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            recommendRecyclerView.setAdapter(new RecommendArticleAdapter(
                    this, R.layout.item_recommend_common, recommendArticles));
        } else {
            recommendCard.setVisibility(View.GONE);
        }
    }


    /**
     * Page 0 replaces the list and later pages append to it. Paging state then comes from the
     * response; for example, currentPage 2 with totalPage 5 still leaves pages for
     * loadCommentCompleted to allow.
     */
    @Override
    public void onInfoCommentsArrived(ModuleInfoDetailComments module) {
        if (currentPage == 0) comments.clear();
        comments.addAll(module.getData());
        commentAdapter.notifyDataSetChanged();

        currentPage = module.getCurrentPage();
        totalPages = module.getTotalPage();
    }


    /**
     * Like and dislike exclude each other. A like is refused with a toast while thumbDownFlag is
     * "1", and a dislike while thumbUpFlag is "1". Null params mean no user id was obtained, so no
     * request is sent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_like_detail_info:
                if ("1".equals(thumbDownFlag)) {
                    showMsg("您已经踩过");
                    return;
                }
                HashMap<String, String> likeParams = presenter.buildLikeParams(this, articleArgs.articleId, thumbUpFlag);
                if (likeParams != null) presenter.likeArticle(likeParams);
                break;
            case R.id.rl_dislike_detail_info:
                if ("1".equals(thumbUpFlag)) {
                    showMsg("您已经赞过");
                    return;
                }
                HashMap<String, String> dislikeParams = presenter.buildDislikeParams(this, articleArgs.articleId, thumbDownFlag);
                if (dislikeParams != null) presenter.dislikeArticle(dislikeParams);
                break;
            default:
                break;
        }
    }

    /**
     * Flips the like state locally: a previous "0" becomes "1" with the green icon, and any other
     * value becomes "0" with the grey one. The count shown is taken from the server response, not
     * incremented here.
     */
    @Override
    public void likeThePostSuccess(ModuleCommon m) {
        boolean liked = thumbUpFlag.equals("0");
        likeCountText.setTextColor(liked ? minorColor : greyColor);
        likeIcon.setImageDrawable(liked ? likeGreenIcon : likeGreyIcon);
        thumbUpFlag = liked ? "1" : "0";
        likeCountText.setText(m.getThumbUpCount() + "人赞");
    }

    /**
     * Mirrors likeThePostSuccess for thumbDownFlag and the dislike icon and count.
     */
    @Override
    public void dislikeThePostSuccess(ModuleCommon m) {
        boolean disliked = thumbDownFlag.equals("0");
        dislikeCountText.setTextColor(disliked ? minorColor : greyColor);
        dislikeIcon.setImageDrawable(disliked ? dislikeGreenIcon : dislikeGreyIcon);
        thumbDownFlag = disliked ? "1" : "0";
        dislikeCountText.setText(m.getThumbUpCount() + "人踩");
    }

    @Override
    public void loadingStart() {
        super.showLoading();
    }

    @Override
    public void loadingEnd() {
        super.showContent();
    }

    /**
     * Appends the article id to a fixed base URL and passes it to ActivityShare with the title
     * from the last detail response. articleTitle stays null until that response has arrived.
     */
    @Override
    protected void onShareRequested() {
        String shareUrl = "http://www.share-site.example/view/luntan/wenba.html?articleId=";
        shareUrl = shareUrl + articleArgs.articleId;

        String title = articleTitle;

        Bundle params = new Bundle();
        params.putString("url", shareUrl);
        params.putString("title", title);

        Navigator.startActivityWithExtras(this, ActivityShare.class, params);
        overridePendingTransition(R.anim.alpha_in, 0);
    }

    /**
     * Flips collectFlag: "0" becomes "1", and any other value becomes "0". The menu title switches
     * between its uncollect and collect labels to match.
     */
    @Override
    public void collectSuccess() {
        boolean collect = collectFlag.equals("0");
        collectFlag = collect ? "1" : "0";
        collectMenuItem.setTitle(collect ? "取消收藏" : "收藏");
        super.showToast("操作成功");
    }

    @Override
    public void refreshCompleted() {
        mRecyclerView.refreshComplete();
    }

    /**
     * Runs after both a completed comment stream and an error. With currentPage 3 and totalPages
     * 3, or currentPage above the total, the list stops offering load-more.
     */
    @Override
    public void loadCommentCompleted() {
        // Check if there is no more data
        if (currentPage > totalPages || currentPage == totalPages)
            mRecyclerView.setNoMore(true);
    }

    /**
     * Opens a new-comment editor with request code 200. A result code of 2200 in onActivityResult
     * refreshes the list.
     */
    @Override
    protected void onCommentClick() {
        presenter.openCommentEditor(this, articleArgs.articleId);
    }

    /**
     * Adapter positions count two header rows before the first comment, so position 2 maps to
     * comments index 0. A comment with no user is ignored; otherwise the reply editor gets the
     * comment id and its author's id as strings.
     */
    @Override
    public void onItemClick(View v, int position) {
        // offset for the list's header rows
        ModuleInfoDetailComments.DataBean comment = comments.get(position - 2);

        if (comment == null) return;
        if (comment.getUser() == null) return;

        presenter.openReplyEditor(this, articleArgs.articleId, "" + comment.getPkSid(), "" + comment.getUser().getPkSid());
    }

    /**
     * A type-104 event carries a nested comment and opens the reply editor with its other value
     * and its sender id. A type-126 event carries draft text, which onResume shows. Other types
     * are ignored.
     */
    @Override
    protected void onEventReceived(EventMessage event) {
        if (event.type == 104) {
            ModuleInfoDetailComments.DataBean.CommentsBean bean = (ModuleInfoDetailComments.DataBean.CommentsBean) event.payload;
            if (bean != null) {
                presenter.openReplyEditor(this, articleArgs.articleId, "" + bean.getOther(), bean.getFromUserId());
            }
        } else if (event.type == 126) {
            draftComment = (String) event.payload;
        }
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    /**
     * Ends the loading state here too, because an RxJava stream that errors never reaches
     * onCompleted, which is where loadDetail normally ends loading.
     */
    @Override
    public void errorOccurred() {
        super.checkNetworkAndPrompt();
        loadingEnd();
    }

    /**
     * Only result code 2200 from a launched screen triggers a full refresh, which reloads both the
     * detail and the comments.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2200) {
            mRecyclerView.refresh();
        }
    }

    /**
     * Posts the current draft, possibly null, as a type-127 event each time state is saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        postEvent(new EventMessage(127, draftComment));
    }

    /**
     * The draft line replaces the plain comment label whenever a non-empty draft is held. The
     * analytics page name must match the one in onPause so that MobclickAgent can pair the start
     * and end.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (draftComment != null && !TextUtils.isEmpty(draftComment)) {
            tvComment.setVisibility(View.GONE);
            tvCommentDraft.setVisibility(View.VISIBLE);
            tvCommentDraft.setText("草稿：" + draftComment);
        } else {
            tvComment.setVisibility(View.VISIBLE);
            tvCommentDraft.setVisibility(View.GONE);
        }

        MobclickAgent.onPageStart("资讯：" + articleArgs.title);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("资讯：" + articleArgs.title);
    }

    /**
     * action_settings is the collect action; it sends the current collectFlag only when login
     * succeeds. Returning false reports the click as not consumed.
     */
    class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_settings:
                    HashMap<String, String> collectParams = presenter.buildCollectParams(
                            ActivityDetailInfo.this,
                            articleArgs.articleId,
                            collectFlag);
                    if (collectParams != null) presenter.collectArticle(collectParams);
                    break;
                case R.id.action_share:
                    onShareRequested();
                    break;
                default:
                    break;
            }
            return false;
        }
    }

}
