/*
 * Shows a paged list of a user's answer comments inside a PagerFragment, which supplies
 * mRecyclerView, subscriptions, currentPage and totalPage. bindViews creates the presenter, and
 * the presenter's attach calls setupAdapter at once, so the adapter and the shared comments list
 * exist before any page is loaded. Every load goes through loadPage to the presenter, which
 * answers through showComments and the loading callbacks. showComments updates the paging state
 * that loadNextPage reads. A tap opens the comment's article, and a long press offers to copy its
 * title.
 */
package com.melvarel.hybx.mvp.user.answer;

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

public class CommentFragment extends PagerFragment implements OnItemClickListener, OnItemLongClickListener, CommentContract.CommentView {

    private HomePageCommentAdapter adapter;
    private CommentPresenter presenter;
    private ArrayList<ModuleHomePageComment.DataBean> comments = new ArrayList<>();
    private GoodsDetailParams arguments;

    @Override
    protected void bindViews() {
        // The fragment needs a bundle holding a GoodsDetailParams under the key "arguments"; only
        // its userId is read here.
        arguments = (GoodsDetailParams) getArguments().getSerializable("arguments");
        presenter = new CommentPresenter();
        // attach calls setupAdapter synchronously, so adapter is non-null once bindViews returns.
        presenter.attach(this, subscriptions);
    }

    @Override
    public void setupAdapter() {
        // The adapter is built over the comments list itself, so rows change by editing that list
        // and then notifying the adapter.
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

    @Override
    protected void loadNextPage() {
        // The start value sent is the page number from the last response, not a row offset; after
        // a response that reports currentPage 1, the next request sends start "1".
        loadPage(currentPage);
    }

    private void loadPage(int page) {
        HashMap<String, String> map = presenter.buildParams(arguments.userId, page + "");
        presenter.fetchComments(map);
    }

    @Override
    public void showComments(ModuleHomePageComment result) {
        // currentPage still holds its value from before this response, so the list is replaced
        // only when the request was for the first page; later pages are appended.
        if (currentPage == 0) {
            comments.clear();
        }
        comments.addAll(result.getData());
        adapter.notifyDataSetChanged();
        // Paging state is taken from the response after the rows are added, and loadNextPage sends
        // this value next.
        currentPage = result.getCurrentPage();
        totalPage = result.getTotalPage();
    }

    @Override
    public void hideLoading() {
        super.finishLoading();
    }

    @Override
    public void showFailure() {
        super.showLoadFailed();
    }

    @Override
    public void showLoadSuccess() {
        super.showContent();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position the list gives is one ahead of the index into comments, so position 1 is
        // the first comment.
        ModuleHomePageComment.DataBean bean = comments.get(position - 1);
        // Type, article id and title are passed as stored on the bean, and Navigator chooses the
        // screen.
        Navigator.openDetailByType(getActivity(), bean.getType(), bean.getArticleId(), bean.getTitle());
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        final ModuleHomePageComment.DataBean bean = comments.get(position - 1);
        // Whichever entry of R.array.operation is chosen, the callback copies the comment title;
        // which and text are not read.
        new MaterialDialog.Builder(getActivity())
                .items(R.array.operation)
                .itemsColor(getActivity().getResources().getColor(R.color.primary))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        IntentUtils.copyToClipboard(getActivity(), bean.getTitle());
                        showShortToast("复制成功");
                    }
                })
                .show();
        // Returning true marks the long press as handled.
        return true;
    }
}
