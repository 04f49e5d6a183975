/*
 * Records how often the member exercises. The params come from the arguments in initViews. An
 * answer click appends Paper question "3" with an option from 1 to 4 and one tag, then posts 157.
 * The back view posts 158 and records nothing.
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

public class FragmentSport extends BaseFragment {

    private Context context;
    /**
     * Set in initViews. Clicks add to its papers and list, so it must be read before any click.
     */
    private BeanEvaluationParams evaluationParams;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.activity_sport_time);
    }

    /**
     * Stores the params under "evaluate", the key initViews reads back.
     */
    public static FragmentSport newInstance(BeanEvaluationParams evaluationParams){
        FragmentSport fragment = new FragmentSport();
        Bundle bundle = new Bundle();
        bundle.putSerializable("evaluate",evaluationParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        // If the fragment was created without newInstance, getArguments is null here and this line
        // throws.
        evaluationParams = (BeanEvaluationParams) getArguments().getSerializable("evaluate");
    }

    @OnClick({R.id.tv_sport_once, R.id.tv_sport_twice_or_more, R.id.tv_sport_everyday, R.id.tv_sport_never, R.id.tv_to_last_step})
    public void onViewClicked(View view) {
        List<String> list = evaluationParams.getList();
        switch (view.getId()) {
            // Any exercise frequency, whether at least once a week, at least twice a week or
            // daily, gives tag "1019". Never exercising gives "1020".
            case R.id.tv_sport_once://每周 至少一次
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("3","1"));
                list.add("1019");
                break;
            case R.id.tv_sport_twice_or_more://每周 至少二次
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("3","2"));
                list.add("1019");
                break;
            case R.id.tv_sport_everyday://每天
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("3","3"));
                list.add("1019");
                break;
            case R.id.tv_sport_never://从不
                evaluationParams.getPapers().add(new BeanEvaluationParams.Paper("3","4"));
                list.add("1020");
                break;
            // Back returns early, so neither a Paper nor a tag is added and the next-question
            // event is not posted.
            case R.id.tv_to_last_step:
                postEvent(new EventMessage(158));//跳到上一题
                return;
        }
        postEvent(new EventMessage(157));//跳到下一题
    }
}
