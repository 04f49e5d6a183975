/*
 * Builds the insurance product page as a tab strip over a ViewPager. initViews creates nine tabs,
 * each a product list fragment with its own category id, and hands them to a pager adapter on the
 * child fragment manager. The TabLayout is then linked to the pager so that tabs and pages follow
 * each other. createTabFragment packs the id into GoodsDetailParams and passes it to the list
 * fragment through its arguments Bundle.
 */
package com.melvarel.hybx.mvp.tabuse.product;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.WatchTabPagerAdapter;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleBarWatchTab;
import com.melvarel.hybx.mvp.tabuse.product.list.ProductListFragment;

import java.util.ArrayList;

public class FragmentInsurance extends BaseFragment {

    @BindView(R.id.tab_product_fragment_title)
    TabLayout tabLayout;
    @BindView(R.id.vp_product_fragment_insurance)
    ViewPager viewPager;

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.fragment_product_insurance);
    }

    @Override
    protected void initViews() {
        ArrayList<ModuleBarWatchTab> tabs = buildTabs();
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        WatchTabPagerAdapter adapter = new WatchTabPagerAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    // 创建业务Tab列表
    private ArrayList<ModuleBarWatchTab> buildTabs() {
        // The list order is the tab order. Each entry pairs a new list fragment with its title,
        // and the string argument becomes that fragment's params.id.
        ArrayList<ModuleBarWatchTab> tabs = new ArrayList<>();
        tabs.add(new ModuleBarWatchTab(createTabFragment("80001"), "健康险"));
        tabs.add(new ModuleBarWatchTab(createTabFragment("80002"), "意外险"));
        tabs.add(new ModuleBarWatchTab(createTabFragment("80003"), "人寿险"));
        tabs.add(new ModuleBarWatchTab(createTabFragment("80004"), "理财险"));
        tabs.add(new ModuleBarWatchTab(createTabFragment("80005"), "养老险"));
        tabs.add(new ModuleBarWatchTab(createTabFragment("80006"), "财产险"));
        tabs.add(new ModuleBarWatchTab(createTabFragment("80007"), "少儿险"));
        tabs.add(new ModuleBarWatchTab(createTabFragment("80008"), "重疾险"));
        tabs.add(new ModuleBarWatchTab(createTabFragment("80009"), "医疗险"));
        return tabs;
    }

    /**
     * Each call returns a new fragment, so calling it twice with the same id gives two separate
     * instances.
     */
    public ProductListFragment createTabFragment(String cid) {
        GoodsDetailParams params = new GoodsDetailParams();
        // The id goes into id, and companyId is left blank.
        params.id = cid;
        params.companyId = "";
        Bundle bundle = new Bundle();
        // The params are stored as a Serializable under the key "FragmentProductList", so the
        // reader must use that same key.
        bundle.putSerializable("FragmentProductList", params);
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


}
