/*
 * Wires ActivityUserPosting to its layout the ButterKnife way: the constructor looks up each
 * required view in source, assigns the @BindView fields, and attaches click handlers that call the
 * matching @OnClick methods. Views with a click handler are also kept in the view* fields so
 * unbind can detach their listeners. unbind nulls every bound field and listener and then the
 * target, so a second call throws IllegalStateException.
 */
package com.melvarel.hybx.mvp.post;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagLayout;

/**
 * Generic in T so the same binding can serve subclasses of ActivityUserPosting.
 */
public class ActivityUserPosting_ViewBinding<T extends ActivityUserPosting> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held only to remove click listeners in unbind; the clear, picture and ok views have no field
   * on the target at all.
   */
  private View viewTvPosting;
  private View viewTvChoose;
  private View viewTvSlidingFilterClear;
  private View viewIvPicUserPosting;
  private View viewTvSlidingFilterOk;
  private View viewIvPlus;

  public ActivityUserPosting_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so a missing
    // view shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.tv_choose_user_posting, "field 'tvChoose' and method 'openDrawer'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose_user_posting, "field 'tvChoose'", TextView.class);
    viewTvChoose = view;
    // DebouncingOnClickListener drops clicks that follow too closely on a handled one, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDrawer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_user_posting, "field 'tvPosting' and method 'clickPost'");
    target.tvPosting = Utils.castView(view, R.id.tv_post_user_posting, "field 'tvPosting'", TextView.class);
    viewTvPosting = view;
    // Debouncing here keeps a fast double tap from starting clickPost twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPost();
      }
    });
    // Views without click handlers are found and cast in one step.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.DrawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.flowProduct = Utils.findRequiredViewAsType(source, R.id.flow_product, "field 'flowProduct'", FlowTagLayout.class);
    target.flowPerson = Utils.findRequiredViewAsType(source, R.id.flow_person, "field 'flowPerson'", FlowTagLayout.class);
    target.tvSplit = Utils.findRequiredViewAsType(source, R.id.tv_split_filter_kind, "field 'tvSplit'", TextView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_kindtxt_filter_kind, "field 'tvTxt'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to_filter_kind, "field 'tvTo'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sorttxt_user_posting, "field 'tvSort'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_plus_user_posting, "field 'ivPlus' and method 'clickPlus'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus_user_posting, "field 'ivPlus'", ImageView.class);
    viewIvPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlus();
      }
    });
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_sort_user_posting, "field 'tvPrompt'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title_user_posting, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content_user_posting, "field 'etContent'", EditText.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_tags_user_posting, "field 'llTags'", LinearLayout.class);
    // Bound only for its click; no field on the target holds this view.
    view = Utils.findRequiredView(source, R.id.tv_sliding_filter_clear, "method 'clearOptions'");
    viewTvSlidingFilterClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearOptions();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_user_posting, "method 'picPicker'");
    viewIvPicUserPosting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picPicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sliding_filter_ok, "method 'clickFilterOK'");
    viewTvSlidingFilterOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilterOK();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields drops the activity's references to the view tree.
    target.tvChoose = null;
    target.tvPosting = null;
    target.drawerLayout = null;
    target.flowProduct = null;
    target.flowPerson = null;
    target.tvSplit = null;
    target.tvTxt = null;
    target.tvTo = null;
    target.tvSort = null;
    target.recyclerView = null;
    target.ivPlus = null;
    target.tvPrompt = null;
    target.etTitle = null;
    target.etContent = null;
    target.llTags = null;

    // Each listener is removed before its reference is cleared, so the views stop calling into the
    // target.
    viewTvChoose.setOnClickListener(null);
    viewTvChoose = null;
    viewTvPosting.setOnClickListener(null);
    viewTvPosting = null;
    viewIvPlus.setOnClickListener(null);
    viewIvPlus = null;
    viewTvSlidingFilterClear.setOnClickListener(null);
    viewTvSlidingFilterClear = null;
    viewIvPicUserPosting.setOnClickListener(null);
    viewIvPicUserPosting = null;
    viewTvSlidingFilterOk.setOnClickListener(null);
    viewTvSlidingFilterOk = null;

    this.target = null;
  }
}
