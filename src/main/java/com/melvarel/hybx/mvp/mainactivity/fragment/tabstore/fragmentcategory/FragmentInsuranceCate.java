/*
 * Shows one category's paged insurance products in a list with refresh and load-more. newInstance
 * stores the category id under "tag". Every request sends that id and a page number to the
 * presenter, which calls back onDataLoaded or onError. The first load runs lazily through
 * loadFirstPage, called from both setUserVisibleHint and initViews, because either may happen
 * first. Refresh and reload set refreshing so the next response replaces the list instead of
 * adding to it. Load-more advances currentPage until it reaches totalPages from the last response.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.fragmentcategory;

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

/**
 * 保险商城
 */
public class FragmentInsuranceCate extends BaseFragment implements PRecyclerView.LoadingListener, InsuranceCateContract.InsuranceCateView {


    @BindView(R.id.prv_insurance_store_type)
    PRecyclerView prvInsuranceStoreType;
    private AdapterFragmentInsuranceStoreType storeTypeAdapter;
    private InsuranceCatePresenter presenter;

    private Context context;

    /**
     * Pages are counted from 1.
     */
    private int currentPage = 1;
    /**
     * Stays 0 until the first response. A load-more before then takes the else branch, because 1 >
     * 0, and marks the list as having no more pages.
     */
    private int totalPages;
    private boolean refreshing;
    private boolean firstLoad = true;

    /**
     * The adapter shares this same list instance, so changing it and then calling
     * notifyDataSetChanged updates the rows.
     */
    private List<ModuleInsuranceMallV2.DataBean.ProductListBean> productList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static FragmentInsuranceCate newInstance(String categoryId) {

        FragmentInsuranceCate fragment = new FragmentInsuranceCate();
        Bundle args = new Bundle();
        // loadFirstPage, reloadData, onRefresh and onLoadMore read this key, so they need
        // arguments set through newInstance.
        args.putString("tag", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupLayout() {
        super.setContentLayout(R.layout.fragment_insurence_type);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change. The checks in loadFirstPage ensure it fetches at most
        // once.
        loadFirstPage();
    }

    /**
     * The first load waits until the page is first shown and set up. firstLoad is cleared first, so
     * later visibility changes do not fetch again. Event 153 is posted before a request, and 154
     * follows a response or an error.
     */
    private void loadFirstPage() {
        // The presenter is null until initViews runs, so a visibility change before the views
        // exist does nothing. initViews then calls loadFirstPage again.
        if (getUserVisibleHint() && firstLoad && presenter != null) {
            firstLoad = false;
            postEvent(new EventMessage(153));
            presenter.loadProducts(currentPage + "", getArguments().getString("tag"));
        }
    }

    @Override
    protected void initViews() {
        presenter = new InsuranceCatePresenter();
        // Each request's subscription is added to this container.
        presenter.attachView(this, subscriptions);
        prvInsuranceStoreType.setLayoutManager(new LinearLayoutManager(context));
        storeTypeAdapter = new AdapterFragmentInsuranceStoreType(context, productList);
        prvInsuranceStoreType.setAdapter(storeTypeAdapter);
        prvInsuranceStoreType.setLoadingListener(this);

        storeTypeAdapter.setListener(new AdapterFragmentInsuranceStoreType.StoreItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A click is skipped when IntentUtils.isRapidCopy() returns true.
                if (!IntentUtils.isRapidCopy()) {
                    Bundle bundle = new Bundle();
                    GoodsDetailParams params = new GoodsDetailParams();
                    try {
                        params.productId = productList.get(position).getProductId() + "";

                        String detailH5 = productList.get(position).getDetailH5();
                        // A non-empty detailH5 opens the H5 page and returns early. Otherwise the
                        // product id goes to the native detail screen.
                        if (null != detailH5 && !detailH5.isEmpty()) {
                            Intent intent = new Intent(context, ActivityH5Goods.class);
                            intent.putExtra("detailH5", detailH5);
                            startActivity(intent);
                            return;
                        }

                        bundle.putSerializable("toActivityGoodsDetail", params);

                        Navigator.startActivityWithExtras(context, ActivityInsuranceDetailV2.class, bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        loadFirstPage();
    }

    @Override
    public void onDataLoaded(ModuleInsuranceMallV2 data) {

        postEvent(new EventMessage(154));
        // The old rows are cleared only once the refresh response arrives, so they stay visible
        // while the request runs.
        if (refreshing) {
            super.showContent();
            productList.clear();
            refreshing = false;
        }

        prvInsuranceStoreType.finishLoading();

        // A page total that is not an integer makes parseInt throw here.
        totalPages = Integer.parseInt(data.getData().getProductPageTotal());
        List<ModuleInsuranceMallV2.DataBean.ProductListBean> list = data.getData().getProductList();

        // An empty page marks the end of the list and adds nothing.
        if (list.size() == 0)
            prvInsuranceStoreType.setNoMore(true);
        else
            productList.addAll(list);

        storeTypeAdapter.notifyDataSetChanged();
        prvInsuranceStoreType.finishLoading();
    }

    @Override
    public void onError() {
        super.checkNetwork();
        postEvent(new EventMessage(154));
        super.showLoadFailed();
    }

    @Override
    protected void reloadData() {

        // Unlike onRefresh, this posts event 153 before it requests page 1.
        postEvent(new EventMessage(153));
        refreshing = true;
        currentPage = 1;
        presenter.loadProducts("1", getArguments().getString("tag"));
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so later load-more calls count up from the fresh first page.
        refreshing = true;
        currentPage = 1;
        presenter.loadProducts("1", getArguments().getString("tag"));
    }

    @Override
    public void onLoadMore() {

        // With totalPages 3, currentPages 1 and 2 fetch pages 2 and 3. At 3 the else branch stops
        // loading and sets no-more.
        if (currentPage < totalPages) {
            ++currentPage;
            presenter.loadProducts(currentPage + "", getArguments().getString("tag"));
        } else if (currentPage == totalPages || currentPage > totalPages) {
            prvInsuranceStoreType.finishLoading();
            prvInsuranceStoreType.setNoMore(true);
        }
    }
}
