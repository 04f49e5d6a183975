/*
 * Binds ActivityJobSelect's recy_jobtype to the required RecyclerView under a root view and clears
 * it on unbind, which throws if it is called a second time.
 */
package com.melvarel.hybx.mvp.mall.dialogFracture.jobselect;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityJobSelect_ViewBinding<T extends ActivityJobSelect> implements Unbinder {
    protected T target;

    public ActivityJobSelect_ViewBinding(T target, View source) {
        this.target = target;

        target.recy_jobtype = Utils.findRequiredViewAsType(source, R.id.recyclerView_jobtype, "field 'recy_jobtype'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recy_jobtype = null;

        this.target = null;
    }
}
