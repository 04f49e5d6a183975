/*
 * Records the household mortgage debt answer. The params are stored in the fragment arguments by
 * newInstance and read back in initViews. Each answer click appends a Paper for question "6" and a
 * tag to those params, then posts event 157. The back view posts 158 without recording anything.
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

public class FragmentHouseLoan extends BaseFragment {

    private Context context;
    /**
     * Read from the arguments in initViews. Clicks add to its papers and list, so it must be set
     * before the first click.
     */
    private BeanEvaluationParams evaluationParams;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.activity_hhouse_loan);
    }

    /**
     * The "evaluate" key written here must match the one initViews reads.
     */
    public static FragmentHouseLoan newInstance(BeanEvaluationParams evaluationParams){
        FragmentHouseLoan fragment = new FragmentHouseLoan();
        Bundle bundle = new Bundle();
        bundle.putSerializable("evaluate",evaluationParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        evaluationParams = (BeanEvaluationParams) getArguments().getSerializable("evaluate");
    }

    @OnClick({R.id.tv_loan_no, R.id.tv_loan_half_hundred, R.id.tv_loan_one_hundred, R.id.tv_loan_two_hundred, R.id.tv_loan_more_hundred, R.id.tv_to_last_step})
    public void onViewClicked(View view) {
        // Only the five answer cases add to this list.
        List<String> list = evaluationParams.getList();
        switch (view.getId()) {
            // Options are numbered 1 to 5. Having no mortgage gives tag "1029", and every debt
            // bracket, from below 500k up to above 2M, gives the same tag "1030".
            case R.id.tv_loan_no://家庭无房贷负债
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("6","1"));
                list.add("1029");
                break;
            case R.id.tv_loan_half_hundred://50万以下
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("6","2"));
                list.add("1030");
                break;
            case R.id.tv_loan_one_hundred://100万以下
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("6","3"));
                list.add("1030");
                break;
            case R.id.tv_loan_two_hundred://200万以下
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("6","4"));
                list.add("1030");
                break;
            case R.id.tv_loan_more_hundred://200万以上
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("6","5"));
                list.add("1030");
                break;
            // Back posts 158 and returns before the next-question event, so nothing is recorded.
            case R.id.tv_to_last_step:
                postEvent(new EventMessage(158));//跳到上一题
                return;
        }
        postEvent(new EventMessage(157));//跳到下一题
    }
}
