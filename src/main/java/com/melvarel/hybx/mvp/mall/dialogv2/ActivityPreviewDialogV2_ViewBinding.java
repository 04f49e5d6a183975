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

/**
 * Binds the activity's view fields and click handlers to the layout ids; unbind reverses this.
 */
public class ActivityPreviewDialogV2_ViewBinding<T extends ActivityPreviewDialogV2> implements Unbinder {
    protected T target;

    /**
     * Each view that gets a click listener is held here so unbind can remove that listener.
     */
    private View view2131755582;
    private View view2131755874;
    private View view2131755888;
    private View view2131755828;
    private View view2131755880;
    private View view2131755882;
    private View view2131755644;
    private View view2131755645;

    /**
     * Every lookup is required. A missing id or a wrong view type throws, and the quoted field or
     * method name appears in the message.
     */
    public ActivityPreviewDialogV2_ViewBinding(final T target, View source) {
        this.target = target;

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
        // A view that is both a field and a click target is looked up once and then cast to its
        // field type.
        view2131755644 = Utils.findRequiredView(source, R.id.bt_have_socialsecurity, "field 'btHaveSocialSecurity' and method 'haveSocialSecurity'");
        target.btHaveSocialSecurity = Utils.castView(view2131755644, R.id.bt_have_socialsecurity, "field 'btHaveSocialSecurity'", Button.class);
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables clicks, so a double tap runs the handler once.
        view2131755644.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.haveSocialSecurity();
            }
        });

        view2131755645 = Utils.findRequiredView(source, R.id.bt_no_socialsecurity, "field 'btNoSocialSecurity' and method 'noSocialSecurity'");
        target.btNoSocialSecurity = Utils.castView(view2131755645, R.id.bt_no_socialsecurity, "field 'btNoSocialSecurity'", Button.class);
        view2131755645.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noSocialSecurity();
            }
        });

        // Both the blank area and the cancel icon call the same close method.
        view2131755582 = Utils.findRequiredView(source, R.id.view_blank, "method 'close'");
        view2131755582.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view2131755874 = Utils.findRequiredView(source, R.id.iv_cancel, "method 'close'");
        view2131755874.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view2131755888 = Utils.findRequiredView(source, R.id.tv_jobType_url, "method 'jobType'");
        view2131755888.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jobType();
            }
        });
        view2131755828 = Utils.findRequiredView(source, R.id.bt_make_sure, "method 'makeSure'");
        view2131755828.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.makeSure();
            }
        });
        view2131755880 = Utils.findRequiredView(source, R.id.iv_taibao_minus_num, "method 'minusNum'");
        view2131755880.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.minusNum();
            }
        });
        view2131755882 = Utils.findRequiredView(source, R.id.iv_taibao_add_num, "method 'addNum'");
        view2131755882.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addNum();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time is an error, not a no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing these fields drops the activity's references to the views.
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

        // The listeners hold target, so they are removed before the view references are dropped.
        view2131755644.setOnClickListener(null);
        view2131755644 = null;
        view2131755645.setOnClickListener(null);
        view2131755645 = null;
        view2131755582.setOnClickListener(null);
        view2131755582 = null;
        view2131755874.setOnClickListener(null);
        view2131755874 = null;
        view2131755888.setOnClickListener(null);
        view2131755888 = null;
        view2131755828.setOnClickListener(null);
        view2131755828 = null;
        view2131755880.setOnClickListener(null);
        view2131755880 = null;
        view2131755882.setOnClickListener(null);
        view2131755882 = null;
        // Cleared last, because a null target is what marks the binding as already cleared.
        this.target = null;
    }
}
