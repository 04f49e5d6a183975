/*
 * Shows the user's insurance policies in groups: a gallery of groups in the app bar, and below it
 * a pager holding one policy list per group, the two kept in step in both directions. initViews
 * creates the presenter and starts a load. The presenter then calls setLayoutView for an empty
 * result or showHasInsurance for a non-empty one, and showHasInsurance builds the fragments and
 * both adapters from the same list it stores in dataList. initData chooses between two toolbars
 * based on hasInsurance, so it is rerun whenever that flag changes. Events 124 and 125 reload
 * everything, and the toolbar menu opens the photo and add-policy screens.
 */
package com.melvarel.hybx.mvp.tabsafe.box;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.SafetyBoxAdapter;
import com.melvarel.hybx.adapter.TabFragmentStatePagerAdapter;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.data.module.ModuleSafetyBox;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.widget.gallery.EcoGalleryAdapterView;
import com.melvarel.hybx.hybx_lib.widget.gallery.GallerySwipe;
import com.melvarel.hybx.mvp.tabsafe.add.ActivityAddInsurance;
import com.melvarel.hybx.mvp.tabsafe.photo.ActivityTakePhoto;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class ActivitySafetyBox extends ToolBarActivity implements ViewPager.OnPageChangeListener, EcoGalleryAdapterView.OnItemSelectedListener, SafetyBoxContract.SafetyBoxView {

    @BindView(R.id.gallery) GallerySwipe gallerySwipe;
    @BindView(R.id.toolbar) Toolbar thisToolbar;
    @BindView(R.id.tv_empty) TextView tvEmpty;
    @BindView(R.id.tv_money) TextView tvTotal;
    @BindView(R.id.tv_count) TextView tvCount;
    @BindView(R.id.viewpager_list) ViewPager viewPager;
    @BindView(R.id.appbar) AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_normal) CollapsingToolbarLayout collapsingToolbarLayout;

    SafetyBoxPresenter presenter;
    /**
     * Defaults to false and is changed only in setLayoutView. initData reads it to decide which
     * toolbar is visible.
     */
    boolean hasInsurance;
    /**
     * Same list that feeds the gallery adapter and the pager fragments. onItemSelected indexes it
     * by gallery position, so it must stay in step with both adapters.
     */
    private List<ModuleSafetyBox.DataBean> dataList;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_safety_box);
    }

    @Override
    protected void initData() {
        // With policies, the scrolling thisToolbar inside the app bar is used and the base toolbar
        // is hidden. With none, the base toolbar is shown on white with dark icons and thisToolbar
        // is hidden. Both branches clear the menu before inflating it, so repeated calls do not
        // stack duplicate items.
        if (hasInsurance) {
            /* 用于设置带滚动的toolbar */
            setToolbarVisibility(View.GONE);
            thisToolbar.setVisibility(View.VISIBLE);
            thisToolbar.setTitle("保险箱");
            thisToolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleText);
            thisToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_back_white));
            thisToolbar.setOverflowIcon(getResources().getDrawable(R.drawable.icon_add_white));

            thisToolbar.getMenu().clear();
            thisToolbar.inflateMenu(R.menu.menu_safety_box);
            thisToolbar.setOnMenuItemClickListener(new ToolbarMenuListener());
            thisToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } else {
            setToolbarVisibility(View.VISIBLE);
            thisToolbar.setVisibility(View.GONE);
            toolbar.setTitle("保险箱");
            toolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleBlackText);
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_grey_left));
            toolbar.setBackgroundColor(getResources().getColor(R.color.white));

            toolbar.getMenu().clear();
            toolbar.inflateMenu(R.menu.menu_safety_box);
            toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.icon_add_black));
            toolbar.setOnMenuItemClickListener(new ToolbarMenuListener());
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    protected void initViews() {
        presenter = new SafetyBoxPresenter();
        presenter.attach(this, subscriptions);
        presenter.loadInsurances();

    }

    @Override
    protected void initStatusBar() {
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.blue));
    }

    @Override
    protected void onEvent(EventMessage event) {
        // FragmentSafetyList posts 124 after a successful delete. Both 124 and 125 trigger a full
        // reload, which rebuilds the pager and gallery adapters through showHasInsurance.
        switch (event.type) {
            case 124:
            case 125:
                presenter.loadInsurances();
                break;
            default:
                break;
        }
    }

    @Override
    public void setLayoutView(boolean hasInsurance) {
        this.hasInsurance = hasInsurance;
        // initData rereads the flag just set, so the toolbar switches to match the new state
        // before the content views are toggled.
        initData();

        // Empty state and content are mutually exclusive: the empty text shows only without
        // policies, and the app bar and pager show only with them.
        tvEmpty.setVisibility(hasInsurance ? View.GONE : View.VISIBLE);
        appBarLayout.setVisibility(hasInsurance ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(!hasInsurance ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showHasInsurance(List<ModuleSafetyBox.DataBean> dataBeans) {
        this.dataList = dataBeans;
        setLayoutView(true);

        ArrayList<BaseFragment> fragments = presenter.buildFragments(dataBeans);
        viewPager.setAdapter(new TabFragmentStatePagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(this);

        gallerySwipe.setAdapter(new SafetyBoxAdapter(this, dataBeans));
        gallerySwipe.setOnItemSelectedListener(this);

        // Starts on page 0 and fills the totals from the first group. The presenter calls
        // showHasInsurance only with a non-empty list, so get(0) always has an element here.
        viewPager.setCurrentItem(0);
        ModuleSafetyBox.DataBean firstData = dataBeans.get(0);
        // Total premium gets a currency suffix, and the count is the size of the group's policy
        // list; for example, a group with 3 policies shows 3 followed by the count unit.
        tvTotal.setText(firstData.getTotalPremium() + "元");
        tvCount.setText(firstData.getPolicys().size() + "张");
    }

    @Override
    public void onPageSelected(int position) {
        // Moves the gallery to match when the user swipes to another page.
        gallerySwipe.setSelection(position);
    }

    @Override
    public void onItemSelected(EcoGalleryAdapterView<?> parent, View view, int position, long id) {
        // A gallery position maps one-to-one to dataList and to the pager pages, because both
        // adapters were built from the same list in showHasInsurance.
        ModuleSafetyBox.DataBean data = dataList.get(position);
        tvTotal.setText(data.getTotalPremium() + "元");
        tvCount.setText(data.getPolicys().size() + "张");

        viewPager.setCurrentItem(position);
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    public void loadingEnd() {
        super.hideTransparentLoading();
    }

    @Override
    public void loadingStart() {
        super.showTransparentLoading();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onNothingSelected(EcoGalleryAdapterView<?> parent) {
    }

    /**
     * Both toolbars use this listener. It returns false for every item, including the two it
     * handles.
     */
    class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener, MenuItem.OnMenuItemClickListener {

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.action_take_photo: //拍照、扫码
                    Navigator.startActivity(ActivitySafetyBox.this, ActivityTakePhoto.class);
                    break;
                case R.id.action_add: //新增保单
                    Navigator.startActivity(ActivitySafetyBox.this, ActivityAddInsurance.class);
                    break;
                default:
                    break;
            }
            return false;
        }
    }
}
