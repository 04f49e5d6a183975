/*
 * Binds ActivityYGjob's container to the required LinearLayout under a root view and nulls it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.melvarel.hybx.mvp.mall.dialogFracture.jobselect;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityYGjob_ViewBinding<T extends ActivityYGjob> implements Unbinder {
    protected T target;

    public ActivityYGjob_ViewBinding(T target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.container = null;

        this.target = null;
    }
}
