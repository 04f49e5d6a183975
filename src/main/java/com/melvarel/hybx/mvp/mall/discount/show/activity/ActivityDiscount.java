/*
 * Shows the user's coupons in three tabs over a ViewPager. The tab titles come from the string
 * array arrs_discount. Each page is a FragmentDiscount built with the argument "1", "2" or "3",
 * and the tab layout is then linked to the pager.
 */
package com.melvarel.hybx.mvp.mall.discount.show.activity;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.TabPagerAdapter;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.mvp.mall.discount.show.fragment.FragmentDiscount;

import java.util.ArrayList;
import java.util.List;

public class ActivityDiscount extends BaseBarActivity {

    @BindView(R.id.tl_discount)
    TabLayout tlDiscount;
    @BindView(R.id.vp_discount)
    ViewPager vpDiscount;

    private Context context = ActivityDiscount.this;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_discount);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("我的优惠券");
    }

    @Override
    protected void initData() {
        String[] titles = getResources().getStringArray(R.array.arrs_discount);
        for (int position = 0; position < titles.length; position++) {
            tlDiscount.newTab().setText(titles[position]);
        }
        // The page order here follows the order of the titles given to TabPagerAdapter, so the
        // first title labels the page built with "1".
        fragments.add(FragmentDiscount.newInstance("1"));
        fragments.add(FragmentDiscount.newInstance("2"));
        fragments.add(FragmentDiscount.newInstance("3"));
        vpDiscount.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // The tab layout builds its tabs from the pager adapter's pages and titles, so no tab
        // needs to be added by hand.
        tlDiscount.setupWithViewPager(vpDiscount);  // 关联数据.
    }
}
