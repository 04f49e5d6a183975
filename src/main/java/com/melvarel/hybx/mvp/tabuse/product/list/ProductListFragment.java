/*
 * Shows a paged product list for one insurance category and company inside the paging RecyclerView
 * inherited from PagerFragment. bindViews creates the presenter, reads the GoodsDetailParams from
 * the fragment arguments and attaches, which calls back setupAdapter and showHeader. The paging
 * hooks loadFirstPage and loadNextPage both send the current page with the company and category
 * ids through the presenter. The presenter then calls showProducts on success and finishRefresh
 * when the request ends. Tapping a row opens ActivityProductDetail for that product.
 */
package com.melvarel.hybx.mvp.tabuse.product.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.ProductListAdapter;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleProductList;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.mvp.tabuse.product.detail.ActivityProductDetail;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.PagerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 产品列表页面
 */

public class ProductListFragment extends PagerFragment implements
        OnItemClickListener, ProductListContract.ProductListView {

    private ProductListAdapter adapter;
    /**
     * Shared with the adapter; showProducts changes it in place and then notifies.
     */
    private List<ModuleProductList.DataBean> products = new ArrayList<>();
    private ProductListPresenter presenter;
    private GoodsDetailParams params;

    @Override
    protected void bindViews() {
        presenter = new ProductListPresenter();
        // params must be set before attach, because attach calls showHeader, which reads
        // params.id.
        params = presenter.extractParams(getArguments());
        presenter.attach(this, super.subscriptions);
    }

    /**
     * 初始化基本界面
     */
    @Override
    public void setupAdapter() {
        adapter = new ProductListAdapter(getActivity(), R.layout.item_product_list, products);
        super.mRecyclerView.setAdapter(adapter);

        adapter.setItemClickListener(this);
        super.mRecyclerView.refresh();
        super.mRecyclerView.setFootViewText("正在加载", "暂无更多险种");
    }

    /**
     * 设置界面顶部栏
     */
    @Override
    public void showHeader() {
        ViewGroup parent = (ViewGroup) getActivity().findViewById(android.R.id.content);
        // The content view is passed only for layout parameters; false keeps the header out of
        // that parent so the RecyclerView can take it.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_product_list, parent, false);
        super.mRecyclerView.addHeaderView(header);

        // Both lookups switch on params.id, so a null category id throws here.
        String insuranceDescription = presenter.getInsuranceDescription(params.id);
        String insuranceImage = presenter.getInsuranceImage(params.id);
        ImageView imageView = (ImageView) header.findViewById(R.id.iv_icon);
        TextView textView = (TextView) header.findViewById(R.id.tv_des);
        textView.setText(insuranceDescription);
        ImageLoader2.loadImage(getActivity(), insuranceImage, R.drawable.pic_holder_1_1, imageView);

    }

    @Override
    protected void loadFirstPage() {
        requestProducts();
    }

    @Override
    protected void loadNextPage() {
        requestProducts();
    }

    /**
     * 获取list数据
     */
    private void requestProducts() {
        // currentPage is sent as the start value, e.g. 0 on the first request, with the page size
        // fixed at 20 by buildQuery.
        HashMap<String, String> options = presenter.buildQuery(params.companyId, params.id, currentPage);
        presenter.loadProducts(options);
    }

    @Override
    public void showProducts(ModuleProductList data) {
        //首页（刷新）需要清空
        if (currentPage == 0) {
            // Dropping the old rows here means a reload of page 0 replaces the list instead of
            // adding to it.
            products.clear();
        }
        products.addAll(data.getData());
        //刷新适配器
        adapter.notifyDataSetChanged();
        // The next request uses the page number the server returned rather than a locally
        // incremented one; totalPage is stored for the inherited paging logic.
        currentPage = data.getCurrentPage();
        totalPage = data.getTotalPage();
    }

    @Override
    public void finishRefresh() {
        super.finishLoading();
    }

    @Override
    public void showError(String message) {
        super.showShortToast(message);
    }

    /**
     * list点击事件
     */
    @Override
    public void onItemClick(View view, int position) {
        //position-2 因为有顶部栏与下拉刷新栏
        ModuleProductList.DataBean product = products.get(position - 2);
        //跳转商品详细页
        GoodsDetailParams params = new GoodsDetailParams();
        params.productId = product.getPkSid() + "";
        Bundle b = new Bundle();
        b.putSerializable("toActivityProductDetail", params);
        Navigator.startActivityWithExtras(getActivity(), ActivityProductDetail.class, b);

    }
}
