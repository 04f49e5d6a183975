/*
 * Lists a user's fans or follows on a PRecyclerView with pull-to-refresh and load-more.
 * initListeners parses arguments and attaches the presenter, which calls configRecyclerView to
 * build the adapter over the fans list and start a refresh. initData reads arguments.type for the
 * title, so it relies on initListeners having run before it. Requests go to FansPresenter, whose
 * callbacks add rows, show errors and, on completion, copy currentPage and totalPage from the
 * latest successful response in fansData. A successful follow reloads from the first page and
 * posts an event.
 */
package com.melvarel.hybx.mvp.user.fans;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.FansAdapter;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleUserFans;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the fans (arguments.userId "1") or follows ("0") of the user arguments.token, titled
 * arguments.type, as the mine tab opens it. Refresh and load-more are handled here, with paging
 * state taken from the last successful response.
 */
public class ActivityUserFans extends BaseActivity implements OnItemClickListener, PRecyclerView.LoadingListener, FansContract.FansView {

    /**
     * Assigned by ActivityUserFans_ViewBinding; the field is package-visible so that class can set
     * it.
     */
    @BindView(R.id.recyclerView_user_fans)
    PRecyclerView recyclerView;

    private FansPresenter presenter;
    private FansAdapter adapter;
    private ArrayList<ModuleUserFans.DataBean> fans = new ArrayList<>();
    private GoodsDetailParams arguments;
    /**
     * Holds the last response with code 10000. It is never cleared, so a later failed request
     * leaves the older paging values in place.
     */
    private ModuleUserFans fansData;
    private int totalPage;
    private int currentPage;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_user_fans);
    }

    @Override
    protected void initData() {
        new TitleElement(titleBarLeftIcon()).
                setBackgroundResource(R.drawable.icon_back).
                setImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUserFans.this.onBackPressed();
                    }
                });

        new TitleElement(titleBarCenterTxt()).setText(arguments.type).setTextSize(18);
    }

    @Override
    protected void initListeners() {
        presenter = new FansPresenter();
        // arguments is read here, before attach, and every fans request that onRefresh and
        // onLoadMore build then uses it.
        arguments = presenter.parseArguments(getIntent());
        presenter.attach(this);
    }

    @Override
    public void configRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingListener(this);
        recyclerView.addItemDecoration(recyclerView.new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_common)));

        // The adapter wraps the fans list directly, so editing the list and then calling
        // notifyDataSetChanged is what updates the rows.
        adapter = new FansAdapter(this, R.layout.item_user_fans, fans);
        recyclerView.setAdapter(adapter);
        adapter.setPresenter(presenter);
        adapter.setItemClickListener(this);
        recyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        // The list is emptied before the page-0 request so that the response replaces the rows,
        // since onFansDataArrived always appends.
        fans.clear();
        adapter.notifyDataSetChanged();
        HashMap<String, String> fansParams = presenter.buildFansParams(arguments.token, arguments.userId, "0");
        presenter.fetchFans(subscriptions, fansParams);
    }

    @Override
    public void onLoadMore() {
        // The test means currentPage is at least totalPage. With totalPage 3 and currentPage 3, no
        // request is sent and load-more just ends; with currentPage 2, a request with start "2" is
        // sent.
        if (currentPage > totalPage || currentPage == totalPage) {
            recyclerView.loadMoreComplete();
        } else {
            recyclerView.setNoMore(false);
            HashMap<String, String> fansParams = presenter.buildFansParams(arguments.token, arguments.userId, currentPage + "");
            presenter.fetchFans(subscriptions, fansParams);
        }
    }

    @Override
    public void onFansDataArrived(ModuleUserFans result) {
        hideLoading();
        fansData = result;
        // Rows are appended in arrival order, and duplicates are not filtered.
        fans.addAll(result.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFansDataFailed(String message) {
        hideLoading();
        // The message is the server's text for a non-10000 code, or a fixed text when the request
        // errors.
        super.showToast(message);
    }

    @Override
    public void onFansDataCompleted() {
        recyclerView.refreshComplete();
        // fansData stays null until a first successful response, for example when the first
        // response had a non-10000 code; in that case paging is left unchanged.
        if (fansData == null) {
            return;
        }
        totalPage = fansData.getTotalPage();
        currentPage = fansData.getCurrentPage();
        // Reaching the last page, for example currentPage 2 of totalPage 2, turns load-more off;
        // onLoadMore turns it back on only when it sends a request.
        if (currentPage > totalPage || currentPage == totalPage) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void onFollowSuccess(String message) {
        // A follow change reloads from page 0 and then posts an EventMessage built with 110.
        onRefresh();
        postEvent(new EventMessage(110));
    }

    @Override
    public void onFollowFailed(String message) {
        // A failure only shows the message; the list is not reloaded.
        super.showToast(message);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is one ahead of the index into fans, and the user id is turned into a
        // string by concatenation.
        Navigator.openUserInformation(this, fans.get(position - 1).getUserId() + "");
    }
}
