/*
 * Shows the recommendation screen, a centered title over a ViewPager. Its adapter is built from
 * the support fragment manager and a one-item list holding a RecommendFragment.
 */
package com.melvarel.hybx.mvp.surface.recommend.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.TabFragmentPagerAdapter;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.mvp.surface.recommend.mvp.RecommendFragment;

import java.util.ArrayList;

public class ActivityRecommend extends BaseBarActivity {

  @BindView(R.id.fragment_container)
  LinearLayout fgContainer;

  @BindView(R.id.viewpager)
  ViewPager viewPager;

  private TabFragmentPagerAdapter pagerAdapter;

  @Override
  protected void initLayout() {
    setContentView(R.layout.activity_recommend);
  }

  @Override
  protected void initViews() {
    titleTextCenter.setText("保险资讯");
  }

  @Override
  protected void initData() {
    // The adapter takes its pages from buildFragments, so the pager has exactly one page and each
    // fragment added there becomes another page.
    pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), buildFragments());
    viewPager.setAdapter(pagerAdapter);
  }


  private ArrayList<BaseFragment> buildFragments() {
    ArrayList<com.melvarel.hybx.base.BaseFragment> list = new ArrayList<>();
    // Index 0 puts the fragment first; on the empty new list this is the same as a plain add.
    list.add(0, new RecommendFragment());
    return list;
  }
}
