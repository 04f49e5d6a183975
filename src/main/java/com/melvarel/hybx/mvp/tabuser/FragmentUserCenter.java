/*
 * Shows the user's profile page: header icons, avatar and name, activity counts, coin balance and
 * an onboarding prompt, with taps routed to other screens. initViews creates the presenter and
 * attaches it with the base fragment's subscriptions, and initData then asks it to build
 * parameters and load the profile. showUserInfo, showLoggedIn, showLoggedOut and showMessage are
 * this view's side of the contract. showUserInfo both fills the views and stores the user in
 * UserManager. Bus events switch between the logged-in and logged-out layouts, reload data or
 * update the coin label, and several click handlers check login before navigating.
 */
package com.melvarel.hybx.mvp.tabuser;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.module.EntityUser;
import com.melvarel.hybx.data.module.ModuleUser;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.mvp.linkman.ActivityLinkMan;
import com.melvarel.hybx.mvp.login.smsLogin.ActivitySmsLogin;
import com.melvarel.hybx.mvp.mall.discount.show.activity.ActivityDiscount;
import com.melvarel.hybx.mvp.message.ActivityMessage;
import com.melvarel.hybx.mvp.signIn.coin.ActivityCoin;
import com.melvarel.hybx.mvp.signIn.mall.ActivityGoldMall;
import com.melvarel.hybx.mvp.signIn.mall.flow.ActivityGoldRecord;
import com.melvarel.hybx.mvp.tabsafe.box.ActivitySafetyBox;
import com.melvarel.hybx.mvp.user.modify.info.ActivitySetting;
import com.melvarel.hybx.mvp.user.modify.info.ActivitySettingDetail;
import com.melvarel.hybx.utils.Analytics;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.util.HashMap;

public class FragmentUserCenter extends BaseFragment implements UserCenterContract.UserCenterView {

