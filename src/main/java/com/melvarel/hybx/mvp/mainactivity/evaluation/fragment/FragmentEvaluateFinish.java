/*
 * Final step of the evaluation. A result tap converts the collected papers and family members to
 * JSON inside params, opens ActivityFamilyDetail with params as the "evaluate" extra and finishes
 * the host activity. The back tap posts event 158.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.data.bean.BeanEvaluationParams;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.mvp.evaluate.ActivityFamilyDetail;

public class FragmentEvaluateFinish extends BaseFragment {
	/**
	 * Captured in onAttach and used as the Intent's context in openFamilyDetail.
	 */
	private Context context;
	private BeanEvaluationParams params;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	protected void setupLayout() {
		setContentLayout(R.layout.activity_kevaluate_finish);
	}

	public static FragmentEvaluateFinish newInstance(BeanEvaluationParams params) {
		FragmentEvaluateFinish fragment = new FragmentEvaluateFinish();
		Bundle bundle = new Bundle();
		bundle.putSerializable("evaluate", params);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void initViews() {
		params = (BeanEvaluationParams) getArguments().getSerializable("evaluate");
	}


	@OnClick({R.id.tv_get_result, R.id.tv_to_last_step})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_get_result:
				openFamilyDetail();
				break;
			case R.id.tv_to_last_step:
				postEvent(new EventMessage(158));
				break;
		}
	}

	private void openFamilyDetail() {
		Intent intent = new Intent(context, ActivityFamilyDetail.class);
		Gson gson = new Gson();
		// Gson turns the papers and family-member collections into JSON strings, which are stored
		// back on params before params goes into the Intent.
		params.setPaper(gson.toJson(params.getPapers()));
		params.setFamilies(gson.toJson(params.getFamilyMember()));
		intent.putExtra("evaluate", params);
		startActivity(intent);
		// Finishing the host after starting the detail screen takes it off the back stack, so
		// going back from the details skips this questionnaire.
		getActivity().finish();
	}
}
