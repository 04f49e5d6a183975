/*
 * Binds the fragment's recycler view and action button from the inflated layout, and routes
 * debounced clicks on the button to setActionButton. unbind clears those fields and the click
 * listener. A second call to unbind throws IllegalStateException because target is already null.
 */
package com.melvarel.hybx.mvp.insuranceinfo.fragment.ask;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

public class FragmentAsk_ViewBinding<T extends FragmentAsk> implements Unbinder {
    protected T target;

    private View actionView;

    /**
     * Both lookups throw if a view is missing or has the wrong type, so the layout must contain
     * both ids.
     */
    public FragmentAsk_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.PagerRecyclerView, "field 'mRecyclerView'", PRecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.action_bt_bar_ask, "field 'actionButton' and method 'setActionButton'");
        target.actionButton = Utils.castView(view, R.id.action_bt_bar_ask, "field 'actionButton'",ImageButton.class);
        // The view is kept so that unbind can detach its click listener.
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setActionButton();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.actionButton = null;

        actionView.setOnClickListener(null);
        actionView = null;

        this.target = null;
    }
}
