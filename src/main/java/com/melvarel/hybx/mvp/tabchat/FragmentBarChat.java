/*
 * Builds the chat tab page. The title bar carries a search icon that opens group search, and a
 * fixed-mode TabLayout is linked to a ViewPager of three child fragments. Each tab selection is
 * reported to analytics, and an event of type 108 returns both the tabs and the pager to the first
 * page.
 */
package com.melvarel.hybx.mvp.tabchat;

import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.WatchTabPagerAdapter;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.data.module.ModuleBarWatchTab;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.mvp.search.ActivitySearchGroup;
import com.melvarel.hybx.mvp.tabchat.foucs.FragmentChatFoucs;
import com.melvarel.hybx.mvp.tabwatch.group.WatchGroupFragment;
import com.melvarel.hybx.utils.Analytics;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;

public class FragmentBarChat extends BaseFragment implements TabLayout.OnTabSelectedListener {

  @BindView(R.id.tab_bar_watch)
  TabLayout tabLayout;

  @BindView(R.id.viewpager_bar_watch)
  ViewPager viewPager;

  @BindView(R.id.iv_toleft)
  ImageView iv;

  @Override
  protected void setupLayout() {
    setContentLayout(R.layout.fragment_bar_watch);
    setupTitleBar();
  }

  public void setupTitleBar() {
    setTitleVisibility(View.VISIBLE);
    // The holder's status bar view is hidden only when SDK_INT is 19 or higher; below that it is
    // left as it was.
    if (Build.VERSION.SDK_INT > 18) {
      holder.setStatusBarVisibility(View.GONE);
    }
    bottomText.setText("聊吧");
    shareIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_search_white));
    // Each tap logs an analytics event and then opens ActivitySearchGroup.
    shareIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Analytics.trackEvent(getActivity(),"聊吧","聊吧搜索");
        Navigator.startActivity(getActivity(), ActivitySearchGroup.class);
      }
    });
  }

  @Override
  protected void initViews() {
    ArrayList<ModuleBarWatchTab> tabModules = createTabs();
    // The child fragment manager is used because these pages live inside this fragment.
    WatchTabPagerAdapter pagerAdapter = new WatchTabPagerAdapter(getChildFragmentManager(), tabModules);
    viewPager.setAdapter(pagerAdapter);
    // setupWithViewPager takes its tab titles from the adapter set just above.
    tabLayout.setupWithViewPager(viewPager);
    setupTabLayout();
    iv.setVisibility(View.GONE);
  }

  private void setupTabLayout() {
    tabLayout.setTabMode(TabLayout.MODE_FIXED);
    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.minor));
    tabLayout.setTabTextColors(getResources().getColor(R.color.primaryGrey), getResources().getColor(R.color.minor));
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    // Registers this fragment so that onTabSelected can log each tab choice.
    tabLayout.addOnTabSelectedListener(this);
  }

  /**
   * List order fixes page indexes: index 0 is the group list that event 108 returns to.
   */
  private ArrayList<ModuleBarWatchTab> createTabs() {
    ArrayList<ModuleBarWatchTab> tabList = new ArrayList<>();
    tabList.add(new ModuleBarWatchTab(new FragmentChatGroup(), "圈子"));
    tabList.add(new ModuleBarWatchTab(new WatchGroupFragment(), "热帖"));
    tabList.add(new ModuleBarWatchTab(new FragmentChatFoucs(), "我的关注"));
    return tabList;
  }

  @Override
  protected void onEvent(EventMessage message) {
    switch (message.type) {
      case 108:
        // Moves the tab indicator to position 0 with no offset and updates the selected tab, then
        // sets the pager item to match.
        tabLayout.setScrollPosition(0, 0.0F, true);
        viewPager.setCurrentItem(0);
        break;
    }
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // The tab's text, taken from the adapter's titles, is used as the event label.
    Analytics.trackEvent(getActivity(),"聊吧",tab.getText().toString());
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }
}
