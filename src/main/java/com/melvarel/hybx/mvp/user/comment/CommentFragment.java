/*
 * Shows a paged list of a user's comments; tapping a row opens its article, and a long press
 * offers to copy the title. CommentPresenter calls initView during attachView, loadPage requests
 * pages, and showComments appends the rows and stores the server's paging state in fields
 * inherited from PagerFragment. There is no cancel action here, so the presenter only loads.
 */
package com.melvarel.hybx.mvp.user.comment;

import android.view.View;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.HomePageCommentAdapter;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleHomePageComment;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.listener.OnItemLongClickListener;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.PagerFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentFragment extends PagerFragment
        implements OnItemClickListener, OnItemLongClickListener, CommentContract.CommentView{

    private GoodsDetailParams userInfo;

    private HomePageCommentAdapter adapter;
    /**
     * The adapter shares this list by reference, so clearing or appending here and then notifying
     * refreshes the rows.
     */
    private ArrayList<ModuleHomePageComment.DataBean> comments = new ArrayList<>();

    private CommentPresenter presenter;

    @Override
    protected void bindViews() {
        userInfo = (GoodsDetailParams) getArguments().getSerializable("arguments");

        // Assigned before attachView, which calls initView synchronously, so code started from
        // initView already sees the presenter.
        presenter = new CommentPresenter();
        presenter.attachView(this, subscriptions);
    }

    @Override
    public void initView() {
        adapter = new HomePageCommentAdapter(getActivity(), R.layout.item_home_page_comment, comments);
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.refresh();

        mRecyclerView.setFootViewText("正在加载", "暂无更多内容");
    }

    @Override
    protected void loadFirstPage() {
        loadPage(0);
    }

    /**
     * Passes the currentPage that showComments last set from a response, rather than a local
     * counter.
     */
    @Override
    protected void loadNextPage() {//请求下一页的数据，页码数从0开始
        loadPage(currentPage);
    }

    private void loadPage(int page) {
            HashMap<String, String> map = presenter.buildListParams(userInfo.userId, page + "");
            presenter.loadComments(map);
    }

    @Override
    public void showComments(ModuleHomePageComment homePageComment) {
        // currentPage is read before it is overwritten below, so only a response that arrives
        // while it is 0 replaces the list; later pages are appended.
        if (currentPage == 0) {
            comments.clear();
        }

        comments.addAll(homePageComment.getData());
        adapter.notifyDataSetChanged();
        //记录当前页码，置为next page
        currentPage = homePageComment.getCurrentPage();
        totalPage = homePageComment.getTotalPage();
    }

    @Override
    public void hideLoading() {
        super.finishLoading();
    }

    @Override
    public void showLoadError() {
        super.showLoadFailed();
    }

    @Override
    public void showLoadSuccess() {
        showContent();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position 1 maps to comments index 0, and the article id is passed on exactly as
        // getArticleId returns it.
        ModuleHomePageComment.DataBean dataBean = comments.get(position - 1);
        Navigator.openDetailByType(getActivity(), dataBean.getType(), dataBean.getArticleId(), dataBean.getTitle());
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        final ModuleHomePageComment.DataBean bean = comments.get(position - 1);
        final MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(getActivity())
                .items(R.array.operation).itemsColor(getActivity().getResources().getColor(R.color.primary));
        // Every dialog choice copies the title, because the callback never reads which item was
        // picked; its position parameter shadows the outer one.
        materialDialog.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog materialDialog, View view, int position, CharSequence charSequence) {
                IntentUtils.copyToClipboard(getActivity(), bean.getTitle());
                showShortToast("复制成功");
            }
        }).show();

        return true;
    }
}
