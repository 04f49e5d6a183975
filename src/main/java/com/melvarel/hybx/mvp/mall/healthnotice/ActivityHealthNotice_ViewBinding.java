/*
 * Binds the notice text view and both answer buttons of ActivityHealthNotice, and routes button
 * clicks to heathTellYes and healthTellNo. The button views are also kept in their own fields so
 * unbind can remove their click listeners after the target's fields are cleared.
 */
package com.melvarel.hybx.mvp.mall.healthnotice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityHealthNotice_ViewBinding<T extends ActivityHealthNotice> implements Unbinder {
    protected T target;

    private View yesClickView;
    private View noClickView;

    public ActivityHealthNotice_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvHealthNotice = Utils.findRequiredViewAsType(source, R.id.tv_health_notice, "field 'tvHealthNotice'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.bt_health_notice_yes, "field 'btHealthNoticeYes' and method 'heathTellYes'");
        target.btHealthNoticeYes = Utils.castView(view, R.id.bt_health_notice_yes, "field 'btHealthNoticeYes'", Button.class);
        yesClickView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap does not open two dialogs or two order pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.heathTellYes();
            }
        });

        // The same local variable is reused for the second button after the first has been stored
        // in yesClickView.
        view = Utils.findRequiredView(source, R.id.bt_health_notice_no, "field 'btHealthNoticeNo' and method 'healthTellNo'");
        target.btHealthNoticeNo = Utils.castView(view, R.id.bt_health_notice_no, "field 'btHealthNoticeNo'" +
                "", Button.class);
        noClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.healthTellNo();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvHealthNotice = null;

        target.btHealthNoticeYes = null;
        target.btHealthNoticeNo = null;

        // Listeners are removed so the views no longer hold a reference to the target through the
        // click callbacks.
        yesClickView.setOnClickListener(null);
        yesClickView = null;
        noClickView.setOnClickListener(null);
        noClickView = null;

        this.target = null;
    }
}
