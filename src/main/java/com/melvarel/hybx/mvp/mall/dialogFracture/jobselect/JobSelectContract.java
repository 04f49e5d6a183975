/*
 * Declares the callbacks JobSelectPresenter uses to drive an occupation-picking screen: one to set
 * up its list, and one success callback for each kind of job data.
 */
package com.melvarel.hybx.mvp.mall.dialogFracture.jobselect;

import com.melvarel.hybx.data.module.ModuleJobSelect;
import com.melvarel.hybx.data.module.ModuleYangGuangJobSelect;

import java.util.List;

public class JobSelectContract {

    public interface JobSelectView {

        /** 配置recycleView */
        void configRecycleView();

        /** 获取jobtypes成功 */
        void getJobTypeSuccess(List<ModuleJobSelect.TotalJobType> jobTypes);

        void getYangGuangJobTypeSuccess(List<ModuleYangGuangJobSelect.DataBean> data);
    }
}
