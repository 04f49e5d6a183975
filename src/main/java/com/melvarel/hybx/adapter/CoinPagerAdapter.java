/*
 * Supplies a given list of PagerFragment pages to a ViewPager, taking the page count from the list
 * and the tab titles from a fixed three-entry array.
 */
package com.melvarel.hybx.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.melvarel.hybx.data.module.ModuleGetCoin;
import com.melvarel.hybx.widget.PagerFragment;

import java.util.ArrayList;

public class CoinPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private ArrayList<PagerFragment> pages = new ArrayList<>();
    /**
     * getPageTitle reads this by position, so at most three pages can have titles. A fourth page
     * would throw ArrayIndexOutOfBoundsException.
     */
    private String[] titles = {"每日任务", "新手任务", "奖励任务"};
    private ModuleGetCoin coinData;

    public CoinPagerAdapter(FragmentManager fm, ArrayList<PagerFragment> pages, ModuleGetCoin coinData) {
        super(fm);
        this.pages = pages;
        this.coinData = coinData;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
