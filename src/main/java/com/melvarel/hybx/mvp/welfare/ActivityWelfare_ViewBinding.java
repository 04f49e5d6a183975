/*
 * Butter Knife binding for ActivityWelfare: the constructor assigns prv_welfare to prvWelfare,
 * failing if the view is missing; unbind nulls the field and target, and throws if called again.
 */
package com.melvarel.hybx.mvp.welfare;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class ActivityWelfare_ViewBinding<T extends ActivityWelfare> extends Object implements Unbinder {
    protected T target;

    public ActivityWelfare_ViewBinding(T t, View source) {
        this.target = t;
        t.prvWelfare = Utils.findRequiredViewAsType(source, R.id.prv_welfare, "field 'prvWelfare'", PRecyclerView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        if(t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.prvWelfare = null;
            this.target = null;
        }
    }
}
