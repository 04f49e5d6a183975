/*
 * Binds FragmentBirth's two TextViews from its layout and forwards their clicks: tv_select_birth
 * calls selectYear() and tv_to_last_step calls up(). unbind() clears both fields and both
 * listeners and can succeed only once.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class FragmentBirth_ViewBinding<T extends FragmentBirth> implements Unbinder {
	protected T target;

	private View viewSelectBirth;
	private View viewToLastStep;

	public FragmentBirth_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_select_birth, "field 'tvSelectBirth' and method 'selectYear'");
		target.tvSelectBirth = Utils.castView(view, R.id.tv_select_birth, "field 'tvSelectBirth'", TextView.class);
		// Kept separately because unbind() nulls target's fields before clearing the listeners.
		viewSelectBirth = view;
		// Each listener calls its own fragment method directly instead of a shared handler, so no
		// dispatch on view id is needed.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.selectYear();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_to_last_step, "field 'tvToLastStep' and method 'up'");
		target.tvToLastStep = Utils.castView(view, R.id.tv_to_last_step, "field 'tvToLastStep'", TextView.class);
		viewToLastStep = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.up();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind() finds target null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvSelectBirth = null;
		target.tvToLastStep = null;

		viewSelectBirth.setOnClickListener(null);
		viewSelectBirth = null;
		viewToLastStep.setOnClickListener(null);
		viewToLastStep = null;

		this.target = null;
	}
}
