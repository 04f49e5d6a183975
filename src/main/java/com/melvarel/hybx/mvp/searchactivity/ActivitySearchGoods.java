/*
 * Searches insurance goods by keyword and lists the results. The keyboard's send or Enter action
 * either shows a prompt for empty input or refreshes the list, and the list's onRefresh callback
 * hands the text to SearchGoodsPresenter. The presenter calls back loadResultSuccess, which
 * refills goodsList, the list shared with the adapter, and ends the refresh. Tapping an item opens
 * the H5 page when the product has a non-empty detailH5 link and the native detail screen
 * otherwise. Load-more is disabled, so each search shows a single page.
 */
package com.melvarel.hybx.mvp.searchactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.bean.BeanInsuranceThemeList;
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.melvarel.hybx.hybx_lib.util.KeyboardUtils;
import com.melvarel.hybx.mvp.insurancetheme.adapter.AdapterInsuranceThemeList;
import com.melvarel.hybx.mvp.mainactivity.fragment.h5goods.ActivityH5Goods;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class ActivitySearchGoods extends BaseBarActivity implements
        PRecyclerView.LoadingListener, SearchContract.SearchView{

    @BindView(R.id.et_keyword_search_group)
    EditText etKeywordSearchGroup;
    @BindView(R.id.tv_cancel_search_group)
    TextView tvCancelSearchGroup;
    @BindView(R.id.prv_search_result)
    PRecyclerView prvSearchResult;
    private SearchGoodsPresenter searchPresenter;
    /**
     * Keeps a reference to the activity so the anonymous listeners can use it as a Context.
     */
    private Context context = this;
    private AdapterInsuranceThemeList adapter;
    /**
     * The adapter holds this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private List<BeanInsuranceThemeList.DataBean.ProductListBean> goodsList = new ArrayList<>();
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_search_goods);
    }

    @Override
    protected void initViews() {
        setTitleBarVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        searchPresenter = new SearchGoodsPresenter();
        // subscriptions is the container inherited from the base activity, and the presenter adds
        // its requests to it.
        searchPresenter.attach(this, subscriptions);

        prvSearchResult.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AdapterInsuranceThemeList(context,goodsList);
        prvSearchResult.setAdapter(adapter);
        prvSearchResult.setLoadingListener(this);
        // Paging is off, which is why onLoadMore is empty.
        prvSearchResult.setLoadingMoreEnabled(false);

        adapter.setOnItemClickListener(new AdapterInsuranceThemeList.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(!IntentUtils.isRapidCopy()){//判断是否快速点击
                    Bundle bundle = new Bundle();
                    GoodsDetailParams params = new GoodsDetailParams();
                    // Any exception in this block, such as a position outside goodsList, is
                    // printed and no screen is opened.
                    try {

                        // productId is only used by the native branch below.
                        params.productId = "" + goodsList.get(position).getProductId();
                        String detailH5 = goodsList.get(position).getDetailH5();
                        Log.i("TAG", "onItemClick: --->" + detailH5 + ":" + goodsList.get(position).getProductId());
                        //h5商品 跳转到h5
                        if (detailH5 != null && !detailH5.isEmpty()) {
                            Intent intent = new Intent(context, ActivityH5Goods.class);
                            intent.putExtra("detailH5", detailH5);
                            startActivity(intent);
                        }
                        //非h5商品 进原生保险详情页
                        else {
                            bundle.putSerializable("toActivityGoodsDetail", params);
                            Navigator.startActivityWithExtras(context, ActivityInsuranceDetailV2.class, bundle);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

            }
        });

        etKeywordSearchGroup.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Accepted input is the IME send action, or any key event whose key code is Enter.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // soft keyboard actions arrive without a key event
                    switch (event == null ? KeyEvent.ACTION_UP : event.getAction()) {
                        case KeyEvent.ACTION_UP:{
                            // Only a truly empty string shows the prompt; text made only of spaces
                            // is still searched.
                            if(etKeywordSearchGroup.getText().toString().isEmpty()){
                                prvSearchResult.setVisibility(View.GONE);
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("请输入搜索关键字");
                            }else {
                                prvSearchResult.refresh();
                            }
                            break;
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        tvCancelSearchGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Sends the current keyword to the presenter; the result arrives asynchronously in
     * loadResultSuccess. The keyboard is hidden both before and after the call.
     */
    @Override
    public void onRefresh() {
        KeyboardUtils.hideSoftKeyboard( this);
        searchPresenter.searchGoods(etKeywordSearchGroup.getText().toString());
        KeyboardUtils.hideSoftKeyboard( this);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void loadResultSuccess(ModuleInsuranceMallV2 response) {
        // A null or empty product list shows the "no results" text and ends the refresh. goodsList
        // keeps its old items, but the list is hidden.
        if(response.getData().getProductList()==null||response.getData().getProductList().size()==0){
            prvSearchResult.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无搜索结果");
            prvSearchResult.refreshComplete();
        }else {
            tvEmpty.setVisibility(View.GONE);
            prvSearchResult.setVisibility(View.VISIBLE);
            // The list is cleared first so a new search replaces the earlier results instead of
            // adding to them.
            goodsList.clear();
            List<ModuleInsuranceMallV2.DataBean.ProductListBean> productList = response.getData().getProductList();
            for (int i=0;i<productList.size();i++){
                // Each mall product is copied, eight fields at a time, into the bean type the
                // theme-list adapter displays.
                BeanInsuranceThemeList.DataBean.ProductListBean bean
                        = new BeanInsuranceThemeList.DataBean.ProductListBean();
                bean.setProductId(productList.get(i).getProductId());
                bean.setProductName(productList.get(i).getProductName());
                bean.setProductDesc(productList.get(i).getProductDesc());
                bean.setDefaultCoverage(productList.get(i).getDefaultCoverage());
                bean.setFirstImage(productList.get(i).getFirstImage());
                bean.setProductPublicityImg(productList.get(i).getProductPublicityImg());
                bean.setProductTag(productList.get(i).getProductTag());
                bean.setDetailH5(productList.get(i).getDetailH5());
                goodsList.add(bean);
            }
            adapter.notifyDataSetChanged();
            // refreshComplete runs in both branches so the list's refresh state always ends after
            // a result arrives.
            prvSearchResult.refreshComplete();
        }


    }


}
