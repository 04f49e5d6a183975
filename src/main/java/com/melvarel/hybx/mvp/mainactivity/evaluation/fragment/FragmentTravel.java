/*
 * Records the answer to a travel question in a shared evaluation parameter object, then posts an
 * event that tells the flow where to go next. newInstance stores a BeanEvaluationParams under
 * "evaluate", and initViews reads it back into params, which onViewClicked needs. An answer click
 * appends a Paper and a code and then posts a forward event. The back button posts its own event
 * and records nothing.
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

public class FragmentTravel extends BaseFragment {

    private Context context;
    private BeanEvaluationParams params;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.activity_ftravel);
    }

    /**
     * Create the fragment through this factory: initViews reads "evaluate" from getArguments(),
     * which is null for a fragment built without it.
     */
    public static FragmentTravel newInstance(BeanEvaluationParams params){
        FragmentTravel fragmentTravel = new FragmentTravel();
        Bundle bundle = new Bundle();
        bundle.putSerializable("evaluate",params);
        fragmentTravel.setArguments(bundle);
        return fragmentTravel;
    }

    @Override
    protected void initViews() {
        params = (BeanEvaluationParams) getArguments().getSerializable("evaluate");
    }

    /**
     * Each answer click adds one Paper and one list code, and this method never removes an earlier
     * entry, so repeated answers pile up.
     */
    @OnClick({R.id.tv_travel_often, R.id.tv_travel_occasionally, R.id.tv_sport_hardly, R.id.tv_sport_never, R.id.tv_to_last_step})
    public void onViewClicked(View view) {
        List<String> list = params.getList();
        switch (view.getId()) {
            case R.id.tv_travel_often:
                // In button order the Paper values run from "4","1" to "4","4". The first two
                // buttons add "1021" to list and the last two add "1022".
                params.getPapers().add(new BeanEvaluationParams.Paper("4","1"));
                list.add("1021");
                break;
            case R.id.tv_travel_occasionally:
                params.getPapers().add(new BeanEvaluationParams.Paper("4","2"));
                list.add("1021");
                break;
            case R.id.tv_sport_hardly:
                params.getPapers().add(new BeanEvaluationParams.Paper("4","3"));
                list.add("1022");
                break;
            case R.id.tv_sport_never:
                params.getPapers().add(new BeanEvaluationParams.Paper("4","4"));
                list.add("1022");
                break;
            // Returns before the age check, so going back posts only event 158.
            case R.id.tv_to_last_step:
                postEvent(new EventMessage(158));
                return;
        }
        // Example: with yearsOld "1014", tapping tv_travel_often posts EventMessage(159, 6). Any
        // other value, null included, posts 157.
        if ("1014".equals(params.getYearsOld()))
        postEvent(new EventMessage(159,6));
        else postEvent(new EventMessage(157));
    }

}
