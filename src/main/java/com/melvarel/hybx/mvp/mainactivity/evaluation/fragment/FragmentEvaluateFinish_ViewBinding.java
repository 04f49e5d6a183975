/*
 * Connects FragmentEvaluateFinish's result and back views to its onViewClicked(View) handler.
 * Private references to both views let unbind() remove both listeners and release the fragment,
 * and this can succeed only once.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class FragmentEvaluateFinish_ViewBinding<T extends FragmentEvaluateFinish> implements Unbinder {
	protected T target;

	private View viewGetResult;
	private View viewToLastStep;

	public FragmentEvaluateFinish_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with the quoted description if tv_get_result is missing from the
		// layout.
		view = Utils.findRequiredView(source, R.id.tv_get_result, "method 'onViewClicked'");
		viewGetResult = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_to_last_step, "method 'onViewClicked'");
		viewToLastStep = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");


		// Listeners are removed before the references are dropped, so later taps on the views
		// cannot reach a released fragment.
		viewGetResult.setOnClickListener(null);
		viewGetResult = null;
		viewToLastStep.setOnClickListener(null);
		viewToLastStep = null;

		this.target = null;
	}
}
