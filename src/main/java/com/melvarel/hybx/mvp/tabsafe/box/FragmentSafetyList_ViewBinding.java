/*
 * Binds the fragment's single RecyclerView from the given source view and clears it on unbind. The
 * target field records whether bindings are live, so unbinding twice throws IllegalStateException.
 */
package com.melvarel.hybx.mvp.tabsafe.box;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class FragmentSafetyList_ViewBinding<T extends FragmentSafetyList> implements Unbinder {

    protected T target;

    public FragmentSafetyList_ViewBinding(T safetyListFragment, View source) {
        this.target = safetyListFragment;
        safetyListFragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        this.target = null;
    }
}
