/*
 * Binds a user-center fragment's layout views to its fields and wires their clicks to its handler
 * methods, then undoes all of it in unbind. The constructor looks up each view by id under the
 * given source view, casts it to the field's type and stores it on the target. For each clickable
 * view it also keeps a private reference and installs a debouncing listener that calls the target.
 * Those private references let unbind detach listeners even from views the target has no field
 * for. The constructor runs before unbind, and unbind may run only once, because a second call
 * throws.
 */
package com.melvarel.hybx.mvp.tabuser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class FragmentUserCenter_ViewBinding<T extends FragmentUserCenter> implements Unbinder {
  /**
   * Fragment that receives the views and the click calls. It is set in the constructor and cleared
   * last in unbind, where null marks the binding as already released.
   */
  protected T target;

  /**
   * Kept alongside target.ivAvatar so unbind can remove the click listener. Each viewXxx field
   * below plays the same role for its own clickable view.
   */
  private View viewIvAvatar;

  private View viewTvName;

  private View viewTvCoin;

  private View viewTvFans;

  private View viewTvFocus;

  private View viewLlTopic;

  private View viewLlComment;

  private View viewLlQuestion;

  private View viewLlAnswer;

  private View viewRlBox;

  private View viewRlCollection;

  private View viewRlGetCoin;

  private View viewRlCoinMall;

  private View viewTvGuide;

  private View viewRlLinkMan;

  private View viewLlGetDiscount;

  /**
   * The sign-in, login and cancel views (viewTvSignin through viewIvCancelUserCenter) have no
   * field on the target, so these references are the only handle unbind has on them.
   */
  private View viewTvSignin;

  private View viewIvSignin;

  private View viewTvLogin;

  private View viewIvCancelUserCenter;

  /**
   * Looks up every view under source, so source must be the inflated layout root. findRequiredView
   * throws IllegalStateException naming the quoted field or method if an id is missing, and
   * castView throws if the view is not of the expected class. A layout change therefore fails here
   * at bind time rather than later as a null field.
   */
  public FragmentUserCenter_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the target field, then
    // saved in its viewXxx field before the listener is set.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'toUserCenter'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled, so a quick double tap does not run toUserCenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserCenter();
      }
    });
    // Avatar and name both lead to toUserCenter, so tapping either part of the header behaves the
    // same.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'toUserCenter'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserCenter();
      }
    });
    // Display-only views are found and cast in one call, with no listener and no viewXxx
    // reference, so unbind only has to null their target fields.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coin, "field 'tvCoin' and method 'coin'");
    target.tvCoin = Utils.castView(view, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    viewTvCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'fans'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    viewTvFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fans();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'focus'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    viewTvFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focus();
      }
    });
    target.tvNumTopic = Utils.findRequiredViewAsType(source, R.id.tv_num_topic, "field 'tvNumTopic'", TextView.class);
    target.tvNumComment = Utils.findRequiredViewAsType(source, R.id.tv_num_comment, "field 'tvNumComment'", TextView.class);
    target.tvNumAsk = Utils.findRequiredViewAsType(source, R.id.tv_num_ask, "field 'tvNumAsk'", TextView.class);
    target.tvNumAnswer = Utils.findRequiredViewAsType(source, R.id.tv_num_answer, "field 'tvNumAnswer'", TextView.class);
    target.rlNormal = Utils.findRequiredViewAsType(source, R.id.rl_normal, "field 'rlNormal'", RelativeLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    // The rl_user_center id is bound to the field rlName. The field name and the id differ, so a
    // search for one will not find the other.
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_user_center, "field 'rlName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_topic, "field 'llTopic' and method 'toTopic'");
    target.llTopic = Utils.castView(view, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
    viewLlTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTopic();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'toComment'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question, "field 'llQuestion' and method 'toQuestion'");
    target.llQuestion = Utils.castView(view, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    viewLlQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toQuestion();
      }
    });
    // Calls toAnswer exactly as the fragment names it; renaming either side breaks compilation.
    view = Utils.findRequiredView(source, R.id.ll_answer, "field 'llAnswer' and method 'toAnswer'");
    target.llAnswer = Utils.castView(view, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    viewLlAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAnswer();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_box, "field 'rlBox' and method 'safetyBox'");
    target.rlBox = Utils.castView(view, R.id.rl_box, "field 'rlBox'", RelativeLayout.class);
    viewRlBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.safetyBox();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collection, "field 'rlCollect' and method 'collection'");
    target.rlCollect = Utils.castView(view, R.id.rl_collection, "field 'rlCollect'", RelativeLayout.class);
    viewRlCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection();
      }
    });
    // The get-coin row is one of three views that call getCoin; tv_signin and iv_signin below call
    // it too.
    view = Utils.findRequiredView(source, R.id.rl_get_coin, "field 'rlCoin' and method 'getCoin'");
    target.rlCoin = Utils.castView(view, R.id.rl_get_coin, "field 'rlCoin'", RelativeLayout.class);
    viewRlGetCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coin_mall, "field 'rlCoinMall' and method 'coinMall'");
    target.rlCoinMall = Utils.castView(view, R.id.rl_coin_mall, "field 'rlCoinMall'", RelativeLayout.class);
    viewRlCoinMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coinMall();
      }
    });
    // tv_guide fills tvGuideText, and its click goes to editName.
    view = Utils.findRequiredView(source, R.id.tv_guide, "field 'tvGuideText' and method 'editName'");
    target.tvGuideText = Utils.castView(view, R.id.tv_guide, "field 'tvGuideText'", TextView.class);
    viewTvGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editName();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_link_man, "field 'rmLinkMan' and method 'toLinkMan'");
    target.rmLinkMan = Utils.castView(view, R.id.rl_link_man, "field 'rmLinkMan'", RelativeLayout.class);
    viewRlLinkMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLinkMan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_discount, "field 'llGetDiscount' and method 'toDiscountActivity'");
    target.llGetDiscount = Utils.castView(view, R.id.ll_get_discount, "field 'llGetDiscount'", LinearLayout.class);
    viewLlGetDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDiscountActivity();
      }
    });
    // Click-only views: the description names just a method and no target field is written.
    // Afterwards the view is reachable only through viewTvSignin.
    view = Utils.findRequiredView(source, R.id.tv_signin, "method 'getCoin'");
    viewTvSignin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_signin, "method 'getCoin'");
    viewIvSignin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'login'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel_user_center, "method 'cancel'");
    viewIvCancelUserCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  /**
   * Releases the binding so neither the fragment nor the views keep each other alive. The target
   * is read into a local first, so the check and all the clearing work on the same reference.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. After the first call target is null, and the viewXxx fields
    // are also null and would fail on setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor assigned on the fragment, including the display-only
    // ones, so the fragment holds no views once its layout is gone.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tvLevel = null;
    target.tvCoin = null;
    target.tvFans = null;
    target.tvFocus = null;
    target.tvNumTopic = null;
    target.tvNumComment = null;
    target.tvNumAsk = null;
    target.tvNumAnswer = null;
    target.rlNormal = null;
    target.llLogin = null;
    target.rlName = null;
    target.llTopic = null;
    target.llComment = null;
    target.llQuestion = null;
    target.llAnswer = null;
    target.rlBox = null;
    target.rlCollect = null;
    target.rlCoin = null;
    target.rlCoinMall = null;
    target.tvGuideText = null;
    target.rmLinkMan = null;
    target.llGetDiscount = null;

    // Each listener captures target, so removing it stops the view from holding the fragment. The
    // field is then nulled so the binding drops the view too.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvCoin.setOnClickListener(null);
    viewTvCoin = null;
    viewTvFans.setOnClickListener(null);
    viewTvFans = null;
    viewTvFocus.setOnClickListener(null);
    viewTvFocus = null;
    viewLlTopic.setOnClickListener(null);
    viewLlTopic = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewLlQuestion.setOnClickListener(null);
    viewLlQuestion = null;
    viewLlAnswer.setOnClickListener(null);
    viewLlAnswer = null;
    viewRlBox.setOnClickListener(null);
    viewRlBox = null;
    viewRlCollection.setOnClickListener(null);
    viewRlCollection = null;
    viewRlGetCoin.setOnClickListener(null);
    viewRlGetCoin = null;
    viewRlCoinMall.setOnClickListener(null);
    viewRlCoinMall = null;
    viewTvGuide.setOnClickListener(null);
    viewTvGuide = null;
    viewRlLinkMan.setOnClickListener(null);
    viewRlLinkMan = null;
    viewLlGetDiscount.setOnClickListener(null);
    viewLlGetDiscount = null;
    viewTvSignin.setOnClickListener(null);
    viewTvSignin = null;
    viewIvSignin.setOnClickListener(null);
    viewIvSignin = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewIvCancelUserCenter.setOnClickListener(null);
    viewIvCancelUserCenter = null;

    // Marks the binding as released, so any later unbind call hits the IllegalStateException
    // above.
    this.target = null;
  }
}
