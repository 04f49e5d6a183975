/*
 * Connects the preview activity's layout to the activity. The constructor finds each required view
 * in source by id, assigns it to the matching field of target, and attaches click listeners that
 * call the target's handler methods. unbind reverses this by clearing those fields and listeners
 * and dropping the target. Each clickable view is also kept in a field here so that unbind can
 * detach its listener. unbind may be called only once.
 */
package com.melvarel.hybx.mvp.mall.dialogv2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class ActivityPreviewDialogV2_ViewBinding<T extends ActivityPreviewDialogV2> implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * Holds each view that has a click listener, so unbind can remove the listener later.
     */
    private View viewBlank;
    private View viewIvCancel;
    private View viewTvJobTypeUrl;
    private View viewBtMakeSure;
    private View viewIvTaibaoMinusNum;
    private View viewIvTaibaoAddNum;
    private View viewBtHaveSocialSecurity;
    private View viewBtNoSocialSecurity;

    public ActivityPreviewDialogV2_ViewBinding(final T target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the view is missing or has another type; the
        // quoted name is used in that error message.
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.btMoney = Utils.findRequiredViewAsType(source, R.id.bt_money, "field 'btMoney'", Button.class);
        target.rlJobType = Utils.findRequiredViewAsType(source, R.id.rl_jobType, "field 'rlJobType'", RelativeLayout.class);
        target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_protected_plan, "field 'tvPlan'", TextView.class);
        target.rlPlan = Utils.findRequiredViewAsType(source, R.id.rl_protected_plan, "field 'rlPlan'", RelativeLayout.class);
        target.recyAge = Utils.findRequiredViewAsType(source, R.id.recy_age, "field 'recyAge'", RecyclerView.class);
        target.tvTaiBaoNum = Utils.findRequiredViewAsType(source, R.id.tv_taibao_num_center, "field 'tvTaiBaoNum'", TextView.class);
        target.rlTaiBaoAge = Utils.findRequiredViewAsType(source, R.id.rl_taibao_age, "field 'rlTaiBaoAge'", RelativeLayout.class);
        target.rlTaiBaoCount = Utils.findRequiredViewAsType(source, R.id.rl_taibao_count, "field 'rlTaiBaoCount'", RelativeLayout.class);
        target.rlSheBao = Utils.findRequiredViewAsType(source, R.id.rl_insured_shebao, "field 'rlSheBao'", RelativeLayout.class);
        // The social security buttons need both a field and a click handler, so each view is found
        // once, cast into its field, and then given its listener.
        viewBtHaveSocialSecurity = Utils.findRequiredView(source, R.id.bt_have_socialsecurity, "field 'btHaveSocialSecurity' and method 'haveSocialSecurity'");
        target.btHaveSocialSecurity = Utils.castView(viewBtHaveSocialSecurity, R.id.bt_have_socialsecurity, "field 'btHaveSocialSecurity'", Button.class);
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap calls the handler once.
        viewBtHaveSocialSecurity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.haveSocialSecurity();
            }
        });

        viewBtNoSocialSecurity = Utils.findRequiredView(source, R.id.bt_no_socialsecurity, "field 'btNoSocialSecurity' and method 'noSocialSecurity'");
        target.btNoSocialSecurity = Utils.castView(viewBtNoSocialSecurity, R.id.bt_no_socialsecurity, "field 'btNoSocialSecurity'", Button.class);
        viewBtNoSocialSecurity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noSocialSecurity();
            }
        });

        // view_blank and iv_cancel both call close, so tapping outside the content works the same
        // as tapping the cancel icon.
        viewBlank = Utils.findRequiredView(source, R.id.view_blank, "method 'close'");
        viewBlank.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        viewIvCancel = Utils.findRequiredView(source, R.id.iv_cancel, "method 'close'");
        viewIvCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        viewTvJobTypeUrl = Utils.findRequiredView(source, R.id.tv_jobType_url, "method 'jobType'");
        viewTvJobTypeUrl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jobType();
            }
        });
        // Calls makeSure, which checks login and then starts the next screen.
        viewBtMakeSure = Utils.findRequiredView(source, R.id.bt_make_sure, "method 'makeSure'");
        viewBtMakeSure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.makeSure();
            }
        });
        // The minus and plus icons call minusNum and addNum, which keep the copy count between 1
        // and 3.
        viewIvTaibaoMinusNum = Utils.findRequiredView(source, R.id.iv_taibao_minus_num, "method 'minusNum'");
        viewIvTaibaoMinusNum.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.minusNum();
            }
        });
        viewIvTaibaoAddNum = Utils.findRequiredView(source, R.id.iv_taibao_add_num, "method 'addNum'");
        viewIvTaibaoAddNum.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addNum();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing these fields leaves the activity holding no view references after unbind.
        target.tvAge = null;
        target.tvPeriod = null;
        target.tvNum = null;
        target.ivLogo = null;
        target.tvName = null;
        target.btMoney = null;
        target.rlJobType = null;
        target.tvPlan = null;
        target.rlPlan = null;
        target.recyAge = null;
        target.tvTaiBaoNum = null;
        target.rlTaiBaoAge = null;
        target.rlTaiBaoCount = null;
        target.rlSheBao = null;
        target.btHaveSocialSecurity = null;
        target.btNoSocialSecurity = null;

        // Each listener is removed before its view reference is dropped, because the listeners
        // refer to the target.
        viewBtHaveSocialSecurity.setOnClickListener(null);
        viewBtHaveSocialSecurity = null;
        viewBtNoSocialSecurity.setOnClickListener(null);
        viewBtNoSocialSecurity = null;
        viewBlank.setOnClickListener(null);
        viewBlank = null;
        viewIvCancel.setOnClickListener(null);
        viewIvCancel = null;
        viewTvJobTypeUrl.setOnClickListener(null);
        viewTvJobTypeUrl = null;
        viewBtMakeSure.setOnClickListener(null);
        viewBtMakeSure = null;
        viewIvTaibaoMinusNum.setOnClickListener(null);
        viewIvTaibaoMinusNum = null;
        viewIvTaibaoAddNum.setOnClickListener(null);
        viewIvTaibaoAddNum = null;
        this.target = null;
    }
}
