/*
 * Shows the hot products tab as a paged list: initViews wires a PRecyclerView to an adapter over
 * the products list and asks HotPresenter for the first page, and the presenter calls back into
 * showRefreshedProducts, showMoreProducts or showError. Page numbers come from each response, and
 * onLoadMore uses them to request the next page or stop. Event 153 is posted when a full load
 * starts and 154 when it ends in content or failure. Tapping a row opens either a web detail page
 * or a native detail screen.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.fragmenthot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.melvarel.hybx.mvp.mainactivity.fragment.h5goods.ActivityH5Goods;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.adapter.AdapterFragmentInsuranceStoreType;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class FragmentInsuranceHot extends BaseFragment implements PRecyclerView.LoadingListener,HotContract.View2{

    @BindView(R.id.prv_insurance_store_type)
    PRecyclerView prvInsuranceStoreType;
    private AdapterFragmentInsuranceStoreType adapter;
    /**
     * The same list instance is passed to the adapter, and loads change it in place before calling
     * notifyDataSetChanged, so it is never reassigned.
     */
    private List<ModuleInsuranceMallV2.DataBean.ProductListBean> products = new ArrayList<>();
    private HotPresenter presenter;

    /**
     * Parsed from each response, and also advanced by onLoadMore before the next-page request is
     * sent.
     */
    private int currentPage = 1;
    /**
     * Stays 0 until the first response arrives, so an early onLoadMore (1 is not below 0) just
     * marks the list as having no more items.
     */
    private int totalPages;
    /**
     * Kept from onAttach and used for the layout manager, the adapter and the detail intents.
     */
    private Context context;

    // 是否是初次加载数据
    private boolean initialLoad = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static FragmentInsuranceHot newInstance() {
        return new FragmentInsuranceHot();
    }

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.fragment_insurence_type);
    }

    @Override
    protected void initViews() {
        // The presenter is bound to this fragment and to the base class's subscriptions before any
        // load, since loadHotProducts depends on both.
        presenter = new HotPresenter();
        presenter.attachView(this, subscriptions);
        prvInsuranceStoreType.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AdapterFragmentInsuranceStoreType(context, products);
        prvInsuranceStoreType.setAdapter(adapter);
        prvInsuranceStoreType.setLoadingListener(this);
        // Event 153 precedes the first request; showRefreshedProducts and showError each post 154
        // to close it.
        postEvent(new EventMessage(153));
        presenter.loadHotProducts();

        adapter.setListener(new AdapterFragmentInsuranceStoreType.StoreItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens nothing unless IntentUtils.isRapidCopy() returns false.
                if (!IntentUtils.isRapidCopy()) {
                    Bundle bundle = new Bundle();
                    GoodsDetailParams params = new GoodsDetailParams();
                    try {
                        // A lookup by position can throw if the list no longer matches the
                        // adapter; the catch below logs that and no screen is opened.
                        params.productId = products.get(position).getProductId() + "";
                        String detailH5 = products.get(position).getDetailH5();
                        // A non-empty detailH5 opens ActivityH5Goods with it as the "detailH5"
                        // extra; null or empty goes to the native detail screen with the params
                        // serialized under "toActivityGoodsDetail".
                        if (detailH5 != null && !detailH5.isEmpty()) {
                            Intent intent = new Intent(context, ActivityH5Goods.class);
                            intent.putExtra("detailH5", detailH5);
                            startActivity(intent);
                        }else {
                            // 原生
                            bundle.putSerializable("toActivityGoodsDetail", params);
                            Navigator.startActivityWithExtras(context,
                                    ActivityInsuranceDetailV2.class, bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void showRefreshedProducts(ModuleInsuranceMallV2 response) {
        super.showContent();
        postEvent(new EventMessage(154));
        // A first page replaces everything, so a refresh does not stack duplicate rows.
        products.clear();
        ModuleInsuranceMallV2.DataBean data = response.getData();
        // Both counts arrive as strings; a non-numeric value makes parseInt throw
        // NumberFormatException here.
        currentPage = Integer.parseInt(data.getProductPageNumber());
        totalPages = Integer.parseInt(data.getProductPageTotal());
        List<ModuleInsuranceMallV2.DataBean.ProductListBean> list = data.getProductList();
        products.addAll(list);
        adapter.notifyDataSetChanged();
        prvInsuranceStoreType.loadComplete();
    }

    @Override
    public void showMoreProducts(ModuleInsuranceMallV2 response) {
        // Ends the footer's loading state first, whatever the page holds.
        prvInsuranceStoreType.loadComplete();
        currentPage = Integer.parseInt(response.getData().getProductPageNumber());
        totalPages = Integer.parseInt(response.getData().getProductPageTotal());
        List<ModuleInsuranceMallV2.DataBean.ProductListBean> list = response.getData().getProductList();
        // An empty page marks the end of the list instead of appending nothing.
        if (list.size() == 0) {
            prvInsuranceStoreType.setNoMore(true);
        } else {
            products.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError() {
        super.checkNetwork();
        super.showLoadFailed();
        postEvent(new EventMessage(154));
    }

    @Override
    protected void reloadData() {
        // Retry path: posts 153 and scrolls back to the top before asking for the first page
        // again.
        postEvent(new EventMessage(153));
        prvInsuranceStoreType.scrollToPosition(0);
        presenter.loadHotProducts();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks for the first page; the rows are replaced only when
        // showRefreshedProducts arrives.
        adapter.notifyDataSetChanged();
        presenter.loadHotProducts();
    }

    @Override
    public void onLoadMore() {
        // Example: currentPage 2 of totalPages 3 bumps currentPage to 3 and requests page "3"; at
        // 3 of 3, or past it, the footer is closed and marked as having no more.
        if (currentPage < totalPages) {
            currentPage++;
            presenter.loadMoreProducts(currentPage + "");
        } else if (currentPage == totalPages || currentPage > totalPages) {
            prvInsuranceStoreType.loadComplete();
            prvInsuranceStoreType.setNoMore(true);
        }
    }
}
