/*
 * Shows the user's orders as a tab strip linked to a view pager whose pages are MallOrderFragment
 * instances, each told its order state through a "status" string argument. initViews builds the
 * titles, adds the tabs, then builds the adapter from the same titles and the fragments, so title
 * i and page i describe the same state. Leaving this screen, by the title's left image or by the
 * back key, leads to the insurance mall screen, and an event of type 135 closes it.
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
import com.melvarel.hybx.mvp.mall.ActivityInsuranceMall;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;

/**
 * Order list screen: four tabs, each showing a MallOrderFragment for one order state, with tab
 * order matching the state codes built in createFragments.
 */
public class ActivityMyOrder extends BaseBarActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab_my_order)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_my_order)
    ViewPager viewPager;
    @BindView(R.id.iv_toleft)
    ImageView iv;
    private String[] tabTitles;
    private PolicyStatusPagerAdapter orderAdapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_order);
    }

    @Override
    protected void initData() {
        titleTextCenter.setText("我的订单");
        // The left title image leads to the insurance mall screen, the same target the back key
        // uses in onKeyDown.
        titleImageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.startActivity(ActivityMyOrder.this, ActivityInsuranceMall.class);
            }
        });
    }

    @Override
    protected void initViews() {
        // The index order here must match createFragments: title i goes with status code i+1,
        // so reordering titles mislabels the lists.
        tabTitles = new String[]{"已生效", "待支付", "未生效", "已过期"};
        // initTabs reads tabTitles, so it must run after the array is assigned.
        initTabs();
        iv.setVisibility(View.GONE);
        orderAdapter = new PolicyStatusPagerAdapter(getSupportFragmentManager(), tabTitles, createFragments());
        viewPager.setAdapter(orderAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter and keeps tab selection and page
        // position in step, so it has to follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);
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
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.blue));
        tabLayout.setTabTextColors(getResources().getColor(R.color.primaryGrey), getResources().getColor(R.color.blue));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(this);
    }

    private ArrayList<BaseFragment> createFragments() {
        ArrayList fragments = new ArrayList<BaseFragment>();
        // The bound 4 matches the four titles built in initViews; changing one without the other
        // breaks the one-title-per-page pairing.
        for (int i = 0; i < 4; i++) {
            MallOrderFragment fragment = new MallOrderFragment();
            Bundle bundle = new Bundle();
            // Evaluated left to right, i + 1 is added as an int before concatenation, so i = 0
            // gives "1".
            bundle.putString("status", i + 1 + "");// 1,2,3,4
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        return fragments;
    }

    /**
     * Empty: page switching on tab taps already comes from the tab and pager link set up in
     * initViews.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onEventReceived(EventMessage event) {
        switch (event.type) {
            // Event type 135 closes this screen; every other type is ignored.
            case 135:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // With no break, control leaves the switch and super.onKeyDown still runs for the back
            // key after the mall screen is started.
            case KeyEvent.KEYCODE_BACK:
                Navigator.startActivity(this, ActivityInsuranceMall.class);
        }
        return super.onKeyDown(keyCode, event);
    }
}
