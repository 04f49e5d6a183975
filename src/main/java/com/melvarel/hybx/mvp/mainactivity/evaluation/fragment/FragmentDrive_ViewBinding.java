/*
 * Wires FragmentDrive's four answer views and its back view to the fragment's single
 * onViewClicked(View) handler. No views are stored on the fragment, so this binding holds the only
 * references, and unbind() uses them to remove the listeners before releasing the fragment.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvarel.hybx.R;

public class FragmentDrive_ViewBinding<T extends FragmentDrive> implements Unbinder {
	/**
	 * Held until unbind(); once it is null, further unbind() calls throw IllegalStateException.
	 */
	protected T target;

	private View viewDriveEveryday;
	private View viewDriveOften;
	private View viewDriveOccasionally;
	private View viewDriveHardly;
	private View viewToLastStep;

	public FragmentDrive_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with the quoted method description when an id is missing, so all
		// five ids must exist in the inflated layout.
		view = Utils.findRequiredView(source, R.id.tv_drive_everyday, "method 'onViewClicked'");
		viewDriveEveryday = view;
		// Every listener passes the clicked view through, so onViewClicked can switch on its id;
		// the debouncing wrapper drops rapid repeat taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_drive_often, "method 'onViewClicked'");
		viewDriveOften = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_drive_occasionally, "method 'onViewClicked'");
		viewDriveOccasionally = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_drive_hardly, "method 'onViewClicked'");
		viewDriveHardly = view;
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
		// target is read here only for the guard, since the fragment has no bound fields to clear.
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");


		viewDriveEveryday.setOnClickListener(null);
		viewDriveEveryday = null;
		viewDriveOften.setOnClickListener(null);
		viewDriveOften = null;
		viewDriveOccasionally.setOnClickListener(null);
		viewDriveOccasionally = null;
		viewDriveHardly.setOnClickListener(null);
		viewDriveHardly = null;
		viewToLastStep.setOnClickListener(null);
		viewToLastStep = null;

		this.target = null;
	}
}
