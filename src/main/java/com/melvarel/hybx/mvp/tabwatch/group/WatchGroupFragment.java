/*
 * Pages watch-group posts into a RecyclerView and allows long-press deletion when the user's
 * safe-team sign is "Y". bindViews creates the presenter, whose attachView calls back showLoading;
 * that builds the adapter and starts a refresh. loadFirstPage and loadNextPage both request the
 * page at currentPage, and onLoadSuccess appends the results and copies the server's page counters
 * back. Adapter positions run one ahead of groupItems indices, so lookups subtract one while
 * notify calls use the raw position. An event of type 112 updates one item's thumb-up state in
 * place.
 */
package com.melvarel.hybx.mvp.tabwatch.group;

import android.view.View;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.WatchGroupAdapter;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleBarWatchGroup;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.listener.OnItemLongClickListener;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.DividerItemDecoration3;
import com.melvarel.hybx.widget.PagerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WatchGroupFragment extends PagerFragment implements
        OnItemClickListener, OnItemLongClickListener,
        WatchGroupContract.WatchGroupView {

    /**
     * The list the adapter is built over; every change here is followed by a notify call so the
     * adapter redraws.
     */
    private ArrayList<ModuleBarWatchGroup.DataBean> groupItems = new ArrayList<>();
    private WatchGroupAdapter adapter;
    private WatchGroupPresenter presenter;

    @Override
    protected void bindViews() {
        presenter = new WatchGroupPresenter();
        presenter.attachView(this, subscriptions);
        ivLogin.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Runs from presenter.attachView inside bindViews, so the adapter exists before any page
        // result arrives and calls notifyDataSetChanged.
        adapter = new WatchGroupAdapter(getActivity(), R.layout.item_watch_group, groupItems);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration3(this.getResources().getDrawable(R.drawable.divider_common)));
        mRecyclerView.refresh();
        adapter.setItemClickListener(this);
        // Long-press deletion is attached only when the sign is exactly "Y"; for other users long
        // presses do nothing here.
        if (UserManager.getInstance().getSafeTeamSign().equals("Y")) {
            adapter.setItemLongClickListener(this);
        }
        toggleFabOnScroll(true);
    }

    @Override
    protected void loadFirstPage() {
        requestPage();
    }

    @Override
    protected void loadNextPage() {
        requestPage();
    }

    private void requestPage() {
        // Both first and next page use currentPage as it stands, because onLoadSuccess has already
        // set it from the last response.
        HashMap<String, String> param = presenter.buildPageParams(currentPage);
        presenter.loadGroups(param);
    }

    @Override
    public void onLoadSuccess(ModuleBarWatchGroup result) {
        // Page 0 replaces the list and any other page appends. Example: after a refresh resets
        // currentPage to 0, old items are cleared before the 20 new ones are added.
        if (currentPage == 0) {
            groupItems.clear();
        }
        List<ModuleBarWatchGroup.DataBean> newData = result.getData();
        groupItems.addAll(newData);
        adapter.notifyDataSetChanged();
        // Page counters come from the server response, not from local counting, so the next
        // request follows the server's paging.
        currentPage = result.getCurrentPage();
        totalPage = result.getTotalPage();
    }

    @Override
    public void onItemClick(View v, int position) {
        // Position 1 maps to groupItems index 0.
        ModuleBarWatchGroup.DataBean dataBean = groupItems.get(position - 1);
        String type = dataBean.getType();
        String pksid = dataBean.getPkSid() + "";
        Navigator.openDetailByTypeWithNumber(getActivity(), type, "" + pksid, position, dataBean.getTitle());
    }

    @Override
    protected void onEvent(EventMessage event) {
        switch (event.type) {
            // thumb-up state and support count of an item changed
            case 112:
                GoodsDetailParams param = (GoodsDetailParams) event.payload;
                String articleId = param.articleId;
                int position = param.position;
                // Accepts positions 1 through size. Example: with 5 items, positions 0 and 6 are
                // ignored and 5 maps to index 4.
                if (position - 1 < 0 || position > groupItems.size()) {
                    return;
                }
                ModuleBarWatchGroup.DataBean groupItem = groupItems.get(position - 1);
                // The id must also match, so an event whose position now points to a different
                // post changes nothing.
                if (("" + groupItem.getPkSid()).equals(articleId)) {
                    groupItem.setIsThumbUp(param.isThumbUp);
                    groupItem.setSupportCount(param.supportCount);
                    adapter.notifyItemChanged(position);
                }
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        toastMessage(message);
    }

    @Override
    public void onLoadComplete() {
        super.finishLoading();
    }

    public void toastMessage(String message) {
        super.showShortToast(message);
    }

    @Override
    public void onDeleteSuccess(int position) {
        // Removal uses the position captured when the delete was requested; the item at index
        // position - 1 is dropped and the raw position is notified.
        hideTransparentLoading();
        toastMessage("删帖成功");
        groupItems.remove(position - 1);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onDeleteFailed() {
        super.hideTransparentLoading();
        toastMessage("删帖失败，请重试");
    }

    @Override
    public void onLoadFailed() {
        // A failed load still ends the loading state, the same way a completed one does.
        super.checkNetwork();
        onLoadComplete();
    }

    @Override
    public boolean onItemLongClick(View v, final int position) {
        // The confirm callback reads the token and the post id when tapped, then shows a blocking
        // loader until onDeleteSuccess or onDeleteFailed hides it.
        showDialog("删除帖子", "安全团队请确认是否删帖，点击确定删除此帖", "确定", "取消", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                String token = UserManager.getInstance().getToken();
                String pkSid = "" + groupItems.get(position - 1).getPkSid();
                presenter.deletePost(token, pkSid, position);
                showTransparentLoading();
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
            }
        });
        // Returns false whatever the dialog choice, since the result arrives later through the
        // presenter callbacks.
        return false;
    }
}
