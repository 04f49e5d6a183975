/*
 * Binds ActivityPostOrderExE's three annotated views: the constructor finds the list, total label
 * and confirm button in the source view and assigns them to the target, and unbind nulls them
 * again.
 */
package com.melvarel.hybx.mvp.mall.post.escheme;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityPostOrderExE_ViewBinding<T extends ActivityPostOrderExE> implements Unbinder {
  protected T target;

  public ActivityPostOrderExE_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or has another type, and names the field
    // in its message.
    target.lvCommitOrder = Utils.findRequiredViewAsType(source, R.id.lv_commit_order, "field 'lvCommitOrder'", ListView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btMakeSure = Utils.findRequiredViewAsType(source, R.id.bt_make_sure, "field 'btMakeSure'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCommitOrder = null;
    target.tvMoney = null;
    target.btMakeSure = null;

    this.target = null;
  }
}
