/*
 * Serves tab pages from a list of fragments that belongs to the caller, so the page order and
 * count follow that list. FragmentPagerAdapter keeps each fragment it creates in the manager,
 * which suits a small, fixed set of tabs.
 */
package com.melvarel.hybx.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melvarel.hybx.base.BaseFragment;

import java.util.ArrayList;

/**
 * tab的adapter
 */

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseFragment> fragments;

    public TabFragmentPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
