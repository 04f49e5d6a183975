/*
 * Lists the user's gold-coin transactions page by page. GoldRecordPresenter.attach asks this
 * activity to configure the list; refreshData and loadMoreData both go through requestRecords,
 * which sends currentPage as the start parameter. Each response either replaces or extends records
 * and then sets currentPage and totalPages from the server's values, and onLoadCompleted ends the
 * pager's loading state.
 */
package com.melvarel.hybx.mvp.signIn.mall.flow;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.CoinRecordAdapter;
import com.melvarel.hybx.base.PagerBarActivity;
import com.melvarel.hybx.data.module.ModuleCoinRecord;
import com.melvarel.hybx.widget.DividerItemDecoration3;

import java.util.ArrayList;

public class ActivityGoldRecord extends PagerBarActivity implements GoldRecordContract.GoldRecordView {

    private GoldRecordPresenter presenter;
    private CoinRecordAdapter adapter;
    ArrayList<ModuleCoinRecord.DataBean> records = new ArrayList<>();

    @Override
    protected void initViews() {
        titleTextCenter.setText("金币流水");
    }

    @Override
    protected void initPagerData() {
        presenter = new GoldRecordPresenter();
        // presenter is assigned before attach calls configRecyclerView, so a load started from the
        // refresh() call there finds it already set.
        presenter.attach(this, subscriptions);
    }

    @Override
    public void configRecyclerView() {
        adapter = new CoinRecordAdapter(this, R.layout.item_activity_goldrecord, records);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.refresh();
        mRecyclerView.addItemDecoration(new DividerItemDecoration3(ContextCompat.getDrawable(this, R.drawable.divider_common)));
    }


    @Override
    protected void refreshData() {
        requestRecords();
    }

    @Override
    protected void onShareRequested() {
    }

    @Override
    protected void loadMoreData() {
        requestRecords();
    }

    private void requestRecords() {
        android.support.v4.util.ArrayMap<String, String> params = presenter.buildParams("" + currentPage);
        presenter.loadRecords(params);
    }

    @Override
    public void onCoinRecordArrived(ModuleCoinRecord record) {
        // Page 0 means a refresh, so old rows are dropped; for any other page the new rows are
        // appended.
        if (currentPage == 0) {
            records.clear();
        }
        records.addAll(record.getData());
        adapter.notifyDataSetChanged();

        // The page counters come from the response rather than being computed here.
        currentPage = record.getCurrentPage();
        totalPages = record.getTotalPage();
    }

    @Override
    public void onLoadCompleted() {
        super.finishLoading();
    }

    @Override
    public void showMsg(String message) {
        super.showToast(message);
    }
}
