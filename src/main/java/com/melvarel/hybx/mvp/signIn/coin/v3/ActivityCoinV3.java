/*
 * Shows the coin screen: a collapsing header with a seven-day sign-in strip and a sign-in button,
 * above three tabbed task pages. initData creates a CoinPresenter, wires up the toolbar, tabs and
 * header scroll listener, requests coin data and gives the pager one CoinTaskFragment per tab
 * title. The presenter answers through the CoinView callbacks, which colour the strip and set the
 * button from the server's signed state and day count. signedStatus is shared by those callbacks
 * and the button's click handler.
 */
package com.melvarel.hybx.mvp.signIn.coin.v3;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.CoinPagerAdapter;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.module.ModuleGetCoin;
import com.melvarel.hybx.data.module.ModuleSignIn;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.widget.PagerFragment;

import java.util.ArrayList;

/**
 * @Description: 第三版：领金币
 */
public class ActivityCoinV3 extends BaseBarActivity implements CoinContract.CoinView {
    @BindView(R.id.toolbar_normal)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_normal)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.tab_sliding_content)
    TabLayout tablayout;
    @BindView(R.id.viewpager_sliding_content)
    ViewPager viewpager;
    @BindView(R.id.bt_signin)
    Button btSignIn;
    @BindView(R.id.tv_award_activity_signIn)
    TextView award;

    @BindView(R.id.bt_week1)
    Button bt1;
    @BindView(R.id.bt_week2)
    Button bt2;
    @BindView(R.id.bt_week3)
    Button bt3;
    @BindView(R.id.bt_week4)
    Button bt4;
    @BindView(R.id.bt_week5)
    Button bt5;
    @BindView(R.id.bt_week6)
    Button bt6;
    @BindView(R.id.bt_week7)
    Button bt7;

    @BindView(R.id.iv_week1)
    ImageView iv1;
    @BindView(R.id.iv_week2)
    ImageView iv2;
    @BindView(R.id.iv_week3)
    ImageView iv3;
    @BindView(R.id.iv_week4)
    ImageView iv4;
    @BindView(R.id.iv_week5)
    ImageView iv5;
    @BindView(R.id.iv_week6)
    ImageView iv6;
    @BindView(R.id.iv_week7)
    ImageView iv7;

    /**
     * Filled once by addButtons in the order bt1..bt7, so index m is day m+1, and
     * setWeekBackgrounds reads it by that index; weekIcons below follows the same order.
     */
    private ArrayList<Button> weekButtons = new ArrayList();
    private ArrayList<ImageView> weekIcons = new ArrayList();

    private final String[] tabTitles = {"每日任务", "新手任务", "奖励任务"};

    private CoinPresenter presenter;
    private ModuleGetCoin coinData;
    /**
     * Null until the first coin response, so taps before then do nothing. It is set to "yes" after
     * a successful sign-in, so later taps send no request.
     */
    private String signedStatus;
    private String signedDays;


    /*监听滑动时使用的变量*/
    private int lastScrollOffset;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_coin_version3);
    }

    @Override
    protected void initViews() {
        setTitleBarVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        presenter = new CoinPresenter();
        // attach also fills weekButtons and weekIcons, which must happen before any data callback
        // indexes those lists.
        presenter.attach(this, subscriptions);

        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity();
            }
        });
        setupTabs();
        listenScorll();

        // attach has already started a load with needRefresh false; this one passes true.
        presenter.loadCoinData(true);

        // With three pages, a limit of three keeps every task page alive, so switching tabs does
        // not rebuild a fragment's list.
        viewpager.setOffscreenPageLimit(tabTitles.length);
        CoinPagerAdapter pagerAdapter = new CoinPagerAdapter(getSupportFragmentManager(), bindTitleViews(), coinData);
        viewpager.setAdapter(pagerAdapter);
        // setupWithViewPager repopulates the tabs from the adapter's page titles, replacing the
        // tabs added in setupTabs.
        tablayout.setupWithViewPager(viewpager);
    }

    private void setupTabs() {
        TabLayout.Tab tab = tablayout.newTab().setText(tabTitles[0]);
        TabLayout.Tab tab2 = tablayout.newTab().setText(tabTitles[1]);
        TabLayout.Tab tab3 = tablayout.newTab().setText(tabTitles[2]);

        tablayout.addTab(tab);
        tablayout.addTab(tab2);
        tablayout.addTab(tab3);

        tablayout.setTabMode(TabLayout.MODE_FIXED);
        tablayout.setTabTextColors(getResources().getColor(R.color.primaryGrey),
                getResources().getColor(R.color.black_1b));
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.pink_sign_task));

        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));

    }

    /**
     * verticalOffset is 0 with the header fully open and grows more negative as it collapses, so
     * dy = last minus current is positive while collapsing. Example: a total range of 400 gives a
     * threshold of 200. Going from -150 to -250 gives dy 100 and |offset| 250, so the gold title
     * and dark back icon appear. Going back from -250 to -150 gives dy -100 and |offset| 150, so
     * the title is blanked and the white icon returns. A dy of 0 falls into the expanding branch.
     * lastScrollOffset starts at 0, which matches the open header.
     */
    public void listenScorll() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int dy = lastScrollOffset - verticalOffset;
                int threshold = appBarLayout.getTotalScrollRange() / 2;
                int absOffset = Math.abs(verticalOffset);
                if (dy > 0) {
                    //标题栏正在收起
                    if (absOffset > threshold) {
                        collapsingToolbarLayout.setTitle("领金币");
                        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.GoldTitle);
                        toolbar.setNavigationIcon(R.drawable.icon_back);
                    }
                } else {
                    //标题栏正在展开
                    if (absOffset < threshold) {
                        collapsingToolbarLayout.setTitle(" ");
                        toolbar.setNavigationIcon(R.drawable.icon_back_white);
                    }
                }
                lastScrollOffset = verticalOffset;
            }
        });

    }

    /**
     * Creates one CoinTaskFragment per tab title and passes its index as the string taskType "0",
     * "1" or "2"; the fragment switches on that string to pick its row layout.
     */
    private ArrayList<PagerFragment> bindTitleViews() {
        ArrayList<PagerFragment> fragments = new ArrayList<>();
        int i;
        for (i = 0; i < tabTitles.length; i++) {
            CoinTaskFragment fragment = new CoinTaskFragment();
            Bundle args = new Bundle();
            args.putString("taskType", i + "");
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    protected void onEventReceived(EventMessage msg) {
        switch (msg.type) {
            case 122:
                presenter.loadCoinData(true);
                break;
        }
    }

    /**
     * Stores the response, then sets the award text and the button from isSigned. "yes" shows
     * tomorrow's reward and the signed-in button, "no" shows today's reward, and any other value
     * leaves both unchanged. signedDays must be decimal digits, since Integer.valueOf throws on
     * other text. It must also be at most 7, because it indexes the seven-entry week lists.
     */
    @Override
    public void onCoinDataArrived(ModuleGetCoin data, boolean needRefreshCoin) {
        coinData = data;

        signedStatus = data.getIsSigned();
        signedDays = data.getSignedDays();
        if (signedStatus.equals("yes")) {//已签到
            award.setText("明日签到+" + data.getSignJbAmount() + "金币");
            btSignIn.setText("已签到");
            btSignIn.setBackground(getResources().getDrawable(R.drawable.shape_button_signin_down));
        } else if (signedStatus.equals("no")) {
            award.setText("今日签到+" + data.getSignJbAmount() + "金币");
        }
        Integer days = Integer.valueOf(signedDays);
        setWeekBackgrounds(days);
        showSignedIcons(days);
    }

    /**
     * Gives the first num buttons the gold background; for example, num 3 colours the buttons for
     * days 1 to 3. Buttons past num are not reset, so a smaller later count leaves the earlier
     * gold in place.
     */
    private void setWeekBackgrounds(int num) {
        for (int m = 0; m < num; m++) {
            weekButtons.get(m).setBackground(getResources().getDrawable(R.drawable.shape_week_signin_gold));
        }
    }

    /**
     * Makes the first num week icons visible to match setWeekBackgrounds; icons are never hidden
     * here.
     */
    private void showSignedIcons(int num) {
        for (int m = 0; m < num; m++) {
            weekIcons.get(m).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts event 123 carrying the new coin total, then redraws the strip from the returned day
     * count. Setting signedStatus to "yes" locally makes later taps send nothing, without waiting
     * for a reload.
     */
    @Override
    public void onSignInDataArrived(ModuleSignIn data) {
        // 发送金币总数更新事件
        String totalCoin = data.getUserJbTotal();
        EventMessage msg = new EventMessage(123, totalCoin);
        postEvent(msg);

        award.setText("明日签到+" + data.getJbNextTime() + "金币");

        Integer days = Integer.valueOf(data.getSignedDays());

        setWeekBackgrounds(days);
        showSignedIcons(days);

        signedStatus = "yes";
        btSignIn.setText("已签到");
        btSignIn.setBackground(getResources().getDrawable(R.drawable.shape_button_signin_down));
    }

    @OnClick(R.id.bt_signin)
    public void signIn() {
        // Only "no" sends a request; a null or "yes" status ignores the tap. Putting the constant
        // first keeps a null status from throwing.
        if ("no".equals(signedStatus)) {
            presenter.requestSignIn();
        }
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    /**
     * Returns the same list the activity keeps; each call appends all seven buttons again.
     */
    @Override
    public ArrayList<Button> addButtons() {
        weekButtons.add(bt1);
        weekButtons.add(bt2);
        weekButtons.add(bt3);
        weekButtons.add(bt4);
        weekButtons.add(bt5);
        weekButtons.add(bt6);
        weekButtons.add(bt7);
        return weekButtons;
    }

    @Override
    public ArrayList<ImageView> addIvs() {
        weekIcons.add(iv1);
        weekIcons.add(iv2);
        weekIcons.add(iv3);
        weekIcons.add(iv4);
        weekIcons.add(iv5);
        weekIcons.add(iv6);
        weekIcons.add(iv7);
        return weekIcons;
    }
}
