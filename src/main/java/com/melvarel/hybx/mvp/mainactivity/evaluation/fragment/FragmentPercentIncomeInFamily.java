/*
 * Records what share of the family's income this member earns. As in the other question fragments,
 * the params travel in the arguments, are read in initViews, and get one Paper (question "8") plus
 * one tag per answer click, followed by event 157. The back view posts 158 instead and records
 * nothing.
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

public class FragmentPercentIncomeInFamily extends BaseFragment {

    private Context context;
    /**
     * Assigned in initViews. Clicks add to its papers and list, so a click before initViews would
     * find it null.
     */
    private BeanEvaluationParams evaluationParams;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.activity_jpercent_income_in_family);
    }

    /**
     * Puts the params under "evaluate"; initViews reads the same key.
     */
    public static FragmentPercentIncomeInFamily newInstance(BeanEvaluationParams evaluationParams){
        FragmentPercentIncomeInFamily fragment = new FragmentPercentIncomeInFamily();
        Bundle bundle = new Bundle();
        bundle.putSerializable("evaluate",evaluationParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Cast back to BeanEvaluationParams. A different type stored under "evaluate" would throw
        // here.
        evaluationParams = (BeanEvaluationParams) getArguments().getSerializable("evaluate");
    }

    /**
     * The fourth answer id has the tv_income prefix. It must match the id used in the layout and
     * in the binding class.
     */
    @OnClick({R.id.tv_percent_no_twenty, R.id.tv_percent_twenty_to_forty, R.id.tv_percent_forty_to_seventy, R.id.tv_income_more_than_seventy, R.id.tv_to_last_step})
    public void onViewClicked(View view) {
        List<String> list = evaluationParams.getList();
        switch (view.getId()) {
            // Options 1 to 4. The two lower shares, below 20% and below 40%, give tag "1041", and
            // the two higher ones, below 70% and 70% or more, give "1040".
            case R.id.tv_percent_no_twenty://占比 （年收入）20%以下
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("8","1"));
                list.add("1041");
                break;
            case R.id.tv_percent_twenty_to_forty://占比 （年收入）40%以下
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("8","2"));
                list.add("1041");
                break;
            case R.id.tv_percent_forty_to_seventy://占比 （年收入）70%以下
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("8","3"));
                list.add("1040");
                break;
            case R.id.tv_income_more_than_seventy://占比 （年收入）70%以上
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("8","4"));
                list.add("1040");
                break;
            // The early return keeps the back click from reaching the next-question event.
            case R.id.tv_to_last_step:
                postEvent(new EventMessage(158));//跳到上一题
                return;
        }
        postEvent(new EventMessage(157));//跳到下一题
    }
}
