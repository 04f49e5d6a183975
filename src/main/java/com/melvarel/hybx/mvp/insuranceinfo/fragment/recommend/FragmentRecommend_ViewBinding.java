package com.melvarel.hybx.mvp.insuranceinfo.fragment.recommend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

/**
 * Binds and releases the fragment's recycler view field. The constructor requires
 * R.id.prv_recommend in the source view to be a PRecyclerView, and unbind nulls both the field and
 * the target, so a second call throws.
 */
public class FragmentRecommend_ViewBinding<T extends FragmentRecommend> implements Unbinder {
    protected T target;

    public FragmentRecommend_ViewBinding(T target, View source) {
        this.target = target;

        target.prvRecommend = Utils.findRequiredViewAsType(source, R.id.prv_recommend, "field 'prvRecommend'", PRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.prvRecommend = null;

        this.target = null;
    }
}
