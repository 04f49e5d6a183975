/*
 * Wires the two views of ActivityRecommend to their fields. The constructor looks up each view by
 * id in the source view and fails if one is missing or of the wrong type; unbind sets both fields
 * back to null.
 */
package com.melvarel.hybx.mvp.surface.recommend.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityRecommend_ViewBinding<T extends ActivityRecommend> implements Unbinder {
    protected T target;

    public ActivityRecommend_ViewBinding(T target, View source) {
        this.target = target;

        target.fgContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fgContainer'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of the first unbind, so a second call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fgContainer = null;
        target.viewPager = null;

        this.target = null;
    }
}
