/*
 * Shows a paged list of watch group posts in a pull-to-refresh list, and lets a user with the
 * safe-team sign delete posts by long pressing them. bindViews creates the presenter, and
 * attaching it calls back into initView, which builds the adapter over the shared items list and
 * starts a refresh. The first-page and next-page loads both ask the presenter for the page in
 * currentPage. showGroups then appends the results and stores the paging counters from the server.
 * Adapter positions run one ahead of indices in items, so every callback subtracts one before it
 * reads the list.
 */
package com.melvarel.hybx.mvp.insuranceinfo.fragment.watchgroup;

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

public class WatchGroupFragment extends PagerFragment
        implements OnItemClickListener, OnItemLongClickListener, WatchGroupContract.WatchGroupView {
    private WatchGroupPresenter presenter;
    
    @Override
    protected void bindViews() {
        // attach calls initView right away, so the adapter and listeners exist as soon as the
        // presenter is created.
        presenter = new WatchGroupPresenter();
        presenter.attach(this, subscriptions);
        ivLogin.setVisibility(View.GONE);
    }

    private WatchGroupAdapter adapter;
    /**
     * This list is shared with the adapter; changes here only appear after a notify call.
     */
    private ArrayList<ModuleBarWatchGroup.DataBean> items = new ArrayList<>();

    @Override
    public void initView() {
        adapter = new WatchGroupAdapter(getActivity(),
                R.layout.item_watch_group, items);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addItemDecoration(new DividerItemDecoration3
                (getResources().getDrawable(R.drawable.divider_common)));
        mRecyclerView.refresh();
        adapter.setItemClickListener(this);
        // Long press to delete is wired only when the user's safe-team sign equals "Y".
        if (UserManager.getInstance().getSafeTeamSign().equals("Y")) {
            adapter.setItemLongClickListener(this);
        }
        toggleFabOnScroll(true);
    }

    @Override
    protected void loadFirstPage() {
        loadPage();
    }

    @Override
    protected void loadNextPage() {
        loadPage();
    }

    private void loadPage() {
        HashMap<String, String> params = presenter.buildParams(currentPage);
        presenter.loadGroups(params);
    }

    @Override
    public void showGroups(ModuleBarWatchGroup data) {
        // A page 0 response replaces the list; any later page is appended after the current items.
        if (currentPage == 0) items.clear();
        items.addAll(data.getData());
        adapter.notifyDataSetChanged();
        // The paging counters come from the response, not from a local increment, so the next
        // loadNextPage requests whatever page the server reported.
        currentPage = data.getCurrentPage();
        totalPage = data.getTotalPage();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Adapter position 1 maps to items index 0.
        ModuleBarWatchGroup.DataBean dataBean = items.get(position - 1);
        Navigator.openDetailByTypeWithNumber(getActivity(),
                dataBean.getType(), "" + dataBean.getPkSid(),
                position, dataBean.getTitle());
    }

    @Override
    protected void onEvent(EventMessage event) {
        switch (event.type) {
            // The payload is read as GoodsDetailParams holding the post id, the adapter position
            // and the new thumb-up state.
            case 112:
                GoodsDetailParams params = (GoodsDetailParams) event.payload;
                String threadId = params.articleId;
                int position = params.position;
                // The position must map into items. With 3 items, only positions 1 to 3 pass, and
                // position 0 or 4 is skipped.
                if (position - 1 >= 0 && position <= items.size()) {
                    ModuleBarWatchGroup.DataBean bean = items.get(position - 1);
                    // The id has to match too, so an update for a post that has since moved or
                    // been removed does not change the wrong row.
                    if (("" + bean.getPkSid()).equals(threadId)) {
                        bean.setIsThumbUp(params.isThumbUp);
                        bean.setSupportCount(params.supportCount);
                        adapter.notifyItemChanged(position);
                    }
                }
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        showToast3(message);
    }

    @Override
    public void onLoadComplete() {
        super.finishLoading();
    }

    public void showToast3(String text) {
        super.showShortToast(text);
    }

    @Override
    public void onDeleteSuccess(int position) {
        hideTransparentLoading();
        showToast3("删帖成功");
        // The list index is one less than the adapter position, and the adapter is notified with
        // the position itself.
        items.remove(position - 1);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onDeleteFailure() {
        super.hideTransparentLoading();
        showToast3("删帖失败，请重试");
    }

    @Override
    public void onLoadFailure() {
        // A load error checks the network and also ends the loading indicator, which otherwise
        // only onCompleted would end.
        super.checkNetwork();
        onLoadComplete();
    }

    @Override
    public boolean onItemLongClick(View view, final int position) {
        showDialog("删除帖子", "安全团队请确认是否删帖，点击确定删除此帖",
                "确定", "取消", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                String userId = UserManager.getInstance().getToken();
                // The post id is read when the user confirms, using the position captured at long
                // press.
                String threadId = "" + items.get(position - 1).getPkSid();
                presenter.deleteThread(userId, threadId, position);
                showTransparentLoading();
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {

            }
        });
        // Returning false reports the long press as not consumed.
        return false;
    }
}
