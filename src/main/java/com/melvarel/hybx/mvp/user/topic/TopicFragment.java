/*
 * Shows a paged list of one user's topics in a PagerFragment, which provides the list view, the
 * subscriptions and the currentPage and totalPage counters. bindViews reads the arguments and
 * attaches a TopicPresenter, whose attach calls setupAdapter right away, so the adapter wraps the
 * topics list before any load. loadFirstPage and loadNextPage both go through loadPage, and the
 * presenter answers via showTopics and the loading callbacks. Tapping a topic opens it by type,
 * and a long press offers to copy its title.
 */
package com.melvarel.hybx.mvp.user.topic;

import android.view.View;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.HomePageTopicAdapter;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleHomePageTopic;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.listener.OnItemLongClickListener;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.PagerFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class TopicFragment extends PagerFragment implements OnItemClickListener, OnItemLongClickListener, TopicContract.TopicView {

    private HomePageTopicAdapter adapter;
    private TopicPresenter presenter;
    private ArrayList<ModuleHomePageTopic.DataBean> topics = new ArrayList<>();
    private GoodsDetailParams arguments;

    @Override
    protected void bindViews() {
        // Requires a GoodsDetailParams under "arguments" in the fragment's bundle; only userId is
        // used.
        arguments = (GoodsDetailParams) getArguments().getSerializable("arguments");
        presenter = new TopicPresenter();
        presenter.attach(this, subscriptions);
    }

    @Override
    public void setupAdapter() {
        // Rows use the item_watch_group layout over the shared topics list, so changing that list
        // and then notifying updates the screen.
        adapter = new HomePageTopicAdapter(getActivity(), R.layout.item_watch_group, topics);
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
        // The next page sends the currentPage last reported by the server as start; after a
        // response with currentPage 2, start "2" is sent.
        loadPage(currentPage);
    }

    private void loadPage(int page) {
        HashMap<String, String> map = presenter.buildParams(arguments.userId, page + "");
        presenter.fetchTopics(map);
    }

    @Override
    public void showTopics(ModuleHomePageTopic result) {
        // currentPage is checked before this response updates it, so a first-page result replaces
        // the list and later pages append.
        if (currentPage == 0) {
            topics.clear();
        }
        topics.addAll(result.getData());
        adapter.notifyDataSetChanged();
        // Every successful response overwrites the paging values, whatever page was asked for.
        currentPage = result.getCurrentPage();
        totalPage = result.getTotalPage();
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
    public void hideLoading() {
        super.finishLoading();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Subtracting one maps the list position to the topics index, so position 1 is the first
        // topic.
        ModuleHomePageTopic.DataBean bean = topics.get(position - 1);
        // The id passed is getPkSid turned into a string.
        Navigator.openDetailByType(getActivity(), bean.getType(), bean.getPkSid() + "", bean.getTitle());
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        final ModuleHomePageTopic.DataBean bean = topics.get(position - 1);
        // Every entry in R.array.operation leads to the same action, which copies the topic title.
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
        // Returning true tells the list that the long press was consumed.
        return true;
    }
}
