/*
 * Shows one tab of coin tasks as a list. bindViews creates a TaskPresenter, reads the taskType
 * argument set by ActivityCoinV3 and builds the list. showPlaceholder starts true and nothing here
 * changes it, so the list holds twenty blank rows drawn with the layout for that task type.
 * Loading more is disabled, and both load hooks only end the refresh, marking the list complete
 * once currentPage reaches totalPage.
 */
package com.melvarel.hybx.mvp.signIn.coin.v3;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.PlaceholderAdapter;
import com.melvarel.hybx.adapter.SignInTaskAdapter;
import com.melvarel.hybx.data.module.ModuleGetCoin;
import com.melvarel.hybx.widget.PagerFragment;

import java.util.ArrayList;
import java.util.List;

public class CoinTaskFragment extends PagerFragment implements TaskContract.TaskView {

    private TaskPresenter presenter;
    private PlaceholderAdapter adapter;
    private List<String> placeholders = new ArrayList<>();
    private String taskType;
    private boolean showPlaceholder = true;

    private List<ModuleGetCoin.UserDaliyTasksBean> tasks;

    @Override
    protected void bindViews() {
        presenter = new TaskPresenter();
        presenter.attach(this, subscriptions);

        // taskType must be read before setupList, which switches on it.
        taskType = getArguments().getString("taskType");
        setupList();
    }

    public void setupList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setLoadingMoreEnabled(false);

        if (showPlaceholder) {//使用占位符
            // Twenty empty strings give the placeholder adapter twenty rows to draw.
            placeholders.add("");
            placeholders.add("");
            placeholders.add("");
            placeholders.add("");
            placeholders.add("");
            placeholders.add("");
            placeholders.add("");
            placeholders.add("");
            placeholders.add("");
            placeholders.add("");
            placeholders.add("");
            placeholders.add("");
            placeholders.add("");
            placeholders.add("");
            placeholders.add("");
            placeholders.add("");
            placeholders.add("");
            placeholders.add("");
            placeholders.add("");
            placeholders.add("");

            // "0", "1" and "2" pick the item_activity_coin_day, _fresh and _award row layouts;
            // null or any other value leaves adapter unset.
            if (taskType != null) {
                switch (taskType) {
                    case "0":
                        adapter = new PlaceholderAdapter(getActivity(), R.layout.item_activity_coin_day, placeholders);
                        break;
                    case "1":
                        adapter = new PlaceholderAdapter(getActivity(), R.layout.item_activity_coin_fresh, placeholders);
                        break;
                    case "2":
                        adapter = new PlaceholderAdapter(getActivity(), R.layout.item_activity_coin_award, placeholders);
                        break;
                }
            }
            mRecyclerView.setAdapter(adapter);
        } else {//使用真实数据
            SignInTaskAdapter adapter = new SignInTaskAdapter(getActivity(), R.layout.item_activity_coin_day, tasks);
            mRecyclerView.setAdapter(adapter);
        }

        mRecyclerView.refresh();
        // Each call adds another divider, so calling setupList again would stack a second one.
        mRecyclerView.addItemDecoration(mRecyclerView.new DividerItemDecoration(
                ContextCompat.getDrawable(getActivity(), R.drawable.divider_grey_20px)));
    }

    public void finishLoad() {
        mRecyclerView.refreshComplete();
        // Any currentPage at or past totalPage sets no-more; for example, currentPage 0 with
        // totalPage 0 sets it on the first load.
        if (currentPage == totalPage || currentPage > totalPage) mRecyclerView.setNoMore(true);
    }

    @Override
    protected void loadFirstPage() {
        currentPage = 0;
        finishLoad();
    }

    @Override
    protected void loadNextPage() {
        finishLoad();
    }

}
