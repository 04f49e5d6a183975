/*
 * Lets the user pick an occupation from a list loaded through JobSelectPresenter and returns the
 * choice to the calling screen. initData attaches the presenter, which first makes this view
 * configure its RecyclerView, then starts one of two loads chosen by the "postToJobTypeDetail"
 * extra. getJobTypeSuccess installs a JobTypeAdapter over the result. The pick comes back as an
 * event of type 146 whose payload supplies the name and code put into the result intent; type 147
 * carries an error text that is shown as a toast.
 */
package com.melvarel.hybx.mvp.mall.dialogFracture.jobselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.JobTypeAdapter;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.module.ModuleJobSelect;
import com.melvarel.hybx.data.module.ModuleYangGuangJobSelect;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.widget.SpaceItemDecoration;

import java.util.List;

public class ActivityJobSelect extends BaseBarActivity implements JobSelectContract.JobSelectView {

    @BindView(R.id.recyclerView_jobtype)
     RecyclerView recy_jobtype;
    private JobSelectPresenter presenter;
    private List<ModuleJobSelect.TotalJobType> jobTypes;
    private JobTypeAdapter adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_job_select);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("选择职业");
    }

    @Override
    protected void initData() {

        presenter = new JobSelectPresenter();
        // attach calls configRecycleView at once, so recy_jobtype must already be bound when this
        // line runs.
        presenter.attach(this, subscriptions);
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            String source = extras.getString("postToJobTypeDetail");
            // "1015", "1057" and "1016" all request "1,2,3,4" through loadJobTypes; "1018"
            // requests "1,2,3" through loadJobTypesByCode; any other value starts no load.
            switch (source){
                case "1015":
                case "1057":
                case "1016":
                    presenter.loadJobTypes("1,2,3,4");
                    break;
                case "1018":
                    presenter.loadJobTypesByCode("1,2,3");
                    break;
            }
        }
        showLoading();

    }

    /** 配置recycleView */
    @Override
    public void configRecycleView() {
        recy_jobtype.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recy_jobtype.addItemDecoration(new SpaceItemDecoration(10));
    }

    @Override
    public void getJobTypeSuccess(List<ModuleJobSelect.TotalJobType> jobTypes) {
        hideLoading();
        this.jobTypes = jobTypes;
        // A null or empty list sets no adapter and leaves the list blank; the loading indicator is
        // already hidden above.
        if (this.jobTypes != null && this.jobTypes.size() > 0) {
            adapter = new JobTypeAdapter(jobTypes, this);
            recy_jobtype.setAdapter(adapter);
        }
    }

    @Override
    public void getYangGuangJobTypeSuccess(List<ModuleYangGuangJobSelect.DataBean> data) {
        // Only the loading indicator is hidden, because this screen does not use YangGuang data.
        hideLoading();

    }

    @Override
    protected void onEventReceived(EventMessage eventMsg) {
        switch (eventMsg.type){
            case 146:
                // The cast expects type 146 events to carry a JobTypeDetailList. The caller reads
                // the two strings under "jobTypeDetailName" and "jobTypeDetailCode".
                ModuleJobSelect.TotalJobType.JobTypeList.JobTypeDetailList payload = (ModuleJobSelect.TotalJobType.JobTypeList.JobTypeDetailList) eventMsg.payload;
                //将事件通过bundle的方式存放
                Bundle bundle = new Bundle();
                bundle.putString("jobTypeDetailName", payload.getOccupationName());
                bundle.putString("jobTypeDetailCode", payload.getOccupationCode());
                Intent i = new Intent();
                i.putExtras(bundle);
                //将事件传递到上一级Activity
                this.setResult(Activity.RESULT_OK,i);
                //finish当前Activity
                finish();
                break;
            case 147:
                String error = (String) eventMsg.payload;
                showMsg(error);
                break;
        }
    }

    public void showMsg(String msg) {
        super.showToast(msg);
    }
}
