/*
 * Butter Knife binding that finds the required recycler view by id and assigns it to the
 * fragment's recyclerView field; unbind clears that field and the stored target, and a second
 * unbind throws IllegalStateException.
 */
package com.melvarel.hybx.mvp.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class FragmentInsuranceMallV2_ViewBinding<T extends FragmentInsuranceMallV2> implements Unbinder {
	protected T target;

	public FragmentInsuranceMallV2_ViewBinding(T target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_gold_mall2, "field 'recyclerView'", PRecyclerView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.recyclerView = null;

		this.target = null;
	}
}
