/*
 * Connects an ActivityFamilyMember instance to its inflated layout. The constructor looks up every
 * view by resource id inside source and stores seventeen of them into the activity's fields.
 * Clicks from nine of them go to the activity's single onViewClicked(View) handler, and this class
 * keeps its own references to those nine views so that unbind() can detach their listeners later.
 * unbind() can succeed only once per instance; a second call throws because target is already
 * null.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

/**
 * Generic over T so the same binding also serves subclasses of ActivityFamilyMember; the fields it
 * assigns directly must not be private in the activity.
 */
public class ActivityFamilyMember_ViewBinding<T extends ActivityFamilyMember> implements Unbinder {
	/**
	 * Holds the bound activity until unbind() clears it; null afterwards marks the binding as
	 * released.
	 */
	protected T target;

	/**
	 * Private copies of the clickable views, needed because unbind() nulls target's fields first
	 * and the back button has no field on target at all.
	 */
	private View viewEvaluatePartner;
	private View viewEvaluateChildA;
	private View viewEvaluateChildB;
	private View viewEvaluateFather;
	private View viewEvaluateMother;
	private View viewEvaluatePartnerFather;
	private View viewEvaluatePartnerMother;
	private View viewToNext;
	private View viewBack;

	public ActivityFamilyMember_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// rlEvaluateMe is only looked up and cast, with no click listener; findRequiredViewAsType
		// fails with the quoted description if the id is absent or the view is not a
		// RelativeLayout.
		target.rlEvaluateMe = Utils.findRequiredViewAsType(source, R.id.rl_evaluate_me, "field 'rlEvaluateMe'", RelativeLayout.class);
		// Each clickable row follows the same steps: find the view, cast it into target's field,
		// remember it locally, then attach a listener. The description names both the field and
		// the method, so a failed lookup says which binding broke.
		view = Utils.findRequiredView(source, R.id.rl_evaluate_partner, "field 'rlEvaluatePartner' and method 'onViewClicked'");
		target.rlEvaluatePartner = Utils.castView(view, R.id.rl_evaluate_partner, "field 'rlEvaluatePartner'", RelativeLayout.class);
		viewEvaluatePartner = view;
		// DebouncingOnClickListener drops rapid repeat taps, then passes the view on; since every
		// row shares onViewClicked, the activity must tell rows apart by the view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_evaluate_child_a, "field 'rlEvaluateChildA' and method 'onViewClicked'");
		target.rlEvaluateChildA = Utils.castView(view, R.id.rl_evaluate_child_a, "field 'rlEvaluateChildA'", RelativeLayout.class);
		viewEvaluateChildA = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_evaluate_child_b, "field 'rlEvaluateChildB' and method 'onViewClicked'");
		target.rlEvaluateChildB = Utils.castView(view, R.id.rl_evaluate_child_b, "field 'rlEvaluateChildB'", RelativeLayout.class);
		viewEvaluateChildB = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_evaluate_father, "field 'rlEvaluateFather' and method 'onViewClicked'");
		target.rlEvaluateFather = Utils.castView(view, R.id.rl_evaluate_father, "field 'rlEvaluateFather'", RelativeLayout.class);
		viewEvaluateFather = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_evaluate_mother, "field 'rlEvaluateMother' and method 'onViewClicked'");
		target.rlEvaluateMother = Utils.castView(view, R.id.rl_evaluate_mother, "field 'rlEvaluateMother'", RelativeLayout.class);
		viewEvaluateMother = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_evaluate_partner_father, "field 'rlEvaluatePartnerFather' and method 'onViewClicked'");
		target.rlEvaluatePartnerFather = Utils.castView(view, R.id.rl_evaluate_partner_father, "field 'rlEvaluatePartnerFather'", RelativeLayout.class);
		viewEvaluatePartnerFather = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_evaluate_partner_mother, "field 'rlEvaluatePartnerMother' and method 'onViewClicked'");
		target.rlEvaluatePartnerMother = Utils.castView(view, R.id.rl_evaluate_partner_mother, "field 'rlEvaluatePartnerMother'", RelativeLayout.class);
		viewEvaluatePartnerMother = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The next-step image shares the same onViewClicked handler as the seven rows.
		view = Utils.findRequiredView(source, R.id.iv_to_next, "field 'ivToNext' and method 'onViewClicked'");
		target.ivToNext = Utils.castView(view, R.id.iv_to_next, "field 'ivToNext'", ImageView.class);
		viewToNext = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The seven check marks and the partner-parents container are display-only: they are bound
		// to fields but get no listener.
		target.ivCheckPartner = Utils.findRequiredViewAsType(source, R.id.iv_check_partner, "field 'ivCheckPartner'", ImageView.class);
		target.ivCheckChildA = Utils.findRequiredViewAsType(source, R.id.iv_check_child_a, "field 'ivCheckChildA'", ImageView.class);
		target.ivCheckChildB = Utils.findRequiredViewAsType(source, R.id.iv_check_child_b, "field 'ivCheckChildB'", ImageView.class);
		target.ivCheckFather = Utils.findRequiredViewAsType(source, R.id.iv_check_father, "field 'ivCheckFather'", ImageView.class);
		target.ivCheckMother = Utils.findRequiredViewAsType(source, R.id.iv_check_mother, "field 'ivCheckMother'", ImageView.class);
		target.ivCheckPartnerFather = Utils.findRequiredViewAsType(source, R.id.iv_check_partner_father, "field 'ivCheckPartnerFather'", ImageView.class);
		target.ivCheckPartnerMother = Utils.findRequiredViewAsType(source, R.id.iv_check_partner_mother, "field 'ivCheckPartnerMother'", ImageView.class);
		target.llPartnerParents = Utils.findRequiredViewAsType(source, R.id.ll_partner_parents, "field 'llPartnerParents'", LinearLayout.class);
		// The back button is required and clickable but has no field on target, so viewBack is the
		// only reference to it.
		viewBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		viewBack.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		// Read into a local so the null guard and the field clearing both act on one read of
		// this.target.
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulls all seventeen view fields on the activity so it no longer holds the layout's views
		// after unbinding.
		target.rlEvaluateMe = null;
		target.rlEvaluatePartner = null;
		target.rlEvaluateChildA = null;
		target.rlEvaluateChildB = null;
		target.rlEvaluateFather = null;
		target.rlEvaluateMother = null;
		target.rlEvaluatePartnerFather = null;
		target.rlEvaluatePartnerMother = null;
		target.ivToNext = null;
		target.ivCheckPartner = null;
		target.ivCheckChildA = null;
		target.ivCheckChildB = null;
		target.ivCheckFather = null;
		target.ivCheckMother = null;
		target.ivCheckPartnerFather = null;
		target.ivCheckPartnerMother = null;
		target.llPartnerParents = null;

		// Each listener is cleared before its reference is dropped, so a later tap on a
		// still-attached view no longer reaches the activity.
		viewEvaluatePartner.setOnClickListener(null);
		viewEvaluatePartner = null;
		viewEvaluateChildA.setOnClickListener(null);
		viewEvaluateChildA = null;
		viewEvaluateChildB.setOnClickListener(null);
		viewEvaluateChildB = null;
		viewEvaluateFather.setOnClickListener(null);
		viewEvaluateFather = null;
		viewEvaluateMother.setOnClickListener(null);
		viewEvaluateMother = null;
		viewEvaluatePartnerFather.setOnClickListener(null);
		viewEvaluatePartnerFather = null;
		viewEvaluatePartnerMother.setOnClickListener(null);
		viewEvaluatePartnerMother = null;
		viewToNext.setOnClickListener(null);
		viewToNext = null;
		viewBack.setOnClickListener(null);
		viewBack = null;

		// Clearing target last arms the guard above: any further unbind() call throws
		// IllegalStateException.
		this.target = null;
	}
}
