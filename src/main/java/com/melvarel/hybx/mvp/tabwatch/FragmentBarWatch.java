/*
 * Builds the watch screen's scrollable tab strip from tags fetched through DataRepository.
 * loadTabs empties the tab list and keeps the tag list only from a response whose code is 10000.
 * Each tag is then emitted one at a time, and addTab turns it into a ModuleBarWatchTab. Three
 * known tag ids get fixed fragments and titles, and any other id gets a FragmentInfoCommon that
 * carries the id under "tag". A WatchTabPagerAdapter over the collected tabs is bound to the
 * ViewPager and TabLayout only when the stream completes with no element marked failed, and
 * reloadData repeats the whole load.
 */
package com.melvarel.hybx.mvp.tabwatch;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import rx.functions.Func1;
import rx.Observable;
import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.WatchTabPagerAdapter;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleBarWatchTab;
import com.melvarel.hybx.data.bean.BeanInsuranceInfoTags;
import com.melvarel.hybx.mvp.insuranceinfo.fragment.ask.FragmentAsk;
import com.melvarel.hybx.mvp.insuranceinfo.fragment.common.FragmentInfoCommon;
import com.melvarel.hybx.mvp.insuranceinfo.fragment.recommend.FragmentRecommend;
import com.melvarel.hybx.mvp.insuranceinfo.fragment.watchgroup.WatchGroupFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Func: 看吧 bottom 第一个tab
 * 包含 推荐 圈子 问答 几个 tab
 */

public class FragmentBarWatch extends BaseFragment implements TabLayout.OnTabSelectedListener {


    @BindView(R.id.tab_bar_watch)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_bar_watch)
    ViewPager viewPager;

    /**
     * Filled by addTab during a load and handed as the same list to the pager adapter; tab order
     * follows the order the server sends the tags in.
     */
    ArrayList<ModuleBarWatchTab> tabs = new ArrayList<>();

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.fragment_bar_watch);
    }

    @Override
    protected void initViews() {
        setupTabLayout();
        loadTabs();
    }

    private void setupTabLayout() {

        // Scrollable mode, because the number of tabs depends on how many tags the server returns.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.article_header));
        tabLayout.setTabTextColors(getResources().getColor(R.color.primaryGrey),
                                   getResources().getColor(R.color.article_header));

        // Keeps the tab indicator in step when the user swipes pages rather than tapping tabs.
        viewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(this);
    }

    public void loadTabs() {

        showLoadingView();
        // Emptied first so that a reload through reloadData does not append a second copy of every
        // tab.
        tabs.clear();

        Subscription subscription = DataRepository.getInstance().fetchInsuranceInfoTags().map(new Func1<BeanInsuranceInfoTags, List<BeanInsuranceInfoTags.ListBean>>() {
            @Override
            public List<BeanInsuranceInfoTags.ListBean> call(BeanInsuranceInfoTags infoTags) {
                // Any response code other than 10000 yields null instead of a tag list.
                return infoTags.getCode() == 10000 ? infoTags.getList() : null;
            }
        }).flatMap(new Func1<List<BeanInsuranceInfoTags.ListBean>, Observable<BeanInsuranceInfoTags.ListBean>>() {
            @Override
            public Observable<BeanInsuranceInfoTags.ListBean> call(List<BeanInsuranceInfoTags.ListBean> tagList) {
                return tagList != null ? Observable.from(tagList) : null;
            }
        }).subscribe(new Observer<BeanInsuranceInfoTags.ListBean>() {
            // Set when a null tag arrives, so that onCompleted does not show content or build the
            // adapter after the failure view is already shown.
            private boolean failed;

            @Override
            public void onCompleted() {
                if (failed) {
                    return;
                }
                showContent();
                // Built only after every tag has gone through addTab, so the adapter sees the
                // complete list.
                WatchTabPagerAdapter adapter = new WatchTabPagerAdapter(getChildFragmentManager(),
                                                              tabs);
                viewPager.setAdapter(adapter);
                // Creates the tabs from the adapter's pages, replacing any tabs left over from an
                // earlier load.
                tabLayout.setupWithViewPager(viewPager);
            }

            @Override
            public void onError(Throwable e) {
                showLoadError();
            }

            @Override
            public void onNext(BeanInsuranceInfoTags.ListBean listBean) {
                if (listBean != null) {
                    addTab(listBean);
                } else {
                    failed = true;
                    showLoadError();
                }
            }
        });

        // Kept in the inherited subscriptions collection, which holds the request so it can be
        // released with the fragment.
        subscriptions.add(subscription);

    }

    private void showLoadError() {
        showLoadFailed();
    }

    /**
     * Maps one tag to a page and a title. For example, "10002" gives a WatchGroupFragment titled
     * 圈子. An unknown id such as "20005" gives a FragmentInfoCommon whose "tag" argument is "20005"
     * and whose title is the tag name from the server.
     */
    private void addTab(BeanInsuranceInfoTags.ListBean listBean) {
        switch (listBean.getTagId()) {
            case "10001":
                tabs.add(new ModuleBarWatchTab(
                        new FragmentRecommend(),
                        "推荐"
                ));
                break;

            case "10002":
                tabs.add(new ModuleBarWatchTab(
                        new WatchGroupFragment(),
                        "圈子"
                ));

                break;

            case "10003":
                tabs.add(new ModuleBarWatchTab(
                        new FragmentAsk(),
                        "问答"
                ));
                break;

            default:
                // The fragment reads its tag id from the arguments bundle, so one class serves
                // every tag without a dedicated screen.
                FragmentInfoCommon fragmentCustom = new FragmentInfoCommon();
                Bundle bundle = new Bundle();
                bundle.putString("tag", listBean.getTagId());
                fragmentCustom.setArguments(bundle);
                tabs.add(new ModuleBarWatchTab(fragmentCustom,
                                               listBean.getTagName()));
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Retry path from the failure view: rebuilds the tab list from a fresh request.
     */
    @Override
    protected void reloadData() {
        loadTabs();
    }
}
