/*
 * Presenter whose only method, attach, stores the view, the caller's CompositeSubscription and the
 * DataRepository singleton for later use; these fields stay null until attach runs.
 */
package com.melvarel.hybx.mvp.mainactivity.appraisal;

import com.melvarel.hybx.data.DataRepository;

public class AppraisalPresenter {

    private AppraisalContract.AppraisalView view;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private DataRepository dataManager;

    //  Activity使用此方法注入参数
    public void attach(AppraisalContract.AppraisalView view, rx.subscriptions.CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.dataManager = DataRepository.getInstance();
    }

}
