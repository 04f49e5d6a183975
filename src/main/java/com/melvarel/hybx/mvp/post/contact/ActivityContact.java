/*
 * Lists the current user's contacts by merging two paged server queries, interactive "0" and "1",
 * into one list without duplicates, shown in a PRecyclerView through FansAdapter2. The flow is
 * initData, then presenter.attach, then ConfigRecyclerView, which builds the adapter and starts a
 * refresh. onRefresh and onLoadMore each start both queries. The presenter calls back into
 * onFansDataArrived, onFansDataFailed and onFansDataCompleted. The left title button closes the
 * screen and posts event 138 carrying the adapter's selected names.
 */
package com.melvarel.hybx.mvp.post.contact;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.FansAdapter2;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.module.ModuleUserFans;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityContact extends BaseBarActivity implements PRecyclerView.LoadingListener,
        ContactContract.ContactView {

    @BindView(R.id.recyclerView)
    PRecyclerView mRecyclerView;
    private ContactPresenter presenter;
    /**
     * The adapter is given this list when it is built. The list is only cleared or appended to and
     * never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<ModuleUserFans.DataBean> fans = new ArrayList<>();
    /**
     * Handed to the adapter together with fans and emptied on every refresh.
     */
    private ArrayList<ModuleUserFans.DataBean> pendingFans = new ArrayList<>();
    private FansAdapter2 adapter;
    /**
     * The largest totalPage reported by either query since the last refresh. It is 0 until a
     * response arrives.
     */
    private int totalCount;
    /**
     * The largest currentPage reported by either query since the last refresh. For example,
     * follows returning page 1 of 3 and fans returning page 1 of 2 gives loadedCount 1 and
     * totalCount 3.
     */
    private int loadedCount;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_contact);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("联系人");
        titleTextLeft4.setText("完成");
        titleTextLeft4.setTextColor(getResources().getColor(R.color.minor));
        titleTextLeft4.setVisibility(View.VISIBLE);
        titleTextLeft4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen is closed first and the event is posted afterwards. adapter exists by
                // then because ConfigRecyclerView creates it during initData.
                ActivityContact.this.onBackPressed();

                Bundle bundle = new Bundle();
                bundle.putStringArrayList("selectContacts", adapter.selectedNames);
                EventMessage event = new EventMessage(138, bundle);
                ActivityContact.this.postEvent(event);

            }
        });
    }

    @Override
    protected void initData() {
        // presenter is set before attach, so it is already available if the refresh that attach
        // triggers reaches onRefresh.
        presenter = new ContactPresenter();
        presenter.attach(this, subscriptions);
    }

    @Override
    public void ConfigRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansAdapter2(this, fans, pendingFans);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.addItemDecoration(mRecyclerView.new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_common)));
        mRecyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        // Everything is reset before the new requests start, so their results merge into an empty
        // list and the page counters climb from zero.
        fans.clear();
        pendingFans.clear();
        adapter.notifyDataSetChanged();
        loadedCount = 0;
        totalCount = 0;

        // The two requests run independently, and their responses can arrive in either order;
        // onFansDataArrived handles both the same way.
        HashMap<String, String> followsParams = presenter.buildParams(
                UserManager.getInstance().getToken(), "0", "0");
        presenter.fetchFans(subscriptions, followsParams);

        HashMap<String, String> fansParams = presenter.buildParams(
                UserManager.getInstance().getToken(), "1", "0");
        presenter.fetchFans(subscriptions, fansParams);
    }

    @Override
    public void onLoadMore() {
        // Paging stops once the pages loaded (loadedCount) reach the pages there are (totalCount).
        if (loadedCount > totalCount || loadedCount == totalCount) {
            mRecyclerView.loadMoreComplete();
        } else {
            mRecyclerView.setNoMore(false);
            // Both queries ask for the page after loadedCount.
            HashMap<String, String> followsParams = presenter.buildParams(UserManager
                    .getInstance().getToken(), "0", loadedCount + "");
            presenter.fetchFans(subscriptions, followsParams);

            HashMap<String, String> fansParams = presenter.buildParams(UserManager
                    .getInstance().getToken(), "1", loadedCount + "");
            presenter.fetchFans(subscriptions, fansParams);
        }
    }

    @Override
    public void onFansDataArrived(ModuleUserFans result) {
        // follows and fans share one list; a user who is both shows once
        for (ModuleUserFans.DataBean user : result.getData()) {
            boolean listed = false;
            for (ModuleUserFans.DataBean shown : fans) {
                listed |= shown.getUserId().equals(user.getUserId());
            }
            if (!listed) {
                fans.add(user);
            }
        }
        adapter.notifyDataSetChanged();
        // Math.max keeps a smaller or earlier page from lowering the counters. The larger total
        // wins, so paging continues until the longer list is exhausted, and the shorter query is
        // still asked for later pages.
        loadedCount = Math.max(loadedCount, result.getCurrentPage());
        totalCount = Math.max(totalCount, result.getTotalPage());
    }

    @Override
    public void onFansDataFailed(String msg) {
        // A failure only shows the message; the list and the page counters stay as they were.
        showMsg(msg);
    }

    @Override
    public void onFansDataCompleted() {
        // Each finished request ends both the refresh and the load-more spinners, since one
        // callback serves both. With two requests in flight, the first to complete ends the
        // spinner while the other is still pending.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showMsg(String message) {
        super.showToast(message);
    }

}
