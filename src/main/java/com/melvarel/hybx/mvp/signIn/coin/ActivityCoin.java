/*
 * Shows the user's coin total, the daily sign-in state, a seven-slot week strip and a list of
 * daily tasks, with data supplied by CoinPresenter through the CoinContract.CoinView callbacks.
 * initData creates the presenter and attaches this view, which sets up the RecyclerView, starts a
 * coin load and fills the week button and icon lists. onStart and event 122, which ActivityShare
 * posts after a coin-earning share, reload with clearData true. A coin load and a successful
 * sign-in both update the total, post event 123 with it and mark the first signedDays week slots.
 * The sign-in button calls the presenter only while the status is "no".
 */
package com.melvarel.hybx.mvp.signIn.coin;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.SignInTaskAdapter;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.module.ModuleGetCoin;
import com.melvarel.hybx.data.module.ModuleSignIn;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.mvp.signIn.mall.ActivityGoldMall;
import com.melvarel.hybx.widget.DividerItemDecoration3;

import java.util.ArrayList;

public class ActivityCoin extends BaseBarActivity implements CoinContract.CoinView {

    @BindView(R.id.bt_signin)
    Button btSignIn;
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
    @BindView(R.id.tv_goldNumber_activity_signIn)
    TextView goldNum;
    @BindView(R.id.tv_award_activity_signIn)
    TextView award;
    @BindView(R.id.recyclerView_activity_signIn)
    RecyclerView recyclerView;

    private SignInTaskAdapter adapter;
    /**
     * The adapter is built with this instance, and updates clear and refill it in place rather
     * than assigning a new list.
     */
    ArrayList<ModuleGetCoin.UserDaliyTasksBean> dailyTasks = new ArrayList<>();
    /**
     * Holds the server's isSigned string; only "yes" and "no" are acted on. It is null until the
     * first load, and signIn ignores taps until then.
     */
    private String signInStatus;
    /**
     * Last known total as a string, passed to the gold mall as the "goldNum" extra; null if the
     * mall opens before any data arrives.
     */
    private String goldTotal;
    private String signedDays;
    private CoinPresenter presenter;
    /**
     * Index i is week slot i+1; filled once by addButtons from attachView, and weekIcons likewise
     * by addIvs.
     */
    private ArrayList<Button> weekButtons = new ArrayList<>();
    private ArrayList<ImageView> weekIcons = new ArrayList<>();


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_sign_in);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("领金币");
    }

    @Override
    protected void initData() {
        presenter = new CoinPresenter();
        presenter.attachView(this, subscriptions);
    }

    @Override
    protected void onEventReceived(EventMessage event){
        switch(event.type){
            case 122:
                presenter.loadCoinData(true);
                break;
        }
    }

    @Override
    public void configRecyclerView() {
        // Called from attachView before the first load starts, so the adapter exists by the time
        // onCoinDataArrived calls notifyDataSetChanged.
        adapter = new SignInTaskAdapter(this, R.layout.item_activity_signin, dailyTasks);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration3(ContextCompat.getDrawable(this, R.drawable.divider_grey_20px)));
    }

    @Override
    public void onCoinDataArrived(ModuleGetCoin moduleGetCoin, boolean clearData) {
        // Emptied on every arrival, so each load replaces the tasks with the new set rather than
        // appending to them.
        dailyTasks.clear();

        goldTotal = moduleGetCoin.getUserJbTotal();
        signInStatus = moduleGetCoin.getIsSigned();
        signedDays = moduleGetCoin.getSignedDays();

        goldNum.setText("我的金币：" + moduleGetCoin.getUserJbTotal());
        // Event 123 carries the new total, as a string, to other event receivers.
        postEvent(new EventMessage(123, goldTotal));
        // For "yes" the button switches to its signed text and background; for "no" only the award
        // text changes, and the button keeps whatever it already shows.
        if (signInStatus.equals("yes")) {
            award.setText("明日签到+" + moduleGetCoin.getSignJbAmount() + "金币");
            btSignIn.setText("已签到");
            btSignIn.setBackground(getResources().getDrawable(R.drawable.shape_button_signin_down));

        } else if (signInStatus.equals("no")) {
            award.setText("今日签到+" + moduleGetCoin.getSignJbAmount() + "金币");
        }
        if (clearData) {
            dailyTasks.clear();
        }

        dailyTasks.addAll(moduleGetCoin.getUserDaliyTasks());

        adapter.notifyDataSetChanged();

        // signedDays is parsed as a decimal integer: "3" turns slots 1 to 3 gold and shows their
        // icons. The value must lie between 0 and 7, the list sizes, or get throws
        // IndexOutOfBoundsException; text that is not a number throws NumberFormatException.
        int signedDaysInt = Integer.valueOf(signedDays);
        highlightSignedDays(signedDaysInt);
        showWeekIcons(signedDaysInt);

    }

    /**
     * Only slots below days are changed; higher slots keep their current background, so a smaller
     * count after a larger one does not clear earlier highlights.
     */
    private void highlightSignedDays(int days) {
        for (int i = 0; i < days; i++) {
            weekButtons.get(i).setBackground(getResources().getDrawable(R.drawable.shape_week_signin_gold));
        }
    }

    private void showWeekIcons(int days) {
        for (int i = 0; i < days; i++) {
            weekIcons.get(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates the screen straight from the sign-in response instead of reloading, and leaves the
     * task list unchanged.
     */
    @Override
    public void onSignInDataArrived(ModuleSignIn moduleSignIn) {
        String goldTotalNum = moduleSignIn.getUserJbTotal();
        postEvent(new EventMessage(123, goldTotalNum));
        goldTotal = goldTotalNum;
        goldNum.setText("我的金币：" + goldTotalNum);
        award.setText("明日签到+" + moduleSignIn.getJbNextTime() + "金币");
        int signedDaysInt = Integer.valueOf(moduleSignIn.getSignedDays());
        highlightSignedDays(signedDaysInt);
        showWeekIcons(signedDaysInt);
        // Setting "yes" locally makes later taps on the button skip presenter.signIn.
        signInStatus = "yes";
        btSignIn.setText("已签到");
        btSignIn.setBackground(getResources().getDrawable(R.drawable.shape_button_signin_down));
    }

    @OnClick(R.id.bt_signin)
    public void signIn() {
        // "no".equals is null-safe, so a tap before the first load, or after signing in, does
        // nothing.
        if ("no".equals(signInStatus)) {
            presenter.signIn();
        }
    }

    @OnClick(R.id.rl_coin_mall)
    public void startCoinMall() {
        Intent intent = new Intent(this, ActivityGoldMall.class);
        intent.putExtra("goldNum", goldTotal);
        startActivity(intent);
    }

    @Override
    protected void onStart(){
        super.onStart();
        // Reloads every time the activity becomes visible, for example on return from the gold
        // mall, in addition to the load that attachView starts.
        presenter.loadCoinData(true);
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    public ArrayList<Button> addButtons() {
        // Appends without clearing, so the single call from attachView yields seven buttons in
        // week order; addIvs builds the icon list the same way.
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
