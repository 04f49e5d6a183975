/*
 * Binds the preview dialog's widgets and clicks to the inflated layout and releases them again.
 * The constructor looks up each required view, stores it in the target's package-visible fields,
 * and attaches debouncing listeners that call makeSure or close. unbind reverses all of it and may
 * run only once per binding.
 */
package com.melvarel.hybx.mvp.mall.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityPreviewDialog_ViewBinding<T extends ActivityPreviewDialog> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept only so unbind can detach their listeners.
     */
    private View makeSureView;
    private View blankView;
    private View cancelView;

    public ActivityPreviewDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field in the quoted text when the id is
        // absent from source.
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.btMoney = Utils.findRequiredViewAsType(source, R.id.bt_money, "field 'btMoney'", Button.class);
        view = Utils.findRequiredView(source, R.id.bt_make_sure, "method 'makeSure'");
        makeSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.makeSure();
            }
        });
        // The blank area and the cancel icon share the close handler, each through its own
        // listener.
        view = Utils.findRequiredView(source, R.id.view_blank, "method 'close'");
        blankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'close'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAge = null;
        target.tvPeriod = null;
        target.tvNum = null;
        target.ivLogo = null;
        target.tvName = null;
        target.btMoney = null;

        // Detaching each listener drops the anonymous class's hold on target.
        makeSureView.setOnClickListener(null);
        makeSureView = null;
        blankView.setOnClickListener(null);
        blankView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
