/*
 * Binds the home fragment's layout to fields of the target fragment and sends clicks on eight
 * views to the target's single onViewClicked handler. The constructor looks up each id in source,
 * casts it where a target field is assigned, and stores it on the target. Each view that gets a
 * click listener is also kept in a private field here. unbind undoes this: it nulls the thirteen
 * target fields, removes the eight listeners, then drops target, so a second unbind throws.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabhome.home_v305;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;
import com.melvarel.hybx.widget.MySwipeRefreshLayout;
import com.youth.banner.Banner;

/**
 * T is bounded by FragmentHome, so the same binder can fill the fields of FragmentHome or of a
 * subclass.
 */
public class FragmentHome_ViewBinding<T extends FragmentHome> implements Unbinder {

    /**
     * The bound fragment; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * These views are held only so unbind can detach their click listeners; the fragment's own
     * view fields are cleared separately.
     */
    private View searchView;
    private View messageView;
    private View babyGuardView;
    private View familyGuardView;
    private View companyMadeView;
    private View personalMadeView;
    private View partnerLogoView;
    private View serviceContractView;

    public FragmentHome_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found in source, and the description string
        // names the field and method in that error, so a layout without iv_search fails at bind
        // time rather than on first use.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        searchView = view;
        // ButterKnife's DebouncingOnClickListener drops a repeated click that arrives before the
        // previous one has been handled; each listener forwards the clicked view, so onViewClicked
        // tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
        target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Views bound with findRequiredViewAsType get no click handler, so only the target field
        // is set and nothing is kept for unbind.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_surface, "field 'banner'", Banner.class);
        target.srlHomeFragment = Utils.findRequiredViewAsType(source, R.id.srl_home_fragment, "field 'srlHomeFragment'", MySwipeRefreshLayout.class);
        target.llGoodsContainer = Utils.findRequiredViewAsType(source, R.id.ll_goods_container, "field 'llGoodsContainer'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_baby_guard, "field 'ivBabyGuard' and method 'onViewClicked'");
        target.ivBabyGuard = Utils.castView(view, R.id.iv_baby_guard, "field 'ivBabyGuard'", ImageView.class);
        babyGuardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_family_guard, "field 'ivFamilyGuard' and method 'onViewClicked'");
        target.ivFamilyGuard = Utils.castView(view, R.id.iv_family_guard, "field 'ivFamilyGuard'", ImageView.class);
        familyGuardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.secondBanner = Utils.findRequiredViewAsType(source, R.id.second_banner, "field 'secondBanner'", Banner.class);

        view = Utils.findRequiredView(source, R.id.iv_company_made, "field 'ivCompanyMade' and method 'onViewClicked'");
        target.ivCompanyMade = Utils.castView(view, R.id.iv_company_made, "field 'ivCompanyMade'", ImageView.class);
        companyMadeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_personal_made, "field 'ivPersonalMade' and method 'onViewClicked'");
        target.ivPersonalMade = Utils.castView(view, R.id.iv_personal_made, "field 'ivPersonalMade'", ImageView.class);
        personalMadeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_partner_logo, "field 'ivPartnerLogo' and method 'onViewClicked'");
        target.ivPartnerLogo = Utils.castView(view, R.id.iv_partner_logo, "field 'ivPartnerLogo'", ImageView.class);
        partnerLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.flFamilyContainer = Utils.findRequiredViewAsType(source, R.id.fl_family_container, "field 'flFamilyContainer'", FrameLayout.class);
        target.rvHomeInsuranceTheme = Utils.findRequiredViewAsType(source, R.id.rv_home_insurance_theme, "field 'rvHomeInsuranceTheme'", RecyclerView.class);

        // iv_service_contract is bound for its click only: no target field is assigned, so unbind
        // clears its listener but has no field to null.
        view = Utils.findRequiredView(source, R.id.iv_service_contract, "method 'onViewClicked'");
        serviceContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag; once it is cleared below, any further unbind fails
        // here instead of dereferencing the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fragment's view references lets the old view hierarchy be collected while
        // the fragment instance lives on.
        target.ivSearch = null;
        target.ivMessage = null;
        target.banner = null;
        target.srlHomeFragment = null;
        target.llGoodsContainer = null;
        target.ivBabyGuard = null;
        target.ivFamilyGuard = null;
        target.secondBanner = null;
        target.ivCompanyMade = null;
        target.ivPersonalMade = null;
        target.ivPartnerLogo = null;
        target.flFamilyContainer = null;
        target.rvHomeInsuranceTheme = null;

        // Each listener is removed before its field is nulled, because the anonymous listeners
        // capture target and would otherwise keep the fragment reachable from the views.
        searchView.setOnClickListener(null);
        searchView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        babyGuardView.setOnClickListener(null);
        babyGuardView = null;
        familyGuardView.setOnClickListener(null);
        familyGuardView = null;
        companyMadeView.setOnClickListener(null);
        companyMadeView = null;
        personalMadeView.setOnClickListener(null);
        personalMadeView = null;
        partnerLogoView.setOnClickListener(null);
        partnerLogoView = null;
        serviceContractView.setOnClickListener(null);
        serviceContractView = null;

        this.target = null;
    }
}
