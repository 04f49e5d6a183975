/*
 * Shows a paged list of a user's collected items and lets the user open one, copy its title or
 * cancel it. The fragment creates a CollectPresenter, which calls back initView at once to wire up
 * the adapter. Page requests go out through loadPage and come back through showCollections, which
 * appends the rows and records the paging state in fields inherited from PagerFragment. Every item
 * index is the listener position minus one.
 */
package com.melvarel.hybx.mvp.user.collect;

import android.view.View;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.HomePageCollectAdapter;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleHomePageCollect;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.listener.OnItemLongClickListener;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.PagerFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class CollectFragment extends PagerFragment
        implements OnItemClickListener, OnItemLongClickListener, CollectContract.CollectView {

    /**
     * Read from the fragment arguments under the key "arguments"; its userId selects whose
     * collections are listed.
     */
    private GoodsDetailParams userInfo;

    private HomePageCollectAdapter adapter;
    /**
     * The adapter holds this list by reference, so clear and addAll here, followed by
     * notifyDataSetChanged, update the rows in place.
     */
    private ArrayList<ModuleHomePageCollect.DataBean> collections = new ArrayList<>();

    private CollectPresenter presenter;

    @Override
    protected void bindViews() {
        userInfo = (GoodsDetailParams) getArguments().getSerializable("arguments");

        // The presenter field is set before attachView because attachView calls initView
        // synchronously, so anything initView starts can already reach the presenter.
        presenter = new CollectPresenter();
        presenter.attachView(this, subscriptions);
    }

    @Override
    public void initView() {
        adapter = new HomePageCollectAdapter(getActivity(), R.layout.item_home_page_collect, collections);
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
     * Sends the currentPage that the last showCollections stored from the server, not a locally
     * incremented counter.
     */
    @Override
    protected void loadNextPage() {
        //请求下一页的数据，页码数从0开始
        loadPage(currentPage);
    }

    private void loadPage(int page) {
        // The page number goes out as the start value in string form, so page 0 becomes start "0"
        // with length "20".
        HashMap<String, String> map = presenter.buildListParams(userInfo.userId, page + "");
        presenter.loadCollections(map);
    }

    @Override
    public void showCollections(ModuleHomePageCollect homePageCollect) {
        // currentPage is read here before it is overwritten below, so the list is cleared only
        // while it is still 0; otherwise the new rows are appended.
        if (currentPage == 0) {
            collections.clear();
        }
        collections.addAll(homePageCollect.getData());
        adapter.notifyDataSetChanged();
        //记录当前页码，置为next page
        currentPage = homePageCollect.getCurrentPage();
        totalPage = homePageCollect.getTotalPage();
    }

    @Override
    public void showLoadError() {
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
    public void showActionFailure() {
        super.showShortToast("操作失败，请重试");
    }

    @Override
    public void showActionSuccess() {//取消收藏成功，直接刷新界面
        super.showShortToast("操作成功");
        mRecyclerView.refresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Listener positions are one ahead of list indexes, so position 1 opens collections index
        // 0; the numeric id is sent as a string.
        ModuleHomePageCollect.DataBean dataBean = collections.get(position - 1);
        Navigator.openDetailByType(getActivity(), dataBean.getType(), dataBean.getPkSid() + "", dataBean.getTitle());
    }

    @Override
    public boolean onItemLongClick(View view, final int position) {
        final ModuleHomePageCollect.DataBean bean = collections.get(position - 1);
        final MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(getActivity())
                .items(R.array.collection).itemsColor(getActivity().getResources().getColor(R.color.minor));
        materialDialog.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog materialDialog, View view,
                          int which, CharSequence charSequence) {
                // Dialog choice 1 cancels the collection by sending the item's pkSid as articleId
                // along with the adapter position; any other choice copies the title.
                if (which == 1) {//取消收藏
                    int articleId = collections.get(position - 1).getPkSid();
                    HashMap<String, String> map = presenter.buildCollectParams(articleId + "");
                    presenter.cancelCollection(map, position);
                } else {
                    IntentUtils.copyToClipboard(getActivity(), bean.getTitle());
                    showShortToast("复制成功");
                }
            }
        }).show();
        return false;
    }
}
