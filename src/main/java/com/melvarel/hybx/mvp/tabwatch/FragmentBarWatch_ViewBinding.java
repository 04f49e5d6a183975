/*
 * Finds FragmentBarWatch's tab strip and pager by id and assigns them into its fields, then clears
 * them again on unbind.
 */
package com.melvarel.hybx.mvp.tabwatch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class FragmentBarWatch_ViewBinding<T extends FragmentBarWatch> implements Unbinder {
    protected T target;

    @UiThread
    public FragmentBarWatch_ViewBinding(T target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the layout lacks the id or the view has
        // another type, so a layout change fails here instead of later.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_bar_watch,
                "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_bar_watch,
                "field 'viewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tabLayout = null;
        target.viewPager = null;

        this.target = null;
    }
}
