/*
 * Looks up the query screen's views by resource id in a source view, stores them in the target's
 * fields, and makes a tap on the query text call the target's query method. The constructor does
 * all the binding at once, and a missing required view makes the lookup fail there. The query view
 * is also kept in viewQuery so that unbind can detach its listener later. unbind works once per
 * binding: it clears the target's fields, removes the listener and drops the target, and a second
 * call throws.
 */
package com.melvarel.hybx.mvp.tabuse.illegal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityIllegalQuery_ViewBinding<T extends ActivityIllegalQuery> implements Unbinder {
  protected T target;

  private View viewQuery;

  public ActivityIllegalQuery_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num_illegal_quary, "field 'etCarNum'", EditText.class);
    target.etIdentifyCode = Utils.findRequiredViewAsType(source, R.id.et_identify_code_illegal_quary, "field 'etIdentifyCode'", EditText.class);
    target.etEngineNo = Utils.findRequiredViewAsType(source, R.id.et_engine_num_illegal_quary, "field 'etEngineNo'", EditText.class);
    // The query view is fetched once without a type, so the same instance can be cast into
    // tvQueryIllega and also get the click listener.
    view = Utils.findRequiredView(source, R.id.tv_query_illegal_quary, "field 'tvQueryIllega' and method 'query'");
    target.tvQueryIllega = Utils.castView(view, R.id.tv_query_illegal_quary, "field 'tvQueryIllega'", TextView.class);
    viewQuery = view;
    // ButterKnife's debouncing listener ignores rapid repeated taps, so a double tap does not
    // start two queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.query();
      }
    });
    target.llIdentify = Utils.findRequiredViewAsType(source, R.id.ll_identify_code, "field 'llIdentify'", LinearLayout.class);
    target.identifyLine = Utils.findRequiredView(source, R.id.identify_code_line, "field 'identifyLine'");
    target.llengineNum = Utils.findRequiredViewAsType(source, R.id.ll_engine_num, "field 'llengineNum'", LinearLayout.class);
    target.engineLine = Utils.findRequiredView(source, R.id.engine_num_line, "field 'engineLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so calling it twice is rejected instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCarNum = null;
    target.etIdentifyCode = null;
    target.etEngineNo = null;
    target.tvQueryIllega = null;
    target.llIdentify = null;
    target.identifyLine = null;
    target.llengineNum = null;
    target.engineLine = null;

    // Removing the listener drops the anonymous listener's reference to the target, so the view no
    // longer keeps the activity alive.
    viewQuery.setOnClickListener(null);
    viewQuery = null;

    this.target = null;
  }
}
