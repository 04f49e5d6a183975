/*
 * Looks up the activity's eight views by id in the given root view and assigns them to its fields,
 * then clears those fields again on unbind. Each lookup uses findRequiredViewAsType, which fails
 * with the quoted field name when the id is missing or the view has another type. The target
 * reference also records whether bindings are live: unbind throws if it is already null, so a
 * second unbind is reported rather than ignored.
 */
package com.melvarel.hybx.mvp.tabsafe.box;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.widget.gallery.GallerySwipe;

public class ActivitySafetyBox_ViewBinding<T extends ActivitySafetyBox> implements Unbinder {

    protected T target;

    public ActivitySafetyBox_ViewBinding(T activitySafetyBox, View view) {
        this.target = activitySafetyBox;

        // Ids and field names differ in places, for example tv_money goes to tvTotal and
        // viewpager_list to viewPager, so these lines must match the activity's @BindView
        // annotations.
        activitySafetyBox.gallerySwipe = Utils.findRequiredViewAsType(view, R.id.gallery, "field 'gallerySwipe'", GallerySwipe.class);
        activitySafetyBox.thisToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'thisToolbar'", Toolbar.class);
        activitySafetyBox.tvEmpty = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        activitySafetyBox.tvTotal = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tvTotal'", TextView.class);
        activitySafetyBox.tvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tvCount'", TextView.class);
        activitySafetyBox.viewPager = Utils.findRequiredViewAsType(view, R.id.viewpager_list, "field 'viewPager'", ViewPager.class);
        activitySafetyBox.appBarLayout = Utils.findRequiredViewAsType(view, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        activitySafetyBox.collapsingToolbarLayout = Utils.findRequiredViewAsType(view, R.id.collapsing_toolbar_normal, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every field stops the activity from holding views after unbinding.
        target.gallerySwipe = null;
        target.thisToolbar = null;
        target.tvEmpty = null;
        target.tvTotal = null;
        target.tvCount = null;
        target.viewPager = null;
        target.appBarLayout = null;
        target.collapsingToolbarLayout = null;

        this.target = null;
    }
}
