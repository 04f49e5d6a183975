/*
 * Wires the activity's three annotated fields by looking each required view up by id in the source
 * view and casting it to the declared type. unbind nulls those fields and the target, and a second
 * call throws IllegalStateException.
 */
package com.melvarel.hybx.mvp.mall.post.cscheme;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityPostOrderExC_ViewBinding<T extends ActivityPostOrderExC> implements Unbinder {
  protected T target;

  public ActivityPostOrderExC_ViewBinding(T target, View source) {
    this.target = target;

    target.lvCommitOrder = Utils.findRequiredViewAsType(source, R.id.lv_commit_order, "field 'lvCommitOrder'", ListView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btMakeSure = Utils.findRequiredViewAsType(source, R.id.bt_make_sure, "field 'btMakeSure'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCommitOrder = null;
    target.tvMoney = null;
    target.btMakeSure = null;

    this.target = null;
  }
}
