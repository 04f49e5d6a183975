/*
 * Binds the fragment's list and empty-image fields to views found by id in the given root, and
 * clears them again on unbind.
 */
package com.melvarel.hybx.mvp.mall.discount.show.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class FragmentDiscount_ViewBinding<T extends FragmentDiscount> implements Unbinder {
    protected T target;

    public FragmentDiscount_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view is of another type.
        target.prvDiscount = Utils.findRequiredViewAsType(source, R.id.prv_discount, "field 'prvDiscount'", PRecyclerView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty_discount, "field 'ivEmpty'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.prvDiscount = null;
        target.ivEmpty = null;

        this.target = null;
    }
}
