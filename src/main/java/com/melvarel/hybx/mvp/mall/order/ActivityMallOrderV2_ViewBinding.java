/*
 * Binds the tab bar, pager and left arrow image of ActivityMallOrderV2 to views found by id, and
 * clears those fields on unbind.
 */
package com.melvarel.hybx.mvp.mall.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityMallOrderV2_ViewBinding<T extends ActivityMallOrderV2> implements Unbinder {
    protected T target;

    public ActivityMallOrderV2_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has another type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_my_order, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_my_order, "field 'viewPager'", ViewPager.class);
        // The activity's initData hides this image.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv_toleft, "field 'iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabLayout = null;
        target.viewPager = null;
        target.iv = null;

        this.target = null;
    }
}
