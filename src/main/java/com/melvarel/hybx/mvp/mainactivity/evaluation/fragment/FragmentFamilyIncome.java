/*
 * Records the household annual income answer in a multi-step evaluation. The evaluation params
 * come in through the fragment arguments and are read back in initViews. Each answer click appends
 * one Paper (question "7", option "1" to "6") and one tag string to those params, then posts event
 * 157 to move on. The back view records nothing and posts 159 or 158, depending on the stored age
 * answer.
 */
package com.melvarel.hybx.mvp.mainactivity.evaluation.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.data.bean.BeanEvaluationParams;
import com.melvarel.hybx.hybx_lib.EventMessage;

import java.util.List;

public class FragmentFamilyIncome extends BaseFragment {
    /**
     * Set in initViews from the arguments. onViewClicked writes to its list and papers, so
     * initViews must run before any click is handled.
     */
    private BeanEvaluationParams evaluationParams;

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.activity_ifamily_income);
    }

    /**
     * Stores the params under the key "evaluate", which is the key initViews reads back. Build
     * instances through this method so that getArguments is not null.
     */
    public static FragmentFamilyIncome newInstance(BeanEvaluationParams evaluationParams){
        FragmentFamilyIncome fragment = new FragmentFamilyIncome();
        Bundle bundle = new Bundle();
        bundle.putSerializable("evaluate",evaluationParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        evaluationParams = (BeanEvaluationParams) getArguments().getSerializable("evaluate");
    }

    @OnClick({R.id.tv_income_no_ten, R.id.tv_income_ten_to_twenty, R.id.tv_income_twenty_to_fifty,
            R.id.tv_income_fifty_to_hundred, R.id.tv_income_one_to_two_hundred, R.id.tv_income_more_hundred, R.id.tv_to_last_step})
    public void onViewClicked(View view) {
        // Fetched for every click, but only the answer cases add to it.
        List<String> list = evaluationParams.getList();
        switch (view.getId()) {
            // The six brackets map to three tags: the two lowest give "1034", the next three give
            // "1035", and the top one gives "1036". The Paper keeps the exact option number from 1
            // to 6.
            case R.id.tv_income_no_ten://家庭收入 （年收入）10万以下
                list.add("1034");
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("7","1"));
                break;
            case R.id.tv_income_ten_to_twenty://家庭收入 （年收入）20万以下
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("7","2"));
                list.add("1034");
                break;
            case R.id.tv_income_twenty_to_fifty://家庭收入 （年收入）50万以下
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("7","3"));
                list.add("1035");
                break;
            case R.id.tv_income_fifty_to_hundred://家庭收入 （年收入）100万以下
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("7","4"));
                list.add("1035");
                break;
            case R.id.tv_income_one_to_two_hundred://家庭收入 （年收入）200万以下
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("7","5"));
                list.add("1035");
                break;
            case R.id.tv_income_more_hundred://家庭收入 （年收入）200万以上
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("7","6"));
                list.add("1036");
                break;
            case R.id.tv_to_last_step:
                // When the recorded age answer equals "1014", back posts event 159 with argument 3
                // instead of the plain event 158.
                if ("1014".equals(evaluationParams.getYearsOld())){
                    postEvent(new EventMessage(159, 3));
                }else {
                    postEvent(new EventMessage(158));//跳到上一题
                }
                // Returning here skips the next-question event below, so a back click neither
                // records an answer nor advances.
                return;
        }
        postEvent(new EventMessage(157));//跳到下一题
    }
}
