/*
 * Shows one insurance company's products split into tabs, one tab per insurance category.
 * initViews reads the GoodsDetailParams passed under "toActivityProductDetailCompany", keeps its
 * companyId and starts loadCompanyInsurance. That request is flattened into single category items,
 * and each one is added to the tabs list as a ProductListFragment built by getFragment. Only when
 * the stream completes is the pager adapter created from the collected tabs and the TabLayout
 * wired to the ViewPager. The subscription is kept in a field so onDestroy can cancel a request
 * that is still running.
 */
package com.melvarel.hybx.mvp.tabuse.product.company;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func1;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.WatchTabPagerAdapter;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleBarWatchTab;
import com.melvarel.hybx.data.module.ModuleProductDetailCompany;
import com.melvarel.hybx.mvp.tabuse.product.list.ProductListFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 某公司下所有险种列表页面
 * 用于展示保险公司下产品列表页面
 */

public class ActivityProductDetailCompany extends ToolBarActivity {

    @BindView(R.id.tab_product_fragment_title)
    TabLayout tabLayout;
    @BindView(R.id.vp_product_fragment_insurance)
    ViewPager viewPager;
    /**
     * Filled by onNext while the request runs and handed to the pager adapter on completion; it is
     * never cleared, so a second call of loadCompanyInsurance appends to the existing tabs.
     */
    private ArrayList<ModuleBarWatchTab> tabs = new ArrayList<>();
    private GoodsDetailParams productParams;
    private String companyId;
    /**
     * Kept so onDestroy can unsubscribe; each call of loadCompanyInsurance overwrites it.
     */
    private Subscription subscription;

    @Override
    protected void initLayout() {
        setContentView(R.layout.fragment_product_insurance);
    }

    @Override
    protected void initData() {
        // Reads productParams, so initViews must have set it first; otherwise this line throws
        // NullPointerException.
        toolbar.setTitle(productParams.title);
        toolbar.setTitleTextAppearance(this, R.style.TaxTitle);
        toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_grey_left));
    }

    @Override
    protected void initViews() {
        // The key must match the one FragmentProductCompany uses when it starts this activity; a
        // missing extra leaves productParams null and the next line throws.
        productParams = (GoodsDetailParams) getIntent().getSerializableExtra("toActivityProductDetailCompany");
        companyId = productParams.companyId;
        loadCompanyInsurance();
    }

    /**
     * 获取公司险种
     */
    public void loadCompanyInsurance() {
        // The loading state stays visible until the first category arrives, because addTab calls
        // showContent for each item.
        super.showLoading();
        HashMap<String, String> options = new HashMap<>();
        options.put("userId", UserManager.getInstance().getToken());
        options.put("companyId", companyId);
        subscription = DataRepository.getInstance().fetchProductDetailCompany(options)
                .flatMap(new Func1<ModuleProductDetailCompany, Observable<ModuleProductDetailCompany.DataBean>>() {
                    @Override
                    public Observable<ModuleProductDetailCompany.DataBean> call(ModuleProductDetailCompany data) {
                        // Only a response whose code is 10000 has its data list emitted item by
                        // item, so each category reaches onNext separately.
                        if (data.getCode() == 10000) {
                            return Observable.from(data.getData());
                        } else {
                            return null;
                        }

                    }
                }).subscribe(new Observer<ModuleProductDetailCompany.DataBean>() {
            @Override
            public void onCompleted() {
                // Built once, after every category has been added, so the pager receives the
                // complete tab list.
                WatchTabPagerAdapter adapter = new WatchTabPagerAdapter(getSupportFragmentManager(), tabs);
                viewPager.setAdapter(adapter);

                tabLayout.setupWithViewPager(viewPager);
                viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            }

            @Override
            public void onError(Throwable e) {
                // Errors only show a toast; no tabs are built and the pager gets no adapter.
                showMsg("系统错误");
            }

            @Override
            public void onNext(ModuleProductDetailCompany.DataBean data) {
                addTab(data);
            }

            private void addTab(ModuleProductDetailCompany.DataBean data) {
                showContent();
                // A null item shows the error toast and adds no tab, while showContent has already
                // run for it.
                if (null != data) {
                    tabs.add(new ModuleBarWatchTab(getFragment(data.getTagId()), data.getTagName()));
                } else {
                    showMsg("系统错误");
                }
            }
        });
    }

    /**
     * 根据保险类别进入产品列表页
     */
    public ProductListFragment getFragment(String insuranceId) {

        // The category id goes in id and the company in companyId; ProductListFragment reads this
        // object back under "FragmentProductList" and its presenter uses both values to build the
        // product query.
        GoodsDetailParams params = new GoodsDetailParams();
        params.id = insuranceId;
        params.companyId = companyId;
        ProductListFragment fragment = new ProductListFragment();
        Bundle b = new Bundle();
        b.putSerializable("FragmentProductList", params);
        fragment.setArguments(b);
        return fragment;
    }

    public void showMsg(String message) {
        super.showToast(message);
    }

    @Override
    protected void onDestroy() {
        // Cancels a request still in flight so its callbacks do not reach the views of a destroyed
        // activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
