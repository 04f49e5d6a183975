/*
 * Shows the insurance info screen as a tab strip over a swiping pager, with one page per tag that
 * the server returns. initData builds the presenter, attaches it to this activity and the shared
 * subscription holder, and asks it for the tags. When the presenter reports success,
 * loadInfoTagsSuccess builds the tab titles and the page fragments, and only then installs the
 * pager adapter and links the tabs to it. Until that callback runs, the pager has no adapter and
 * shows no pages.
 */
package com.melvarel.hybx.mvp.insuranceinfo.activity;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.FragmentTitlePagerAdapter;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.bean.BeanInsuranceInfoTags;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.mvp.insuranceinfo.fragment.ask.FragmentAsk;
import com.melvarel.hybx.mvp.insuranceinfo.fragment.common.FragmentInfoCommon;
import com.melvarel.hybx.mvp.insuranceinfo.fragment.recommend.FragmentRecommend;
import com.melvarel.hybx.mvp.insuranceinfo.fragment.watchgroup.WatchGroupFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivityInsuranceInfo extends BaseBarActivity implements
        InsuranceInfoContract.InfoTagsView{
    
    @BindView(R.id.tl_insurance_info)
    TabLayout tlInsuranceInfo;
    @BindView(R.id.vp_insurance_info)
    ViewPager vpInsuranceInfo;

    private String[] tagNames;
    /**
     * Holds the activity itself, so showMsg can build a Toast without naming the outer class.
     */
    private Context context = this;
    private InsuranceInfoPresenter presenter;
    private List<Fragment> fragments = new ArrayList<>();
    
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_insurance_info);
    }
    
    @Override
    protected void initViews() {
        titleTextCenter.setText("保险资讯");
    }

    @Override
    protected void initData() {
        // The presenter needs the view and the subscription holder before loadInfoTags runs,
        // because its callback reports to that view and its subscription is added to that holder.
        presenter = new InsuranceInfoPresenter();
        presenter.attach(this, subscriptions);
        presenter.loadInfoTags();
    }

    @Override
    public void loadInfoTagsSuccess(BeanInsuranceInfoTags infoTags) {
        // Titles line up one to one with the server tags, so the adapter's title for page i is the
        // name of tag i.
        tagNames = new String[infoTags.getList().size()];
        // The first three pages are fixed fragments and fill the slots of tags 0, 1 and 2; only
        // their titles come from the server.
        fragments.add(new FragmentRecommend());
        fragments.add(new WatchGroupFragment());
        fragments.add(new FragmentAsk());
        for (int i = 0 ; i < infoTags.getList().size(); i ++){
            tagNames[i] = infoTags.getList().get(i).getTagName();
            tlInsuranceInfo.newTab().setText(tagNames[i]);
            // Tags from index 3 onward each get a generic page keyed by the tag id. For example, 5
            // tags give 3 fixed pages plus 2 common pages, for tags 3 and 4, so there are 5 pages
            // for 5 titles.
            if (i > 2){
                fragments.add(FragmentInfoCommon.newInstance(
                        infoTags.getList().get(i).getTagId()));
            }
        }
        vpInsuranceInfo.setAdapter(new FragmentTitlePagerAdapter(
                getSupportFragmentManager(), fragments, tagNames));
        // Linking after the adapter is set lets TabLayout build its tabs from the adapter's page
        // titles.
        tlInsuranceInfo.setupWithViewPager(vpInsuranceInfo);
    }

    public void showMsg(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        // Types 162 and 163 show and hide the loading overlay. Any other type is ignored.
        switch (event.type) {
            case 162:
                showTransparentLoading();
                break;
            case 163:
                hideTransparentLoading();
                break;
        }
    }
}
