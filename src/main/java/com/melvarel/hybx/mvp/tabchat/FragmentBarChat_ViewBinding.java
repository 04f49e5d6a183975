/*
 * Wires FragmentBarChat's tab bar, pager and image view to their fields. The constructor finds
 * each one by id in the source view and fails if it is missing or of the wrong type; unbind sets
 * all three back to null.
 */
package com.melvarel.hybx.mvp.tabchat;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class FragmentBarChat_ViewBinding<T extends FragmentBarChat> implements Unbinder {
    protected T target;

    public FragmentBarChat_ViewBinding(T target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_bar_watch, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_bar_watch, "field 'viewPager'", ViewPager.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv_toleft, "field 'iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of the first unbind, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabLayout = null;
        target.viewPager = null;
        target.iv = null;

        this.target = null;
    }
}
