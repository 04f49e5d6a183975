package com.melvarel.hybx.widget;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

/**
 * Fragment holding one paged list. A pull or refresh() calls loadFirstPage() to load the
 * first page, reaching the end calls loadNextPage(); subclasses call finishLoading() when a
 * page has arrived.
 */
public abstract class PagerFragment extends BaseFragment implements PRecyclerView.LoadingListener {

    public PRecyclerView mRecyclerView;
    private FloatingActionButton fabTop;
    /** The login shortcut over the list; list screens that need no login hide it. */
    protected ImageView ivLogin;
    /** Shown instead of the list when a page comes back empty. */
    protected ImageView ivEmpty;
    /** Paging state the subclasses keep: the page last loaded and the page count the server reported. */
    protected int currentPage, totalPage;

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.layout_pager_fragment);
        mRecyclerView = (PRecyclerView) rootView.findViewById(R.id.recyclerView_pager_fragment);
        fabTop = (FloatingActionButton) rootView.findViewById(R.id.fab_pager_fragment);
        ivLogin = (ImageView) rootView.findViewById(R.id.iv_login_pager_fragment);
        ivEmpty = (ImageView) rootView.findViewById(R.id.iv_empty_pager_fragment);
    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setLoadingListener(this);
        bindViews();
    }

    /** Sets up adapter and presenter; runs once the list exists. */
    protected abstract void bindViews();

    /** Loads the first page. */
    protected abstract void loadFirstPage();

    /** Loads the page after the last one shown. */
    protected abstract void loadNextPage();

    @Override
    public void onRefresh() {
        // a refresh starts again from the first page (subclasses clear their rows at page 0)
        currentPage = 0;
        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /** Ends the running refresh or next-page load of the list. */
    protected void finishLoading() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    /** One-button message dialog (content, positive, negative labels and their callbacks). */
    protected void showMessageDialog(String content, String positiveText, String negativeText,
                                     MaterialDialog.SingleButtonCallback positiveCallback,
                                     MaterialDialog.SingleButtonCallback negativeCallback) {
        showDialog(content, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    /**
     * With true, a button appears once the list is scrolled past its first screen; tapping it
     * scrolls back to the top.
     */
    protected void toggleFabOnScroll(boolean enabled) {
        if (!enabled) {
            fabTop.hide();
            return;
        }
        fabTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView.scrollToPosition(0);
                fabTop.hide();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.computeVerticalScrollOffset() > recyclerView.getHeight()) {
                    fabTop.show();
                } else {
                    fabTop.hide();
                }
            }
        });
    }
}
