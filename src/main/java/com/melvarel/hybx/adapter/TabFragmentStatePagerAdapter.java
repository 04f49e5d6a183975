/*
 * Serves tab pages from a caller's fragment list, like the plain tab adapter.
 * FragmentStatePagerAdapter removes off-screen fragments and keeps only their saved state, which
 * suits larger page sets.
 */
package com.melvarel.hybx.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.melvarel.hybx.base.BaseFragment;

import java.util.ArrayList;

public class TabFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<BaseFragment> fragments;

    public TabFragmentStatePagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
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
