/*
 * Shows the products of one insurance theme as a paged list that can be refreshed and extended.
 * The intent supplies the title and topic id. initData sets up the presenter and the list and
 * loads page 1, and the refresh and load-more callbacks set pageNum before asking the presenter
 * for that page. Results come back through loadListDataSuccess or loadListDataFailed, which change
 * productList, the same list the adapter shows. Tapping a row opens the product's H5 page if it
 * has one, or else the native detail screen.
 */
package com.melvarel.hybx.mvp.insurancetheme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.bean.BeanInsuranceThemeList;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.melvarel.hybx.mvp.insurancetheme.adapter.AdapterInsuranceThemeList;
import com.melvarel.hybx.mvp.mainactivity.fragment.h5goods.ActivityH5Goods;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class InsuranceThemeActivity extends BaseBarActivity implements PRecyclerView.LoadingListener, InsuranceThemeContract.ListDataCallback {

    @BindView(R.id.prv_insurance_theme_list)
    PRecyclerView prvInsuranceThemeList;

    private Context context = InsuranceThemeActivity.this;
    private AdapterInsuranceThemeList adapter;
    private InsuranceThemePresenter presenter;

    private String topicId = "";
    /**
     * Page last requested, starting at 1; it is sent to the presenter as a string.
     */
    private int pageNum = 1;

    private List<BeanInsuranceThemeList.DataBean.ProductListBean> productList = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_insurance_theme);
    }


    @Override
    protected void initViews() {
        titleTextCenter.setText(getIntent().getStringExtra("topicName"));
    }

    @Override
    protected void initData() {
        presenter = new InsuranceThemePresenter();
        // init must run before loadListData, because it sets the callback and the subscription set
        // the presenter uses.
        presenter.init(this, subscriptions);
        topicId = getIntent().getStringExtra("topicId");
        // The adapter must exist before the first load, because loadListDataSuccess notifies it.
        configRecyclerView();
        showTransparentLoading();
        presenter.loadListData(topicId,"" + pageNum);
    }

    public void configRecyclerView(){
        prvInsuranceThemeList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AdapterInsuranceThemeList(context, productList);
        prvInsuranceThemeList.setAdapter(adapter);
        prvInsuranceThemeList.setLoadingListener(this);
        adapter.setOnItemClickListener(new AdapterInsuranceThemeList.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap is dropped when IntentUtils.isRapidCopy() returns true.
                if (IntentUtils.isRapidCopy()){
                    return;
                }
                Bundle bundle = new Bundle();
                GoodsDetailParams goodsDetailParams = new GoodsDetailParams();
                // Any exception while reading the product or starting a screen is printed, and the
                // tap does nothing more.
                try {
                    goodsDetailParams.productId = productList.get(position).getProductId() + "";
                    String detailH5 = productList.get(position).getDetailH5();
                    // products with an H5 detail page open it in a web view
                    if (detailH5 != null && !detailH5.isEmpty()){
                        Intent intent = new Intent(context, ActivityH5Goods.class);
                        intent.putExtra("detailH5", detailH5);
                        startActivity(intent);
                    }else{
                        bundle.putSerializable("toActivityGoodsDetail", goodsDetailParams);
                        Navigator.startActivityWithExtras(context, ActivityInsuranceDetailV2.class, bundle);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });



    }

    @Override
    public void loadListDataSuccess(List<BeanInsuranceThemeList.DataBean.ProductListBean> listData) {
        hideTransparentLoading();
        // Page 1 replaces the list, as after a refresh, and later pages append to it. An empty
        // page 1 leaves the list empty.
        if (pageNum == 1){
            productList.clear();
            adapter.notifyDataSetChanged();
        }
        // A null or empty page ends paging: if page 3 returns nothing, the list keeps pages 1 and
        // 2 and load-more stops.
        if (listData == null || listData.size() == 0){
            prvInsuranceThemeList.setNoMore(true);
        }else{
            productList.addAll(listData);
            adapter.notifyDataSetChanged();
        }
        // Both completion calls are made, so whichever of refresh or load-more was running stops
        // its indicator.
        prvInsuranceThemeList.refreshComplete();
        prvInsuranceThemeList.loadMoreComplete();



    }


    @Override
    public void loadListDataFailed() {
        hideTransparentLoading();
        // A failed load-more is asked again for the same page.
        if (pageNum > 1) {
            // For example, if loading page 3 fails, pageNum goes back to 2 and the next load-more
            // asks for 3 again.
            pageNum--;
        }
        prvInsuranceThemeList.finishLoading();
    }

    public void showMsg(String msg) {

    }




    @Override
    public void onRefresh() {
        // Refresh starts over at page 1, and loadListDataSuccess then clears the old rows.
        pageNum = 1;
        presenter.loadListData(topicId,"" + pageNum);

    }

    @Override
    public void onLoadMore() {
        // pageNum is raised before the request; loadListDataFailed lowers it again if the request
        // fails.
        pageNum ++;
        presenter.loadListData(topicId,"" + pageNum);

    }
}
