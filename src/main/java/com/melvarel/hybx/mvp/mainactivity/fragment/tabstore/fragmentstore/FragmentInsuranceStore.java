/*
 * Hosts the store screen: a TabLayout over a ViewPager whose first page is the hot products list
 * and whose other pages each show one category. StorePresenter is attached in initViews, which at
 * once triggers showEmptyState, and the category request is made the first time the page becomes
 * visible to the user. showCategories builds titles and child fragments from the response and
 * installs them in the pager; showError and reloadData handle failure and retry. A search icon
 * opens the goods search screen.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.fragmentstore;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.data.bean.BeanStoreCategory;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.adapter.StoreTabPagerAdapter;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.fragmentcategory.FragmentInsuranceCate;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.fragmenthot.FragmentInsuranceHot;
import com.melvarel.hybx.mvp.searchactivity.ActivitySearchGoods;

import java.util.ArrayList;
import java.util.List;

public class FragmentInsuranceStore extends BaseFragment implements StoreContract.View2 {

    @BindView(R.id.tl_fragment_insurance_store)
    TabLayout tlFragmentInsuranceStore;
    @BindView(R.id.vp_fragment_insurance_store)
    ViewPager vpFragmentInsuranceStore;

    /**
     * Index 0 is the hot list; index i+1 holds the fragment for category i, matching tabTitles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private StorePresenter presenter;

    private String[] tabTitles;
    /**
     * Category ids in response order, one per category tab, without an entry for the hot tab.
     */
    private String[] categoryIds;

    private Context context;

    // 是否是第一次显示
    private boolean firstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.fragment_insurance_store);
    }

    @Override
    protected void initViews() {
        presenter = new StorePresenter();
        presenter.attachView(this, subscriptions);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only on the first visible call; firstVisible is cleared before the request, so a
        // failed load is retried through reloadData, not here.
        if (isVisibleToUser && firstVisible) {
            firstVisible = false;
            postEvent(new EventMessage(153));
            presenter.loadCategories();
        }
    }

    @Override
    public void showEmptyState() {
        setTitleVisibility(View.GONE);
        // The holder's status bar is hidden only above API 18 (JELLY_BEAN_MR2).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            holder.setStatusBarVisibility(View.GONE);
        }
    }

    @Override
    public void showCategories(List<BeanStoreCategory.DataBean.CategoryListBean> categories) {

        super.showContent();
        postEvent(new EventMessage(154));
        // Example: two categories give tabTitles of length 3 (hot plus two names), two ids and
        // three fragments.
        tabTitles = new String[categories.size() + 1];
        tabTitles[0] = "热门";
        categoryIds = new String[categories.size()];
        fragments.add(FragmentInsuranceHot.newInstance());
        for (int i = 0; i < categories.size(); i++) {
            tabTitles[i + 1] = categories.get(i).getCategoryName();
            categoryIds[i] = categories.get(i).getCategoryId();
            fragments.add(FragmentInsuranceCate.newInstance(categories.get(i).getCategoryId()));
        }

        for (int i = 0; i < tabTitles.length; i++) {
            tlFragmentInsuranceStore.newTab().setText(tabTitles[i]);
        }

        StoreTabPagerAdapter adapter = new StoreTabPagerAdapter(getChildFragmentManager(),
                fragments, tabTitles);
        vpFragmentInsuranceStore.setAdapter(adapter);

        // setupWithViewPager fills the tabs from the pager adapter's pages and titles.
        tlFragmentInsuranceStore.setupWithViewPager(vpFragmentInsuranceStore);
        // The limit is fragments.size() - 1, so with three pages two are kept on each side and no
        // page is rebuilt while swiping.
        vpFragmentInsuranceStore.setOffscreenPageLimit(fragments.size() - 1); // 设置左右各可缓存几个
    }

    @Override
    public void showError() {
        super.checkNetwork();
        postEvent(new EventMessage(154));
        super.showLoadFailed();
    }

    @Override
    protected void reloadData() {
        postEvent(new EventMessage(153));
        presenter.loadCategories();
    }

    @OnClick(R.id.iv_search_goods)
    public void onViewClicked() {
        // 跳转到搜索界面
        startActivity(new Intent(context, ActivitySearchGoods.class));
    }

}
