/*
 * Serves fragments from a given list to a ViewPager by position. The list is kept by reference, so
 * getCount reflects any later changes to it.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class EvaluatePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public EvaluatePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
