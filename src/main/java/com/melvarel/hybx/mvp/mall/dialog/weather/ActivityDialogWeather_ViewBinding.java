/*
 * Binds the weather dialog's widgets and click handlers to the inflated layout and releases them
 * again. The constructor fills the target's package-visible view fields, then wraps each clickable
 * view in a debouncing listener that forwards to one handler, and the cancel icon's listener calls
 * two. unbind clears the fields, detaches every listener and drops target, so it may run only
 * once.
 */
package com.melvarel.hybx.mvp.mall.dialog.weather;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityDialogWeather_ViewBinding<T extends ActivityDialogWeather> implements Unbinder {
    protected T target;

    /**
     * These references exist only so unbind can remove the listeners set in the constructor.
     */
    private View cancelView;
    private View cityPickerView;
    private View dateView;
    private View minusView;
    private View addView;
    private View makeSureView;
    private View blankView;

    public ActivityDialogWeather_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type fails at once with an exception naming the field
        // in the quoted text.
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
        target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
        target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num_dialog, "field 'tvNum'", TextView.class);
        target.btMoney = Utils.findRequiredViewAsType(source, R.id.bt_money, "field 'btMoney'", Button.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        // iv_cancel carries both cancelDialog and blank, so one listener calls both in turn;
        // finish runs twice, and blank applies the alpha_out transition.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'cancelDialog' and method 'blank'");
        cancelView = view;
        // DebouncingOnClickListener ignores further taps on any debounced view until the main
        // thread has handled the first one, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelDialog();
                target.blank();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_city_picker, "method 'cityPicker'");
        cityPickerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cityPicker();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_date, "method 'datePicker'");
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.datePicker();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_minus_num, "method 'minus'");
        minusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.minus();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_num, "method 'add'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.add();
            }
        });
        // The confirm button leads to next, which checks login before it builds the order.
        view = Utils.findRequiredView(source, R.id.bt_make_sure, "method 'next'");
        makeSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.next();
            }
        });
        // The blank area closes with the fade only, without the cancelDialog call that the cancel
        // icon adds.
        view = Utils.findRequiredView(source, R.id.view_blank, "method 'blank'");
        blankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.blank();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a repeated call throws here rather than
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCity = null;
        target.tvDate = null;
        target.tvRange = null;
        target.tvStandard = null;
        target.tvStation = null;
        target.tvNum = null;
        target.btMoney = null;
        target.tvTitle = null;
        target.ivLogo = null;

        // Removing each listener drops the anonymous class's captured target, after which the view
        // reference is released.
        cancelView.setOnClickListener(null);
        cancelView = null;
        cityPickerView.setOnClickListener(null);
        cityPickerView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        minusView.setOnClickListener(null);
        minusView = null;
        addView.setOnClickListener(null);
        addView = null;
        makeSureView.setOnClickListener(null);
        makeSureView = null;
        blankView.setOnClickListener(null);
        blankView = null;

        this.target = null;
    }
}
