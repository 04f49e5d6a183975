/*
 * Backs a ViewPager with a list of fragments and a parallel array of tab titles, both looked up by
 * the same page index.
 */
package com.melvarel.hybx.adapter;

import android.support.v4.app.Fragment;

import java.util.List;

public class FragmentTitlePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public FragmentTitlePagerAdapter(android.support.v4.app.FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page count comes from the fragment list, so titles needs at least that many entries
        // or this index throws.
        return titles[position];
    }
}
