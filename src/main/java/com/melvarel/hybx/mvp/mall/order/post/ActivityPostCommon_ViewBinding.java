/*
 * Connects the activity's view fields and click handlers to a view tree. The constructor finds
 * each required view in source, assigns it to the activity's field and attaches debounced
 * listeners that call the matching activity methods. unbind reverses this once: it nulls the
 * fields, detaches the listeners and clears target. The activity's view fields are usable only
 * between these two calls.
 */
package com.melvarel.hybx.mvp.mall.order.post;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityPostCommon_ViewBinding<T extends ActivityPostCommon> implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null as already cleared.
     */
    protected T target;

    /**
     * Each listener view is kept here so that unbind can detach its listener. The last two views
     * have no matching field on the target.
     */
    private View agreeView;

    private View relationshipView;

    private View makeSureView;

    private View dateView;

    private View insInfoView;

    private View insItemView;

    public ActivityPostCommon_ViewBinding(final T target, View source) {
        this.target = target;

        // Fails if the id is missing or the view has a different type; the quoted text names the
        // field in the error message.
        target.etStartDate = Utils.findRequiredViewAsType(source, R.id.et_start_date_data, "field 'etStartDate'", EditText.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_data, "field 'etName'", EditText.class);
        target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license_data, "field 'etLicense'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_data, "field 'etPhone'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email_data, "field 'etEmail'", EditText.class);
        target.etSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'etSelect'", EditText.class);
        target.etName2 = Utils.findRequiredViewAsType(source, R.id.et_name_data_2, "field 'etName2'", EditText.class);
        target.etLicense2 = Utils.findRequiredViewAsType(source, R.id.et_license_data_2, "field 'etLicense2'", EditText.class);
        target.btMoney = Utils.findRequiredViewAsType(source, R.id.bt_money, "field 'btMoney'", Button.class);
        View view;
        // The view is looked up once and used both for the typed field and for attaching the click
        // listener.
        view = Utils.findRequiredView(source, R.id.bt_blue, "field 'bt_blue' and method 'agree'");
        target.bt_blue = Utils.castView(view, R.id.bt_blue, "field 'bt_blue'", Button.class);
        agreeView = view;
        // The debouncing listener ignores a click that comes too soon after an earlier one, so a
        // quick double tap calls agree only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agree();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_relationship, "field 'rl_relationship' and method 'showRelationship'");
        target.rl_relationship = Utils.castView(view, R.id.rl_select_relationship, "field 'rl_relationship'", RelativeLayout.class);
        relationshipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showRelationship();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_make_sure, "field 'btMakeSure' and method 'makeSure'");
        target.btMakeSure = Utils.castView(view, R.id.bt_make_sure, "field 'btMakeSure'", Button.class);
        makeSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.makeSure();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'showDateSelect'");
        target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDateSelect();
            }
        });
        target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
        target.tvPerson1 = Utils.findRequiredViewAsType(source, R.id.tv_person1, "field 'tvPerson1'", TextView.class);
        // These two views only trigger handlers and are not stored on the target.
        view = Utils.findRequiredView(source, R.id.tv_ins_info, "method 'insInfo'");
        insInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.insInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ins_items, "method 'insItem'");
        insItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.insItem();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the activity's view references so it no longer holds views after unbinding.
        target.etStartDate = null;
        target.tvEndDate = null;
        target.etName = null;
        target.etLicense = null;
        target.etPhone = null;
        target.etEmail = null;
        target.etSelect = null;
        target.etName2 = null;
        target.etLicense2 = null;
        target.btMoney = null;
        target.bt_blue = null;
        target.rl_relationship = null;
        target.btMakeSure = null;
        target.rlDate = null;
        target.ll4 = null;
        target.tvPerson1 = null;

        // Removing the listeners drops the views' references to the target held by the anonymous
        // listeners.
        agreeView.setOnClickListener(null);
        agreeView = null;
        relationshipView.setOnClickListener(null);
        relationshipView = null;
        makeSureView.setOnClickListener(null);
        makeSureView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        insInfoView.setOnClickListener(null);
        insInfoView = null;
        insItemView.setOnClickListener(null);
        insItemView = null;

        this.target = null;
    }
}
