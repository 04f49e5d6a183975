/*
 * Hosts the four order-status pages in a ViewPager with a matching TabLayout. initData builds the
 * titles, styles the tabs, creates one MallOrderFragment per status and connects the pager and
 * tabs; the tab listener only records the selected index. The title bar's left image opens
 * MainActivityV4, and an event of type 135 closes the activity.
 */
package com.melvarel.hybx.mvp.mall.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.PolicyStatusPagerAdapter;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.mvp.mainactivity.activity.MainActivityV4;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;

/** 商城我的订单
 */
public class ActivityMallOrderV2 extends BaseBarActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab_my_order)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_my_order)
    ViewPager viewPager;
    @BindView(R.id.iv_toleft)
    ImageView iv;
    /**
     * Four titles, one per page. initTabs indexes 0 through 3, so fewer entries would throw.
     */
    private String[] tabTitles;
    private PolicyStatusPagerAdapter pagerAdapter;
    /**
     * Updated on each tab selection. It starts at 0, the first page.
     */
    private int currentTabIndex = 0;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_order);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("我的订单");
        titleImageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivityV4 when the left image is tapped. This screen does not finish
                // itself here.
                Navigator.startActivity(ActivityMallOrderV2.this, MainActivityV4.class);
            }
        });
    }

    @Override
    protected void initData() {
        // Title order matches the status numbers made in createPages. Reorder both together.
        tabTitles = new String[]{"已生效", "待支付", "未生效", "已过期"};
        // initTabs must follow the title array, which it reads.
        initTabs();
        iv.setVisibility(View.GONE);
        pagerAdapter = new PolicyStatusPagerAdapter(getSupportFragmentManager(), tabTitles, createPages());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager replaces the tabs added in initTabs with tabs taken from the adapter,
        // while the colors and selection listener set there remain.
        tabLayout.setupWithViewPager(viewPager);
        // initTabs also adds a listener of this type, so two of them are registered.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    private void initTabs() {
        TabLayout.Tab tab1 = tabLayout.newTab().setText(tabTitles[0]);
        TabLayout.Tab tab2 = tabLayout.newTab().setText(tabTitles[1]);
        TabLayout.Tab tab3 = tabLayout.newTab().setText(tabTitles[2]);
        TabLayout.Tab tab4 = tabLayout.newTab().setText(tabTitles[3]);
        tabLayout.addTab(tab1);
        tabLayout.addTab(tab2);
        tabLayout.addTab(tab3);
        tabLayout.addTab(tab4);
        // Fixed mode spreads the four tabs across the full width without scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.blue));
        // Grey is used for unselected tab text and blue for the selected one, matching the
        // indicator.
        tabLayout.setTabTextColors(getResources().getColor(R.color.primaryGrey), getResources().getColor(R.color.blue));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(this);
    }

    private ArrayList<BaseFragment> createPages() {
        ArrayList<BaseFragment> views = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            MallOrderFragment pager = new MallOrderFragment();
            Bundle bundle = new Bundle();
            // Status strings run from "1" to "4". Example: page index 1, titled 待支付, gets status
            // "2".
            String status = "" + (i + 1);
            bundle.putString("status", status);
            pager.setArguments(bundle);
            views.add(pager);
        }
        return views;
    }

    @Override
    protected void onEventReceived(EventMessage am) {
        if (am.type == 135) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates to the base class; no key is handled here.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        currentTabIndex = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
