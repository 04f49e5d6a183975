/*
 * Binds ActivityGoldMall's recyclerView field to its view by id when constructed, and clears that
 * field on unbind.
 */
package com.melvarel.hybx.mvp.signIn.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class ActivityGoldMall_ViewBinding<T extends ActivityGoldMall> implements Unbinder {
    protected T target;

    public ActivityGoldMall_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_activity_goldMall, "field 'recyclerView'", PRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        this.target = null;
    }
}
