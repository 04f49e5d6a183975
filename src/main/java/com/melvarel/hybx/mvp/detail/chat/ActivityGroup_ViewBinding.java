/*
 * Binds ActivityGroup's views from a root view and routes clicks on five of them to its handler
 * methods, then undoes all of it in unbind. The constructor looks up each id, failing if a view is
 * missing or has the wrong type. The five clickable views are kept in private fields so their
 * listeners can be removed later. Clicks go through debouncing listeners that call interested,
 * toRule, toIntroduce, clickFloatingActionButton or order.
 */
package com.melvarel.hybx.mvp.detail.chat;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class ActivityGroup_ViewBinding<T extends ActivityGroup> implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from this exact view object.
   */
  private View viewTvFocus;

  private View viewTvRule;

  private View viewTvIntro;

  private View viewActionButton;

  private View viewTvOrder;

  /**
   * Each clickable view is looked up once and used both for the typed field and for the listener,
   * so the field and the listener always refer to the same view.
   */
  public ActivityGroup_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_chat_group, "field 'mRecyclerView'", PRecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_chat_group, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_chat_group, "field 'toolbar'", Toolbar.class);
    target.ivGroupIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_chat_group, "field 'ivGroupIcon'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_name_chat_group, "field 'tvGroupName'", TextView.class);
    target.tvGroupFans = Utils.findRequiredViewAsType(source, R.id.tv_fans_chat_group, "field 'tvGroupFans'", TextView.class);
    target.tvGroupPosts = Utils.findRequiredViewAsType(source, R.id.tv_posts_chat_group, "field 'tvGroupPosts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus_chat_group, "field 'tvFocus' and method 'interested'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus_chat_group, "field 'tvFocus'", TextView.class);
    viewTvFocus = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so clicks delivered together call interested only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.interested();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule_chat_group, "field 'tvRule' and method 'toRule'");
    target.tvRule = Utils.castView(view, R.id.tv_rule_chat_group, "field 'tvRule'", TextView.class);
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intro_chat_group, "field 'tvIntro' and method 'toIntroduce'");
    target.tvIntro = Utils.castView(view, R.id.tv_intro_chat_group, "field 'tvIntro'", TextView.class);
    viewTvIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toIntroduce();
      }
    });
    view = Utils.findRequiredView(source, R.id.FloatingActionButton, "field 'actionButton' and method 'clickFloatingActionButton'");
    target.actionButton = Utils.castView(view, R.id.FloatingActionButton, "field 'actionButton'", ImageButton.class);
    viewActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickFloatingActionButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_chat_group, "field 'tvOrder' and method 'order'");
    target.tvOrder = Utils.castView(view, R.id.tv_order_chat_group, "field 'tvOrder'", TextView.class);
    viewTvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.order();
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg_chat_group, "field 'ivBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views; any handler that runs
    // after this sees null views.
    target.mRecyclerView = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.ivGroupIcon = null;
    target.tvGroupName = null;
    target.tvGroupFans = null;
    target.tvGroupPosts = null;
    target.tvFocus = null;
    target.tvRule = null;
    target.tvIntro = null;
    target.actionButton = null;
    target.tvOrder = null;
    target.ivBg = null;

    // Listeners are removed through the stored views because the target's fields have already been
    // nulled above.
    viewTvFocus.setOnClickListener(null);
    viewTvFocus = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewTvIntro.setOnClickListener(null);
    viewTvIntro = null;
    viewActionButton.setOnClickListener(null);
    viewActionButton = null;
    viewTvOrder.setOnClickListener(null);
    viewTvOrder = null;

    this.target = null;
  }
}
