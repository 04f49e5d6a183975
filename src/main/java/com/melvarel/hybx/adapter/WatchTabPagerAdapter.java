/*
 * Backs a ViewPager with ModuleBarWatchTab entries, and each entry supplies both the fragment and
 * the tab title for its index.
 */
package com.melvarel.hybx.adapter;

import android.support.v4.app.Fragment;

import com.melvarel.hybx.data.module.ModuleBarWatchTab;

import java.util.ArrayList;

public class WatchTabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private final ArrayList<ModuleBarWatchTab> items;
    private final android.support.v4.app.FragmentManager fragmentManager;

    public WatchTabPagerAdapter(android.support.v4.app.FragmentManager fm, ArrayList<ModuleBarWatchTab> items) {
        super(fm);
        this.items = items;
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment comes ready-made from the entry. FragmentPagerAdapter calls getItem only
        // when the FragmentManager holds no fragment for that position yet.
        return items.get(position).getFragment();
    }



    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }
}
