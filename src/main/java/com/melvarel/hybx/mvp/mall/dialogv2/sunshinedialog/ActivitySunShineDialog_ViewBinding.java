/*
 * Connects ActivitySunShineDialog to its layout. The constructor looks up views in the source view
 * by resource id, writes fourteen of them onto fields of the target, and attaches a debounced
 * click listener to twelve views. Each listener forwards the clicked view to target.viewClicked,
 * so one method handles every tap. Four of the clicked views are also stored as fields on the
 * target, while the other eight exist only to receive clicks. unbind reverses the work: it nulls
 * the target fields, removes each listener and drops the target, and it may run only once per
 * binding.
 */
package com.melvarel.hybx.mvp.mall.dialogv2.sunshinedialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivitySunShineDialog_ViewBinding<T extends ActivitySunShineDialog> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
     * bindings were already released.
     */
    protected T target;
    /**
     * These fields hold only the views that receive a click listener, so unbind can remove each
     * listener later; display-only views are not kept here and go straight onto the target.
     */
    private View viewJobType;
    private View viewProvince;
    private View viewSexMan;
    private View viewSexWomen;
    private View viewNoAdditional;
    private View viewAdditional2;
    private View viewCancel;
    private View viewChooseJiben;
    private View viewChooseAge;
    private View viewSelectFee;
    private View viewBlank;
    private View viewSure;

    /**
     * Binding happens eagerly: a missing id or a view of the wrong type makes the Butter Knife
     * lookup throw here, and the quoted description names the field or method in that error
     * message.
     */
    public ActivitySunShineDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_sunshine_name, "field 'tvCompanyName'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_sunshine_logo, "field 'ivLogo'", ImageView.class);
        target.tvAgeDate = Utils.findRequiredViewAsType(source, R.id.tv_sunshine_age, "field 'tvAgeDate'", TextView.class);
        // A view that is both a field and a click source is found once as a plain View and kept
        // for unbind, then cast to Button for the target field.
        viewSexMan = Utils.findRequiredView(source, R.id.bt_sex_man, "field 'btSexMan' and method 'viewClicked'");
        target.btSexMan = Utils.castView(viewSexMan, R.id.bt_sex_man, "field 'btSexMan'", Button.class);
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread posts its re-enable, so a quick double tap does not run viewClicked twice.
        viewSexMan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClicked(v);
            }
        });
        viewSexWomen = Utils.findRequiredView(source, R.id.bt_sex_women, "field 'btSexWomen' and method 'viewClicked'");
        target.btSexWomen = Utils.castView(viewSexWomen, R.id.bt_sex_women, "field 'btSexWomen'", Button.class);
        viewSexWomen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClicked(v);
            }
        });
        target.tvBaseFee = Utils.findRequiredViewAsType(source, R.id.tv_select_base_fee, "field 'tvBaseFee'", TextView.class);
        viewNoAdditional = Utils.findRequiredView(source, R.id.bt_no_additional, "field 'btAdditionalNo' and method 'viewClicked'");
        target.btAdditionalNo = Utils.castView(viewNoAdditional, R.id.bt_no_additional, "field 'btAdditionalNo'", Button.class);
        viewNoAdditional.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClicked(v);
            }
        });
        viewAdditional2 = Utils.findRequiredView(source, R.id.bt_additional2, "field 'btAdditional2' and method 'viewClicked'");
        target.btAdditional2 = Utils.castView(viewAdditional2, R.id.bt_additional2, "field 'btAdditional2'", Button.class);
        viewAdditional2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClicked(v);
            }
        });
        target.tvAdditional1 = Utils.findRequiredViewAsType(source, R.id.tv_additional1, "field 'tvAdditional1'", TextView.class);
        target.tvAdditional2 = Utils.findRequiredViewAsType(source, R.id.tv_additional2, "field 'tvAdditional2'", TextView.class);
        target.llAdditional = Utils.findRequiredViewAsType(source, R.id.ll_additional, "field 'llAdditional'", LinearLayout.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_sunshine_fee, "field 'tvFee'", TextView.class);
        target.btMoney = Utils.findRequiredViewAsType(source, R.id.bt_sunshine_money, "field 'btMoney'", Button.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_sunshine_province, "field 'tvProvince'", TextView.class);
        // From here on the views only take clicks and none is exposed on the target; the single
        // handler receives the clicked view itself, which is what tells them apart.
        viewBlank = Utils.findRequiredView(source, R.id.view_blank, "method 'viewClicked'");
        viewBlank.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClicked(v);
            }
        });
        viewCancel = Utils.findRequiredView(source, R.id.iv_sunshine_cancel, "method 'viewClicked'");
        viewCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClicked(v);
            }
        });
        viewChooseAge = Utils.findRequiredView(source, R.id.bt_sunshine_select_choose_age, "method 'viewClicked'");
        viewChooseAge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClicked(v);
            }
        });
        viewChooseJiben = Utils.findRequiredView(source, R.id.rl_choose_jiben, "method 'viewClicked'");
        viewChooseJiben.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClicked(v);
            }
        });
        viewSelectFee = Utils.findRequiredView(source, R.id.rl_select_fee, "method 'viewClicked'");
        viewSelectFee.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClicked(v);
            }
        });
        viewJobType = Utils.findRequiredView(source, R.id.tv_jobType_sunshine, "method 'viewClicked'");
        viewJobType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClicked(v);
            }
        });
        viewProvince = Utils.findRequiredView(source, R.id.ll_sunshine_province, "method 'viewClicked'");
        viewProvince.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClicked(v);
            }
        });
        viewSure = Utils.findRequiredView(source, R.id.bt_sunshine_sure, "method 'viewClicked'");
        viewSure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCompanyName = null;
        target.ivLogo = null;
        target.tvAgeDate = null;
        target.btSexMan = null;
        target.btSexWomen = null;
        target.tvBaseFee = null;
        target.btAdditionalNo = null;
        target.btAdditional2 = null;
        target.tvAdditional1 = null;
        target.tvAdditional2 = null;
        target.llAdditional = null;
        target.tvFee = null;
        target.btMoney = null;
        target.tvProvince = null;

        // Each listener is an anonymous class that captures target, so removing it stops the view
        // from keeping the target reachable through its listener.
        viewSexMan.setOnClickListener(null);
        viewSexMan = null;
        viewSexWomen.setOnClickListener(null);
        viewSexWomen = null;
        viewNoAdditional.setOnClickListener(null);
        viewNoAdditional = null;
        viewAdditional2.setOnClickListener(null);
        viewAdditional2 = null;
        viewBlank.setOnClickListener(null);
        viewBlank = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewChooseAge.setOnClickListener(null);
        viewChooseAge = null;
        viewChooseJiben.setOnClickListener(null);
        viewChooseJiben = null;
        viewSelectFee.setOnClickListener(null);
        viewSelectFee = null;
        viewJobType.setOnClickListener(null);
        viewJobType = null;
        viewProvince.setOnClickListener(null);
        viewProvince = null;
        viewSure.setOnClickListener(null);
        viewSure = null;

        // Cleared last, so a repeat unbind hits the check above.
        this.target = null;
    }
}
