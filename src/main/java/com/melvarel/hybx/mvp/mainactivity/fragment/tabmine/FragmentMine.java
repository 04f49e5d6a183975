/*
 * Shows the current user's profile tab: name, avatar, coin total and counts, plus entries for
 * orders, coupons, coins, the safety box, the real-name check and the user's posts. Each time the
 * tab becomes visible, or on reload, the presenter fetches user info. showUserInfo fills the
 * views, stores the user in UserManager and then requests real-name info, which decides whether
 * the real-name entry shows and is passed on to settings. showRequestFailed switches to the
 * logged-out layout. Bus events update the login state or the coin text, and onViewClicked sends a
 * logged-out user to login first.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabmine;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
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
import com.melvarel.hybx.data.bean.realname.BeanUserInfo;
import com.melvarel.hybx.data.module.EntityUser;
import com.melvarel.hybx.data.module.ModuleUser;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.mvp.linkman.ActivityLinkMan;
import com.melvarel.hybx.mvp.mall.discount.show.activity.ActivityDiscount;
import com.melvarel.hybx.mvp.mall.order.ActivityMallOrderV2;
import com.melvarel.hybx.mvp.message.ActivityMessage;
import com.melvarel.hybx.mvp.realnameactivity.confirmrealname.RealNameActivity;
import com.melvarel.hybx.mvp.signIn.coin.ActivityCoin;
import com.melvarel.hybx.mvp.signIn.mall.ActivityGoldMall;
import com.melvarel.hybx.mvp.signIn.mall.flow.ActivityGoldRecord;
import com.melvarel.hybx.mvp.tabsafe.box.ActivitySafetyBox;
import com.melvarel.hybx.mvp.user.modify.info.ActivitySetting;
import com.melvarel.hybx.utils.Analytics;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.util.HashMap;

/**
 * This fragment is the MineContract.MineView handed to MinePresenter.attach in initViews.
 */
