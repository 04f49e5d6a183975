/*
 * Records how often the user drives. Each of four answer views adds a Paper built with "5" and an
 * answer number from 1 to 4, adds a code to the list and posts event 157. The back view posts
 * event 158 without touching params. params comes from the arguments set by newInstance and is
 * read in initViews, which must run before any click.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.data.bean.BeanEvaluationParams;
import com.melvarel.hybx.hybx_lib.EventMessage;

import java.util.List;

public class FragmentDrive extends BaseFragment
{

	private Context				context;
	private BeanEvaluationParams params;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	protected void setupLayout() {
		setContentLayout(R.layout.activity_gdrive);
	}

	public static FragmentDrive newInstance(BeanEvaluationParams params) {
		FragmentDrive fragment = new FragmentDrive();
		Bundle bundle = new Bundle();
		bundle.putSerializable("evaluate", params);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void initViews() {
		params = (BeanEvaluationParams) getArguments().getSerializable("evaluate");
	}

	/**
	 * Everyday and often both add 1026, and occasionally and hardly both add 1025, so the list
	 * keeps two levels while the Paper keeps all four answers.
	 */
	@OnClick ({R.id.tv_drive_everyday, R.id.tv_drive_often, R.id.tv_drive_occasionally, R.id.tv_drive_hardly, R.id.tv_to_last_step})
	public void onViewClicked(View view) {
		List<String> list = params.getList();
		switch (view.getId()) {
			case R.id.tv_drive_everyday:
				params.getPapers().add(new BeanEvaluationParams.Paper("5", "1"));
				list.add("1026");
				break;
			case R.id.tv_drive_often:
				params.getPapers().add(new BeanEvaluationParams.Paper("5", "2"));
				list.add("1026");
				break;
			case R.id.tv_drive_occasionally:
				params.getPapers().add(new BeanEvaluationParams.Paper("5", "3"));
				list.add("1025");
				break;
			case R.id.tv_drive_hardly:
				params.getPapers().add(new BeanEvaluationParams.Paper("5", "4"));
				list.add("1025");
				break;
			// Returning here skips the event 157 post at the end of the method.
			case R.id.tv_to_last_step:
				postEvent(new EventMessage(158));
				return;//返回后不需要发送值
		}
		postEvent(new EventMessage(157));
	}
}
