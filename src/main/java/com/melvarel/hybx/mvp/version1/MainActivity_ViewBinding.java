/*
 * Binds MainActivity's five views by id and wires three clickable views to filterOK,
 * clearAllOptions and sliding through debouncing listeners. unbind nulls those fields and detaches
 * the listeners, and it may run only once.
 */
package com.melvarel.hybx.mvp.version1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagLayout;

/**
 * Func: Configure view
 */

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    /**
     * Held until unbind, which sets it to null to mark the bindings as cleared.
     */
    protected T target;

    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has a different type, so the
        // activity never receives a null view here.
        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.main_bottom_navigation,
                "field 'navigationBar'", BottomNavigationBar.class);
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_cotent_container,
                "field 'mainContainer'", FrameLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_main, "field 'drawerLayout'",
                DrawerLayout.class);
        target.flowProduct = Utils.findRequiredViewAsType(source, R.id.flow_product, "field 'flowProduct'",
                FlowTagLayout.class);
        target.flowPerson = Utils.findRequiredViewAsType(source, R.id.flow_person, "field 'flowPerson'",
                FlowTagLayout.class);

        View view;
        // The view is kept in a field so unbind can remove its click listener later.
        view = Utils.findRequiredView(source, R.id.tv_sliding_filter_ok, "method 'filterOK'");
        sliding_filter_ok_view = view;
        // Butter Knife's DebouncingOnClickListener ignores a further click that arrives before the
        // previous one has been handled, so a double tap calls filterOK only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterOK();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_sliding_filter_clear, "method 'clearAllOptions'");
        sliding_filter_clear_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearAllOptions();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_sliding_main, "method 'sliding'");
        sliding_main_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sliding();
            }
        });
    }

    /**
     * Views carrying this binding's click listeners; they are only used by unbind.
     */
    private View sliding_filter_ok_view;
    private View sliding_filter_clear_view;
    private View sliding_main_view;

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of detaching listeners twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.navigationBar = null;
        target.mainContainer = null;
        target.drawerLayout = null;
        target.flowProduct = null;
        target.flowPerson = null;

        // Listeners are removed so the views no longer refer to the activity through this binding
        // after unbind.
        sliding_filter_ok_view.setOnClickListener(null);
        sliding_filter_ok_view = null;
        sliding_filter_clear_view.setOnClickListener(null);
        sliding_filter_clear_view = null;
        sliding_main_view.setOnClickListener(null);
        sliding_main_view = null;

        this.target = null;
    }
}