    @BindView(R.id.tv_num_topic)
    TextView tvNumTopic;
    @BindView(R.id.tv_num_ask)
    TextView tvNumAsk;
    @BindView(R.id.tv_num_answer)
    TextView tvNumAnswer;
    @BindView(R.id.tv_num_comment)
    TextView tvNumComment;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_focus)
    TextView tvFocus;

    @BindView(R.id.rl_collection)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_get_coin)
    RelativeLayout rlCoin;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;

    @BindView(R.id.rl_box)
    RelativeLayout rlBox;

    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.rl_normal)
    RelativeLayout rlNormal;
    @BindView(R.id.rl_user_center)
    RelativeLayout rlName;
    @BindView(R.id.tv_guide)
    TextView tvGuideText;
    @BindView(R.id.ll_get_discount)
    LinearLayout llGetDiscount;
    @BindView(R.id.rl_coin_mall)
    RelativeLayout rlCoinMall;
    @BindView(R.id.rl_link_man)
    RelativeLayout rmLinkMan;

    private Context context;
    private UserCenterPresenter userCenterPresenter;
    private EntityUser user;
    /**
     * Cached login flag read only by showNameGuide. It is set in initViews and kept in step by the
     * login and logout events in onEvent.
     */
    private boolean isLoggedIn;//是否登录
    /**
     * Gate for the onboarding prompt in rlName. It is set true on each initViews and cleared by
     * cancel.
     */
    private boolean nameGuideEnabled;//拓展引导

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.fragment_user_center);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * initData calls the presenter created here, so this must have run before any load.
     */
    @Override
    protected void initViews() {
        nameGuideEnabled = true;
        userCenterPresenter = new UserCenterPresenter();
        userCenterPresenter.attach(this, subscriptions);
        isLoggedIn = UserManager.getInstance().isLoggedIn();

        bindViews();
    }

    private void bindViews() {
        DensityUtils.setTouchFeedback(llTopic);
        DensityUtils.setTouchFeedback(llComment);
        DensityUtils.setTouchFeedback(llQuestion);
        DensityUtils.setTouchFeedback(llAnswer);
        DensityUtils.setTouchFeedback(rlBox);
        DensityUtils.setTouchFeedback(rlCollect);
        DensityUtils.setTouchFeedback(rlCoin);
        DensityUtils.setTouchFeedback(rlCoinMall);
    }

    @Override
    public void initView() {
        setTitleVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT > 18) {
            holder.setStatusBarVisibility(View.GONE);
        }

        //顶部标题
        bottomText.setText("我的");
        // The base title bar's share and search icons are reused as the message-center and
        // settings buttons.
        shareIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_msg_white));
        searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_white));

        //本fragment三个标题的逻辑
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads login state from UserManager at tap time instead of the cached isLoggedIn
                // field. The notify flag is cleared before the message screen opens.
                if (UserManager.getInstance().isLoggedIn()) {
                    AppState.getInstance().setNotifyEnabled(false);//将消息栏提示关闭
                    Analytics.trackEvent(getActivity(), "我的", "消息中心");
                    Navigator.startActivity(getActivity(), ActivityMessage.class);
                } else {
                    Navigator.openLogin(getActivity());
                }
            }
        });

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent(getActivity(), "我的", "设置");
                Navigator.startActivity(getActivity(), ActivitySetting.class);
            }
        });
    }

    @Override
    protected void initData() {
        // Also rerun by the login and refresh events, so every reload goes through the presenter's
        // buildParams and loadUserInfo.
        HashMap<String, String> params = userCenterPresenter.buildParams();
        userCenterPresenter.loadUserInfo(params);
    }

    //未登录时的显示
    @Override
    public void showLoggedOut() {
        llLogin.setVisibility(View.VISIBLE);
        rlNormal.setVisibility(View.GONE);
        rlName.setVisibility(View.GONE);
    }

    //登录时的显示
    @Override
    public void showLoggedIn() {
        // Leaves rlName untouched; its visibility is decided by showNameGuide once profile data
        // arrives.
        llLogin.setVisibility(View.GONE);
        rlNormal.setVisibility(View.VISIBLE);
    }

    /**
     * Called when event is arrived.
     */
    @Override
    protected void onEvent(EventMessage event) {
        // Type 100 sets isLoggedIn before reloading, so the later showNameGuide call sees the
        // logged-in state. Type 99 resets the four counts to "-" and hides the prompt. Type 110
        // only reloads. Type 123 casts its payload to String, so a payload of any other type
        // throws ClassCastException.
        if (event.type == 100) {
            isLoggedIn = true;//登录成功 标志设为true
            initData();
            showLoggedIn();
        } else if (event.type == 99) {
            isLoggedIn = false;
            showLoggedOut();
            tvNumTopic.setText("-");
            tvNumComment.setText("-");
            tvNumAsk.setText("-");
            tvNumAnswer.setText("-");
            rlName.setVisibility(View.GONE);
        } else if (event.type == 110) {
            initData();
        } else if (event.type == 123) {
            String coin = (String) event.payload;
            tvCoin.setText("金币：" + coin);
        }
    }

    @Override
    public void showUserInfo(ModuleUser data) {
        // The profile is kept in UserManager as well as in this field; editName reads it back from
        // UserManager.
        user = data.getCenterUserDto();
        UserManager.getInstance().setUser(user);


        ImageLoader2.loadAvatar(getActivity(), user.getUserImage(), ivAvatar);

        tvName.setText(user.getUserName());
        tvLocation.setText(user.getCity());
        tvCoin.setText("金币：" + user.getUserJbTotal());
        tvFans.setText("粉丝：" + user.getFansCount());
        tvFocus.setText("关注：" + user.getAttentionCount());
        tvNumTopic.setText(user.getTopicAmount() + "");
        tvNumComment.setText(user.getCommentAmount() + "");
        tvNumAsk.setText(user.getAskAmount() + "");
        tvNumAnswer.setText(user.getAnswerAmount() + "");

        // Runs last because it reads the user field assigned above.
        showNameGuide();
    }

    /**
     * Chooses the onboarding prompt. It is hidden when logged out or dismissed. With no phone it
     * shows the bind-phone prompt, and with a phone but hasPassword other than "Y" it shows the
     * set-password prompt. With a password it is hidden if isResetName is "1" and otherwise shows
     * the nickname prompt. For example, a user with a phone, hasPassword "Y" and isResetName "0"
     * sees the nickname prompt.
     */
    private void showNameGuide() {
        if (isLoggedIn && nameGuideEnabled) {
            if (!TextUtils.isEmpty(user.getPhone())) {
                //已绑定手机
                //是否设置了密码
                if ("Y".equals(user.getHasPassword())) {
                    //已设置密码
                    if ("1".equals(user.getIsResetName())) {
                        rlName.setVisibility(View.GONE);
                    } else {
                        //没改名
                        rlName.setVisibility(View.VISIBLE);
                        tvGuideText.setText("快去编辑您的专属个性昵称吧，还有金币送哦！");

                    }
                } else {
                    //还没设置密码
                    rlName.setVisibility(View.VISIBLE);
                    tvGuideText.setText("现在设置登录密码，登录时就能用手机登录啦！");
                }
            } else {
                //没绑定手机
                rlName.setVisibility(View.VISIBLE);
                tvGuideText.setText("知道你缺少金币，所以绑定手机就送金币啦！");
            }

        } else {
            rlName.setVisibility(View.GONE);
        }
    }

    /***************登录注册部分****************/
    @OnClick(R.id.tv_edit)
    public void editName() {

        // Follows the same decision tree as showNameGuide, so each prompt leads to its action: no
        // phone opens phone binding, and a phone without a password opens password setup. A user
        // whose isResetName is already "1" gets no navigation. It reads the user from UserManager,
        // so a user must have been stored there first.
        EntityUser user = UserManager.getInstance().getUser();
        String phone = user.getPhone();
        user.getPassword();
        String isResetName = user.getIsResetName();
        //没绑定手机
        if (TextUtils.isEmpty(phone)) {
            //去绑定
            Navigator.openBindPhoneNum(getActivity(), "bind", false);
        } else {
            //已绑定手机

            //是否设置密码
            if ("Y".equals(user.getHasPassword())) {
                //设置了密码
                if ("1".equals(isResetName)) {//已经修改过昵称
                    return;
                }
                //编辑昵称
                Navigator.startActivity(getActivity(), ActivitySettingDetail.class);
            } else {
                //没设置密码
                Navigator.openBindPhonePassword(getActivity(), phone, false);
            }
        }
    }

    /***************用户信息汇总部分****************/

    @OnClick(R.id.tv_num_topic)
    void toTopic() {
        // Each count opens the presenter's user module for its label and then records an analytics
        // event under the same label.
        userCenterPresenter.openUserModule(getActivity(), "话题");
        Analytics.trackEvent(getActivity(), "我的", "话题");
    }

    @OnClick(R.id.tv_num_comment)
    void toComment() {
        userCenterPresenter.openUserModule(getActivity(), "评论");
        Analytics.trackEvent(getActivity(), "我的", "评论");
    }

    @OnClick(R.id.tv_num_ask)
    void toQuestion() {
        userCenterPresenter.openUserModule(getActivity(), "提问");
        Analytics.trackEvent(getActivity(), "我的", "提问");
    }

    @OnClick(R.id.tv_num_answer)
    void toAnswer() {
        userCenterPresenter.openUserModule(getActivity(), "回答");
        Analytics.trackEvent(getActivity(), "我的", "回答");
    }

    @OnClick(R.id.rl_collection)
    public void collection() {
        userCenterPresenter.openUserModule(getActivity(), "收藏");
        Analytics.trackEvent(getActivity(), "我的", "收藏");
    }

    /***************用户信息部分****************/
    @OnClick({R.id.rl_name_icn, R.id.rl_user_center})
    void toUserCenter() {
        Navigator.openUserInformationOrLogin(getActivity());
    }

    @OnClick(R.id.rl_get_coin)
    void coin() {
        // Opens the coin record with no login check.
        Navigator.startActivity(getActivity(), ActivityGoldRecord.class);
    }

    @OnClick(R.id.tv_fans)
    void fans() {
        // The second argument selects the list: "1" here for fans, and "0" in focus for follows.
        userCenterPresenter.openFans(getActivity(), "1", "粉丝");
    }

    @OnClick(R.id.tv_focus)
    public void focus() {
        userCenterPresenter.openFans(getActivity(), "0", "关注");
    }

    @OnClick(R.id.rl_box)
    public void safetyBox() {
        // Navigation and the analytics event happen only when checkLoginOrRedirect returns true.
        if (UserManager.getInstance().checkLoginOrRedirect(getActivity(), R.string.operate_after_login)) {
            Navigator.startActivity(getActivity(), ActivitySafetyBox.class);
            Analytics.trackEvent(getActivity(), "我的", "保险箱");
        }
    }

    /***************金币部分****************/

    @OnClick({R.id.tv_get_coin, R.id.ll_get_coin, R.id.tv_coin})
    public void getCoin() {
        if (UserManager.getInstance().checkLoginOrRedirect(getActivity(), R.string.operate_after_login)) {
            Navigator.startActivity(getActivity(), ActivityCoin.class);
            Analytics.trackEvent(getActivity(), "我的", "领金币");
        }
    }

    @OnClick({R.id.ll_get_discount})
    public void toDiscountActivity() {
        //判断是否登录
        if (UserManager.getInstance().isLoggedIn()) {
            // Unlike the coin handlers, this branches on isLoggedIn and calls openLogin directly,
            // with no message resource.
            Navigator.startActivity(getActivity(), ActivityDiscount.class);
        } else {
            Navigator.openLogin(getActivity());
        }
    }

    @OnClick(R.id.rl_coin_mall)
    public void coinMall() {
        if (UserManager.getInstance().checkLoginOrRedirect(getActivity(), R.string.operate_after_login)) {
            Bundle bundle = new Bundle();
            // Reads the field user, which only showUserInfo sets; absent until a profile load.
            if (user != null) {
                bundle.putString("goldNum", user.getUserJbTotal());
            }
            // The mall still opens when goldNum was not put into the bundle.
            Navigator.startActivityWithExtras(getActivity(), ActivityGoldMall.class, bundle);
            Analytics.trackEvent(getActivity(), "我的", "金币商城");

        }
    }

    @OnClick(R.id.bt_login)
    public void login() {
        // Uses the base fragment's activity field rather than getActivity.
        Navigator.startActivity(activity, ActivitySmsLogin.class);
    }

    @OnClick(R.id.iv_cancel)
    public void cancel(){
        // Keeps the guide hidden until initViews runs again, even if showUserInfo is called afterward.
        nameGuideEnabled = false;
        rlName.setVisibility(View.GONE);
    }
    @OnClick(R.id.rl_link_man)
    public void toLinkMan(){
        // Opens ActivityLinkMan with no login check.
        Navigator.startActivity(getActivity(), ActivityLinkMan.class);
    }

    @Override
    public void showMessage(String msg) {
        // Presenter messages appear as a short toast through the base fragment.
        super.showShortToast(msg);
    }


}
