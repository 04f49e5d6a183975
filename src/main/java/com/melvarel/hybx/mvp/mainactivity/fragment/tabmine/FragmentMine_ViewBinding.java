/*
 * Binds the views of FragmentMine's layout to the fragment's fields and wires their click
 * handlers. The constructor looks up each id in the inflated source view, casts it, and stores it
 * in the target. For clickable views it also keeps a private reference so that unbind can remove
 * the listener later. Most clicks go to target.onViewClicked(v), which gets the clicked view so it
 * can tell the buttons apart by id; the login/register text goes to toLogin instead. unbind is
 * valid once after construction, and a second call throws.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabmine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

/**
 * Generic over T so the same binding serves FragmentMine or any subclass of it, since only fields
 * and methods declared on FragmentMine are touched.
 */
public class FragmentMine_ViewBinding<T extends FragmentMine> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Each private View field holds a clicked view only so unbind can detach its listener. They are
   * kept apart from the target's fields because three of them (login/register, red packet, link
   * man) have no target field at all.
   */
  private View viewIvSetting;

  private View viewIvNotice;

  private View viewIvUserIcon;

  private View viewTvUsername;

  private View viewTvUserCoin;

  private View viewTvFuns;

  private View viewTvAttention;

  private View viewLlOrder;

  private View viewLlCoupon;

  private View viewLlTopic;

  private View viewLlComment;

  private View viewLlAsk;

  private View viewLlAnswer;

  private View viewLlSafeBox;

  private View viewLlCollection;

  private View viewLlIdentification;

  private View viewLlGetCoin;

  private View viewLlStoreCoin;

  private View viewLlQueryRealInfo;

  private View viewTvUserLoginRegister;

  private View viewLlRedPacket;

  private View viewLlLinkMan;

  /**
   * source must be the inflated root that contains every id below. findRequiredView throws when an
   * id is missing, so a layout lacking any of them fails here at bind time rather than with a
   * later null access. The description strings only feed that error message.
   */
  public FragmentMine_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split for clickable views: the same View is stored in the target as an
    // ImageView and kept here as a plain View for removing the listener.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewIvSetting = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onViewClicked only once. doClick passes the view through, so
    // one handler method serves every button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    viewIvNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onViewClicked'");
    target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    viewIvUserIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    viewTvUsername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and cast in one call.
    // No listener is set and no private reference is kept, so unbind only has to null the target
    // field.
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_coin, "field 'tvUserCoin' and method 'onViewClicked'");
    target.tvUserCoin = Utils.castView(view, R.id.tv_user_coin, "field 'tvUserCoin'", TextView.class);
    viewTvUserCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_funs, "field 'tvFuns' and method 'onViewClicked'");
    target.tvFuns = Utils.castView(view, R.id.tv_funs, "field 'tvFuns'", TextView.class);
    viewTvFuns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    viewTvAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    viewLlOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_topic, "field 'llTopic' and method 'onViewClicked'");
    target.llTopic = Utils.castView(view, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
    viewLlTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ask, "field 'llAsk' and method 'onViewClicked'");
    target.llAsk = Utils.castView(view, R.id.ll_ask, "field 'llAsk'", LinearLayout.class);
    viewLlAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer, "field 'llAnswer' and method 'onViewClicked'");
    target.llAnswer = Utils.castView(view, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    viewLlAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_safe_box, "field 'llSafeBox' and method 'onViewClicked'");
    target.llSafeBox = Utils.castView(view, R.id.ll_safe_box, "field 'llSafeBox'", LinearLayout.class);
    viewLlSafeBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    viewLlCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_identification, "field 'llIdentification' and method 'onViewClicked'");
    target.llIdentification = Utils.castView(view, R.id.ll_identification, "field 'llIdentification'", LinearLayout.class);
    viewLlIdentification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_coin, "field 'llGetCoin' and method 'onViewClicked'");
    target.llGetCoin = Utils.castView(view, R.id.ll_get_coin, "field 'llGetCoin'", LinearLayout.class);
    viewLlGetCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_coin, "field 'llStoreCoin' and method 'onViewClicked'");
    target.llStoreCoin = Utils.castView(view, R.id.ll_store_coin, "field 'llStoreCoin'", LinearLayout.class);
    viewLlStoreCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These counters and the two login-state containers are display-only. Each lookup is
    // independent of the others, so their position among the clickable bindings has no effect.
    target.tvTopicNum = Utils.findRequiredViewAsType(source, R.id.tv_topic_num, "field 'tvTopicNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvAskNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_num, "field 'tvAskNum'", TextView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
    target.llUserLogin = Utils.findRequiredViewAsType(source, R.id.ll_user_login, "field 'llUserLogin'", LinearLayout.class);
    target.rlUserLogout = Utils.findRequiredViewAsType(source, R.id.rl_user_logout, "field 'rlUserLogout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_query_real_info, "field 'llQueryRealInfo' and method 'onViewClicked'");
    target.llQueryRealInfo = Utils.castView(view, R.id.ll_query_real_info, "field 'llQueryRealInfo'", LinearLayout.class);
    viewLlQueryRealInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The only binding that calls a method other than onViewClicked. toLogin takes no view
    // argument, and the description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_user_login_register, "method 'toLogin'");
    viewTvUserLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLogin();
      }
    });
    // Red packet and link man have no field on the target but still go through onViewClicked, so
    // that method must also recognise their ids.
    view = Utils.findRequiredView(source, R.id.ll_red_packet, "method 'onViewClicked'");
    viewLlRedPacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link_man, "method 'onViewClicked'");
    viewLlLinkMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run at most once, after the fragment no longer needs its views; a second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    // Local copy so the target's fields can still be cleared after the null check, before
    // this.target itself is nulled at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor assigned, so the fragment stops holding views from the
    // released layout. The three listener-only views had no field to clear.
    target.ivSetting = null;
    target.ivNotice = null;
    target.ivUserIcon = null;
    target.tvUsername = null;
    target.tvUserLevel = null;
    target.tvUserCoin = null;
    target.tvFuns = null;
    target.tvAttention = null;
    target.llOrder = null;
    target.llCoupon = null;
    target.llTopic = null;
    target.llComment = null;
    target.llAsk = null;
    target.llAnswer = null;
    target.llSafeBox = null;
    target.llCollection = null;
    target.llIdentification = null;
    target.llGetCoin = null;
    target.llStoreCoin = null;
    target.tvTopicNum = null;
    target.tvCommentNum = null;
    target.tvAskNum = null;
    target.tvAnswerNum = null;
    target.llUserLogin = null;
    target.rlUserLogout = null;
    target.llQueryRealInfo = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them on the views would keep the fragment reachable through them.
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewIvNotice.setOnClickListener(null);
    viewIvNotice = null;
    viewIvUserIcon.setOnClickListener(null);
    viewIvUserIcon = null;
    viewTvUsername.setOnClickListener(null);
    viewTvUsername = null;
    viewTvUserCoin.setOnClickListener(null);
    viewTvUserCoin = null;
    viewTvFuns.setOnClickListener(null);
    viewTvFuns = null;
    viewTvAttention.setOnClickListener(null);
    viewTvAttention = null;
    viewLlOrder.setOnClickListener(null);
    viewLlOrder = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewLlTopic.setOnClickListener(null);
    viewLlTopic = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewLlAsk.setOnClickListener(null);
    viewLlAsk = null;
    viewLlAnswer.setOnClickListener(null);
    viewLlAnswer = null;
    viewLlSafeBox.setOnClickListener(null);
    viewLlSafeBox = null;
    viewLlCollection.setOnClickListener(null);
    viewLlCollection = null;
    viewLlIdentification.setOnClickListener(null);
    viewLlIdentification = null;
    viewLlGetCoin.setOnClickListener(null);
    viewLlGetCoin = null;
    viewLlStoreCoin.setOnClickListener(null);
    viewLlStoreCoin = null;
    viewLlQueryRealInfo.setOnClickListener(null);
    viewLlQueryRealInfo = null;
    viewTvUserLoginRegister.setOnClickListener(null);
    viewTvUserLoginRegister = null;
    viewLlRedPacket.setOnClickListener(null);
    viewLlRedPacket = null;
    viewLlLinkMan.setOnClickListener(null);
    viewLlLinkMan = null;

    // Nulling target last marks the binding as cleared for the check at the top of the next call.
    this.target = null;
  }
}
