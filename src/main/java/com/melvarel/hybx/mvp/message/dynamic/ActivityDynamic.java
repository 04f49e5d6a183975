/*
 * Shows the post-activity list screen under the title 帖子动态. initData creates a DynamicPresenter
 * and attaches this activity together with the shared subscriptions. attach immediately calls back
 * configRecyclerView, which builds a StringListAdapter over placeholder rows and sets it on the
 * PRecyclerView. The refresh and load-more callbacks do nothing, and showMsg forwards to the base
 * toast.
 */
package com.melvarel.hybx.mvp.message.dynamic;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.StringListAdapter;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

import java.util.ArrayList;

/**
 * 帖子动态
 */
public class ActivityDynamic extends BaseBarActivity implements PRecyclerView.LoadingListener, DynamicContract.DynamicView {
    private DynamicPresenter presenter;

    @BindView(R.id.recyclerview_activity_dynamic)
    PRecyclerView mRecyclerView;
    private StringListAdapter adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_dynamic_altme);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("帖子动态");
    }

    @Override
    protected void initData() {
        presenter = new DynamicPresenter();
        presenter.attach(this, subscriptions);
    }

    @Override
    public void configRecyclerView() {
        // Six strings of one space each give the adapter six rows to lay out with
        // item_activity_dynamic; the strings carry no content.
        ArrayList<String> list = new ArrayList<>();
        list.add(" ");
        list.add(" ");
        list.add(" ");
        list.add(" ");
        list.add(" ");
        list.add(" ");
        adapter = new StringListAdapter(this, R.layout.item_activity_dynamic, list);
        mRecyclerView.initPager();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    public void showMsg(String msg) {
        super.showToast(msg);
    }
}
