/*
 * Wires ActivityHealthTell's annotated fields and click methods to views found under a given root
 * view, and undoes that wiring on unbind. The constructor looks up each required view, casts the
 * two buttons, and installs listeners that call heathTellYes and healthTellNo. unbind may run only
 * once: a second call finds target already cleared and throws IllegalStateException.
 */
package com.melvarel.hybx.mvp.mall.dialogFracture.jobselect;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityHealthTell_ViewBinding<T extends ActivityHealthTell> implements Unbinder {
    protected T target;

    /**
     * The button views are kept here because unbind nulls the target's fields before it detaches
     * the listeners.
     */
    private View yesView;
    private View noView;

    public ActivityHealthTell_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvHealthNotice = Utils.findRequiredViewAsType(source, R.id.tv_health_notice, "field 'tvHealthNotice'", TextView.class);
        View yes = Utils.findRequiredView(source, R.id.bt_health_notice_yes, "field 'btHealthNoticeYes' and method 'heathTellYes'");
        target.btHealthNoticeYes = Utils.castView(yes, R.id.bt_health_notice_yes, "field 'btHealthNoticeYes'", Button.class);
        yesView = yes;
        // A butterknife debouncing listener ignores repeated taps that arrive in quick succession,
        // so one burst of taps opens one dialog.
        yes.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.heathTellYes();
            }
        });
        View no = Utils.findRequiredView(source, R.id.bt_health_notice_no, "field 'btHealthNoticeNo' and method 'healthTellNo'");
        target.btHealthNoticeNo = Utils.castView(no, R.id.bt_health_notice_no, "field 'btHealthNoticeNo'", Button.class);
        noView = no;
        no.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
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

        // Removing the listeners drops their references to target, so the activity is not held
        // through its views.
        yesView.setOnClickListener(null);
        yesView = null;
        noView.setOnClickListener(null);
        noView = null;

        this.target = null;
    }
}
