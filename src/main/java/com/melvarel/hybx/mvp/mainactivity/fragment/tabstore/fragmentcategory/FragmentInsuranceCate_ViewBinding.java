/*
 * Finds the fragment's required PRecyclerView by id in the inflated layout and assigns it to the
 * fragment field. unbind sets the field to null again, and a second unbind throws because the
 * target is already cleared.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.fragmentcategory;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class FragmentInsuranceCate_ViewBinding<T extends FragmentInsuranceCate> implements Unbinder {
    protected T target;

    public FragmentInsuranceCate_ViewBinding(T target, View source) {
        this.target = target;

        target.prvInsuranceStoreType = Utils.findRequiredViewAsType(source, R.id.prv_insurance_store_type, "field 'prvInsuranceStoreType'", PRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.prvInsuranceStoreType = null;

        this.target = null;
    }
}
