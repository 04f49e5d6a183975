/*
 * Connects ActivityContact to its layout. The constructor finds the required recyclerView in the
 * source view and assigns it to the target. unbind clears that field and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.melvarel.hybx.mvp.post.contact;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class ActivityContact_ViewBinding<T extends ActivityContact> implements Unbinder {
    protected T target;

    public ActivityContact_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", PRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;

        this.target = null;
    }
}
