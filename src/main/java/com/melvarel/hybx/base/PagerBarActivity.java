/*
 * Adds a paged RecyclerView list to BaseBarActivity: initLayout sets a fixed layout, and initData
 * gives the list a vertical LinearLayoutManager, registers this activity as loading listener and
 * calls initPagerData. Pull-to-refresh resets currentPage to 0 and calls refreshData. Load-more
 * calls loadMoreData only while currentPage < totalPages. Both counters are only read here, so
 * subclasses set them.
 */
package com.melvarel.hybx.base;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public abstract class PagerBarActivity extends BaseBarActivity implements PRecyclerView.LoadingListener {

    protected int currentPage, totalPages;
    @BindView(R.id.ll_comment_pager_fragment)
    RelativeLayout llComment;
    @BindView(R.id.recyclerView_pager_fragment)
    public PRecyclerView mRecyclerView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.layout_pager_bar_activity);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingListener(this);
        initPagerData();
    }

    @Override
    public void onRefresh() {

        currentPage = 0;
        refreshData();
    }

    @Override
    public void onLoadMore() {
        if (currentPage < totalPages) {
            loadMoreData();
        }
    }

    protected void showCommentBar(int visibility) {

        llComment.setVisibility(visibility);
    }

    @OnClick(R.id.ll_comment_pager_fragment)
    public void clickComment() {
        onCommentClick();
    }

    protected void onCommentClick() {

    }


    /**
     * Ends the list's loading state and marks it as having no more data once currentPage reaches
     * totalPages; for example, 3 of 3 sets noMore, while 2 of 3 does not.
     */
    protected void finishLoading() {

        mRecyclerView.loadComplete();
        if (currentPage > totalPages || currentPage == totalPages) {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * 分享按钮统一
     */
    @OnClick(R.id.iv_share)
    public void share() {
        onShareRequested();
    }

    protected abstract void initPagerData();

    protected abstract void refreshData();

    protected abstract void loadMoreData();

    protected abstract void onShareRequested();
}
