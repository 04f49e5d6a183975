/*
 * Shows the result of a violation query, which arrives as a serializable ModuleIllegalCar under
 * the toActivityIllegalQueryResult extra. Response code 10002 shows the no-violation panel and
 * hides the list. Any other code fills the RecyclerView with the violation records and shows their
 * count, the total deducted points and the total fine.
 */
package com.melvarel.hybx.mvp.tabuse.illegal;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.IllegalInfoAdapter;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.module.ModuleIllegalCar;

import java.util.List;

/**
 * 违章查询结果页
 */
public class ActivityIllegalQueryResult extends BaseBarActivity{
    @BindView(R.id.tv_num_illegal)//违章次数
    TextView tvNumIllegal;
    @BindView(R.id.tv_marks_illegal)//扣分
    TextView tvMarksIllegal;
    @BindView(R.id.tv_fine_illegal)//罚款
    TextView tvFineIllegal;
    @BindView(R.id.recyclerView_illegal)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_no_illegal)//无违章
    LinearLayout llNo;
    private ModuleIllegalCar car;
    /**
     * Running sums filled by calculateTotals; they start at zero and are never reset, and initData
     * calls calculateTotals once.
     */
    int totalFine;
    int totalMarks;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_illegal_query_result);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("违章查询结果");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        car=(ModuleIllegalCar) intent.getSerializableExtra("toActivityIllegalQueryResult");
        // The extra must be present; if it is missing, car is null and this call fails.
        if(car.getCode()==10002){
            llNo.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else {
            llNo.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Raw List from getIllegalInfos, handed to calculateTotals as records of
            // IllegalInfosBean.
            List illegals=car.getIllegalInfos();
            IllegalInfoAdapter adapter=new IllegalInfoAdapter(this,R.layout.item_illegal_car,illegals);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(adapter);
            tvNumIllegal.setText("违章记录："+illegals.size());
            calculateTotals(illegals);
        }
    }

    private void calculateTotals(List<ModuleIllegalCar.IllegalInfosBean> illegals) {
        for (int i=0;i<illegals.size();i++){
            ModuleIllegalCar.IllegalInfosBean record=illegals.get(i);
            String fine=record.getPrice();
            String marks=record.getScore();
            // Price and score must be integer strings; an empty or non-numeric value throws
            // NumberFormatException and stops the screen. For example, records priced 200 and 50
            // with scores 3 and 0 show 罚款：250 and 扣分：3.
            int iFine=Integer.valueOf(fine);
            int iMarks=Integer.valueOf(marks);
            totalFine+=iFine;
            totalMarks+=iMarks;
        }
        tvMarksIllegal.setText("扣分："+totalMarks);
        tvFineIllegal.setText("罚款："+totalFine);
    }

}
