/*
 * Pages a fixed set of policy fragments in a ViewPager, one tab per title. The page count comes
 * from titles, so fragments needs at least that many entries, in the same order.
 */
package com.melvarel.hybx.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.melvarel.hybx.base.BaseFragment;

import java.util.ArrayList;

public class PolicyStatusPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    /**
     * These default tabs (active, awaiting payment, not yet effective, expired) are replaced by
     * the titles the constructor receives.
     */
    String[] titles = new String[]{"已生效", "待支付", "未生效", "已过期"};
    private ArrayList<BaseFragment> fragments;

    public PolicyStatusPagerAdapter(FragmentManager fm, String[] titles, ArrayList<BaseFragment>
            fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt fragment; FragmentPagerAdapter calls this only when that page's
        // fragment is not already in the FragmentManager.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
