/*
 * Shows the user's gold-coin balance and a two-column grid of exchangeable products, and opens web
 * pages for product details and exchange history. initData creates a GoldMallPresenter whose
 * attach calls back configHeaderView and configRecyclerView before the first loadMall, so the
 * header's balance label and the adapter exist when onListDataArrived fills them. Each onStart
 * requests the mall again. Tapping a product shows the transparent loading overlay and opens a web
 * view, and onStart hides that overlay again.
 */
package com.melvarel.hybx.mvp.signIn.mall;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.ExchangeProductAdapter;
import com.melvarel.hybx.channel.UrlConfig;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.module.ModuleGoldMall;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.mvp.signIn.mall.flow.ActivityGoldRecord;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;

/**
 * 金币商城
 */

public class ActivityGoldMall extends BaseBarActivity implements OnItemClickListener, PRecyclerView.LoadingListener, GoldMallContract.GoldMallView {

    @BindView(R.id.recyclerView_activity_goldMall)
    PRecyclerView recyclerView;

    private String userId;
    private String productCode;
    private TextView goldText;
    private GoldMallPresenter presenter;
    private ExchangeProductAdapter adapter;
    /**
     * Backing list for the grid; it is cleared and refilled in place, so the object given to the
     * adapter in configRecyclerView stays the same.
     */
    private ArrayList<ModuleGoldMall.ExchangeProductsBean> products = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_gold_mall);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("金币商城");
    }

    @Override
    protected void initData() {
        presenter = new GoldMallPresenter();
        // attach calls configHeaderView and configRecyclerView on this activity, so recyclerView
        // must already be bound when this runs.
        presenter.attach(this, subscriptions);
    }

    @Override
    public void configHeaderView() {
        View header = View.inflate(this, R.layout.header_activity_gold_mall, null);
        recyclerView.addHeaderView(header);

        goldText = (TextView) header.findViewById(R.id.tv_goldNum_activity_goldMall);

        header.findViewById(R.id.rl_goldNum_activity_goldMall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startActivityWithExtras(ActivityGoldMall.this, ActivityGoldRecord.class, null);
            }
        });
        header.findViewById(R.id.rl_exchange_activity_goldMall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = UserManager.getInstance().getToken();
                // The login token, not a separate user id, is sent as the userId query parameter
                // of the exchange-record page.
                Navigator.openX5WebView(UrlConfig.mallRecordUrl + "userId=" + token, "兑换记录");
            }
        });
    }

    @Override
    public void configRecyclerView() {
        adapter = new ExchangeProductAdapter(this, R.layout.item_avtivity_goldmall, products);
        adapter.setItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setLoadingListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onListDataArrived(ModuleGoldMall mall) {
        // For a total of 35 the label reads 金币35个.
        goldText.setText("金币" + mall.getUserJbTotal() + "个");

        products.clear();
        products.addAll(mall.getExchangeProducts());
        adapter.notifyDataSetChanged();
    }

    public void showMsg(String error) {
        super.showToast(error);
    }

    @Override
    protected void onStart() {
        super.onStart();
        hideTransparentLoading();
        presenter.loadMall();
    }

    /**
     * pager相关
     */
    @Override
    public void onRefresh() {
        // Only ends the pull-to-refresh animation; no request is made here.
        recyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(View view, int position) {
        userId = UserManager.getInstance().getToken();
        // Adapter positions count two rows ahead of the first product, one of them the header
        // added in configHeaderView, so position 2 maps to products index 0.
        productCode = products.get(position - 2).getProductCode();
        Navigator.openX5WebView(UrlConfig.mallDetailUrl + "productCode=" + productCode + "&userId=" + userId + "&type=android", "奖品详细");
        // The overlay stays until onStart hides it.
        showTransparentLoading();
    }
}
