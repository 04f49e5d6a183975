/*
 * Binds and releases the fragment's recycler view field. The constructor requires
 * R.id.prv_recommend in the source view to be a PRecyclerView, and unbind nulls both the field and
 * the target, so a second call throws.
 */
package com.melvarel.hybx.mvp.insuranceinfo.fragment.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class FragmentInfoCommon_ViewBinding<T extends FragmentInfoCommon> implements Unbinder {
    protected T target;

    public FragmentInfoCommon_ViewBinding(T target, View source) {
        this.target = target;

        target.prvInfoCommon = Utils.findRequiredViewAsType(source, R.id.prv_recommend, "field 'prvInfoCommon'", PRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.prvInfoCommon = null;

        this.target = null;
    }
}