public class FragmentMine extends BaseFragment implements MineContract.MineView {


    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.tv_funs)
    TextView tvFuns;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_user_coin)
    TextView tvUserCoin;

    @BindView(R.id.tv_topic_num)
    TextView tvTopicNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_ask_num)
    TextView tvAskNum;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;
    @BindView(R.id.ll_get_coin)
    LinearLayout llGetCoin;
    @BindView(R.id.ll_store_coin)
    LinearLayout llStoreCoin;
    @BindView(R.id.ll_safe_box)
    LinearLayout llSafeBox;
    @BindView(R.id.ll_identification)
    LinearLayout llIdentification;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;

    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_ask)
    LinearLayout llAsk;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;

    @BindView(R.id.ll_query_real_info)
    LinearLayout llQueryRealInfo;


    @BindView(R.id.rl_user_logout)
    RelativeLayout rlUserLogout;

    @BindView(R.id.ll_user_login)
    LinearLayout llUserLogin;

    /**
     * The latest user from showUserInfo; it stays null until the first successful fetch, and
     * showRequestFailed leaves it unchanged.
     */
    private EntityUser user;

    /**
     * The real-name fields are filled by showRealInfo and passed to the settings screen; until
     * that result arrives they are 0 and null.
     */
    private int realNameStatus;
    private String realName;
    private String cardNumber;

    private MinePresenter presenter;

    private Context context;

    /**
     * Set from UserManager in initViews and changed by login events 100 and 99; onViewClicked
     * reads UserManager directly rather than this field.
     */
    private boolean isLoggedIn;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void initView() {
        this.setTitleVisibility(View.GONE);
        // JELLY_BEAN_MR2 is API 18, so the status bar is hidden only on API 19 and above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2)
            holder.setStatusBarVisibility(View.GONE);
    }

    @Override
    protected void setupLayout() {
        this.setContentLayout(R.layout.fragment_mine);
    }

    @Override
    protected void initViews() {
        // The presenter is created here and attached with the fragment's subscriptions;
        // setUserVisibleHint and reloadData then use it for their requests.
        presenter = new MinePresenter();
        presenter.attach(this, subscriptions);

        isLoggedIn = UserManager.getInstance().isLoggedIn();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // User info is fetched again every time the tab becomes visible, so the counts and coins
        // refresh each time the user switches to it.
        if (isVisibleToUser) {
            HashMap<String, String> params = presenter.buildUserParams();
            presenter.fetchUserInfo(params);
        }
    }

    @Override
    protected void onEvent(EventMessage event) {
        // Type 100 marks the user as logged in and reloads through the base fragment's initData.
        if (event.type == 100) {
            isLoggedIn = true;
            initData();
        } else if (event.type == 99) {
            isLoggedIn = false;
            tvTopicNum.setHint("0");
            tvCommentNum.setHint("0");
            tvAskNum.setHint("0");
            tvAnswerNum.setHint("0");


            tvTopicNum.setText("");
            tvCommentNum.setText("");
            tvAskNum.setText("");
            tvAnswerNum.setText("");

        } else if (event.type == 110) {
            // Type 110 reloads without changing the login flag.
            initData();
        } else if (event.type == 123) {
            // Type 123 carries the new coin total as a String payload; a payload of any other type
            // would make this cast throw.
            String goldNum = (String) event.payload;
            tvUserCoin.setText("金币" + goldNum);
        }
    }

    @Override
    public void showUserInfo(ModuleUser moduleUser) {
        super.showContent();

        rlUserLogout.setVisibility(View.GONE);
        llUserLogin.setVisibility(View.VISIBLE);

        // The user is kept here for the coin-mall click and shared through UserManager with other
        // screens.
        user = moduleUser.getCenterUserDto();

        UserManager.getInstance().setUser(user);
        ImageLoader2.loadAvatar(getActivity(), user.getUserImage(), ivUserIcon);

        tvUsername.setText(user.getUserName());
        tvUserCoin.setText("金币" + user.getUserJbTotal());
        tvFuns.setText("粉丝：" + user.getFansCount());
        tvAttention.setText("关注：" + user.getAttentionCount());
        // Adding an empty string turns each count into a String; an int passed straight to setText
        // would pick the overload that expects a resource id.
        tvTopicNum.setText("" + user.getTopicAmount());
        tvCommentNum.setText("" + user.getCommentAmount());
        tvAskNum.setText("" + user.getAskAmount());
        tvAnswerNum.setText("" + user.getAnswerAmount());
        // Real-name info is requested only after user info succeeds, using UserManager's getSid
        // value.
        presenter.fetchRealInfo(UserManager.getInstance().getSid());
    }

    @Override
    public void showRealInfo(BeanUserInfo beanRealInfo) {
        realNameStatus = beanRealInfo.getData().getUserRealInfo().getIsRealName();
        realName = beanRealInfo.getData().getUserRealInfo().getRealName();
        cardNumber = beanRealInfo.getData().getUserRealInfo().getCardNumber();
        //未实名认证时显示“查询实名信息”条目
        if (realNameStatus == 1) {
            // Only a status of exactly 1 hides the entry; 0 or any other value leaves it visible.
            llQueryRealInfo.setVisibility(View.GONE);
        } else {
            llQueryRealInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRequestFailed() {

        // A failed fetch is shown as the logged-out layout, with empty counts and the real-name
        // entry visible; user and the real-name fields keep their previous values.
        super.showContent();

        rlUserLogout.setVisibility(View.VISIBLE);
        llUserLogin.setVisibility(View.GONE);

        tvTopicNum.setHint("0");
        tvCommentNum.setHint("0");
        tvAskNum.setHint("0");
        tvAnswerNum.setHint("0");


        tvTopicNum.setText("");
        tvCommentNum.setText("");
        tvAskNum.setText("");
        tvAnswerNum.setText("");

        llQueryRealInfo.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_login)
    public void toLogin() {
        // This is bound to tv_login, which is not in onViewClicked's list, so it skips that
        // method's login check.
        Navigator.openLoginFromMain(getActivity(), true);
    }

    /**
     * The listener is bound by the ids above. The switch acts only on views whose R.id
     * constant appears as a case; others fall to default.
     */
    @OnClick({R.id.iv_setting, R.id.iv_notice, R.id.iv_user_icon, R.id.tv_username, R.id.tv_user_coin, R.id.tv_funs,
            R.id.tv_attention, R.id.ll_order, R.id.ll_coupon, R.id.ll_topic, R.id.ll_comment, R.id.ll_ask, R.id.ll_answer,
            R.id.ll_safe_box, R.id.ll_collection, R.id.ll_identification, R.id.ll_get_coin, R.id.ll_store_coin,
            R.id.ll_query_real_info, R.id.ll_red_packet, R.id.ll_link_man})
    public void onViewClicked(View view) {
        //先判断是否登录
        if (!UserManager.getInstance().isLoggedIn()) {
            // A logged-out user is sent to login for every id in the list, including
            // ll_red_packet, whose case would only show a toast.
            Navigator.openLoginFromMain(getActivity(), true);
            return;
        }

        switch (view.getId()) {
            case R.id.ll_coupon:
                //我的优惠券
                Navigator.startActivity(getActivity(), ActivityDiscount.class);
                break;

            case R.id.ll_red_packet:
                //我的红包
                this.showToast("敬请期待");
                break;

            case R.id.ll_order:
                //我的订单
                Navigator.startActivity(getActivity(), ActivityMallOrderV2.class);
                break;

            case R.id.tv_funs:
                //粉丝
                presenter.startFansPage(getActivity(), "1", "粉丝");
                break;
            case R.id.tv_attention:
                //关注
                presenter.startFansPage(getActivity(), "0", "关注");
                break;

            case R.id.tv_user_coin:
                //金币
                Navigator.startActivity(getActivity(), ActivityGoldRecord.class);
                break;
            case R.id.ll_get_coin:
                //领金币
                Navigator.startActivity(getActivity(), ActivityCoin.class);
                // Each Analytics event passes the tab label followed by the entry's label.
                Analytics.trackEvent(getActivity(), "我的", "领金币");
                break;
            case R.id.ll_store_coin:
                //金币商城
                Bundle bundle = new Bundle();
                // Uses the coin total from the last showUserInfo result, when one has arrived.
                if (user != null) {
                    bundle.putString("goldNum", user.getUserJbTotal());
                }
                // If user is still null, the bundle goes out empty, without goldNum.
                Navigator.startActivityWithExtras(getActivity(), ActivityGoldMall.class, bundle);
                Analytics.trackEvent(getActivity(), "我的", "金币商城");
                break;
            case R.id.ll_link_man:
                //我的联系人
                Navigator.startActivity(getActivity(), ActivityLinkMan.class);
                break;
            case R.id.ll_safe_box:
                //保险箱
                Navigator.startActivity(getActivity(), ActivitySafetyBox.class);
                Analytics.trackEvent(getActivity(), "我的", "保险箱");
                break;
            case R.id.ll_query_real_info:
                //实名认证
                Navigator.startActivity(getActivity(), RealNameActivity.class);
                Analytics.trackEvent(getActivity(), "我的", "实名认证");
                break;

            case R.id.ll_collection:
                //收藏
                presenter.openUserModule(getActivity(), "收藏");
                Analytics.trackEvent(getActivity(), "我的", "收藏");
                break;
            case R.id.ll_topic:
                //话题
                presenter.openUserModule(getActivity(), "话题");
                Analytics.trackEvent(getActivity(), "我的", "话题");
                break;
            case R.id.ll_comment:
                //评论
                presenter.openUserModule(getActivity(), "评论");
                Analytics.trackEvent(getActivity(), "我的", "评论");
                break;
            case R.id.ll_ask:
                //提问
                presenter.openUserModule(getActivity(), "提问");
                Analytics.trackEvent(getActivity(), "我的", "提问");
                break;
            case R.id.ll_answer:
                //回答
                presenter.openUserModule(getActivity(), "回答");
                Analytics.trackEvent(getActivity(), "我的", "回答");

                break;

            case R.id.iv_user_icon:
                // The avatar and the username both open the same screen.
                Navigator.openUserInformationOrLogin(getActivity());
                break;

            case R.id.iv_setting:
                //设置
                Analytics.trackEvent(getActivity(), "我的", "设置");
                Bundle settingsBundle = new Bundle();
                // If showRealInfo has not arrived yet, settings receives isRealName 0 and a null
                // name and card number.
                settingsBundle.putInt("isRealName", realNameStatus);
                settingsBundle.putString("realName", realName);
                settingsBundle.putString("cardNumber", cardNumber);
                Navigator.startActivityWithExtras(getActivity(), ActivitySetting.class, settingsBundle);
                break;
            case R.id.iv_notice:
                //消息
                AppState.getInstance().setNotifyEnabled(false);
                Analytics.trackEvent(getActivity(), "我的", "消息中心");
                Navigator.startActivity(getActivity(), ActivityMessage.class);
                break;

            case R.id.tv_username:
                Navigator.openUserInformationOrLogin(getActivity());
                break;

            default:
                break;
        }
    }


    public void showToast(String message) {
        super.showShortToast(message);
    }

    @Override
    public void showLoading() {
        // The loading state is not drawn here: an EventMessage of type 153 is posted on the bus,
        // and hideLoading posts 154.
        postEvent(new EventMessage(153));
    }

    @Override
    public void hideLoading() {
        postEvent(new EventMessage(154));
    }

    @Override
    public void showError() {
        // Runs the base fragment's network check before switching to the load-failed view.
        super.checkNetwork();
        super.showLoadFailed();
    }

    @Override
    protected void reloadData() {
        // On retry, loading is shown and the same user-info request that setUserVisibleHint makes
        // is repeated.
        showLoading();
        HashMap<String, String> params = presenter.buildUserParams();
        presenter.fetchUserInfo(params);
    }


}
