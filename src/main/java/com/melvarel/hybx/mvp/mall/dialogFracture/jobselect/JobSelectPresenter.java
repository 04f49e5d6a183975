/*
 * Loads occupation data from DataRepository and passes successful results to a JobSelectView.
 * attach must run before any load, because it stores the view, the caller's CompositeSubscription
 * and the repository instance, and it immediately asks the view to configure its list. Each load
 * subscribes to a repository observable, casts each emitted item to the expected module type, and
 * passes its data on only when the response code is "10000". Every subscription joins the caller's
 * composite, so unsubscribing that composite also cancels pending loads.
 */
package com.melvarel.hybx.mvp.mall.dialogFracture.jobselect;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleJobSelect;
import com.melvarel.hybx.data.module.ModuleYangGuangJobSelect;

import java.util.List;

public class JobSelectPresenter {

    private DataRepository dataManager;
    private JobSelectContract.JobSelectView view;
    /**
     * Supplied by the view; the presenter only adds to it and never unsubscribes it.
     */
    private CompositeSubscription subscriptions;

    public void attach(JobSelectContract.JobSelectView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        dataManager = DataRepository.getInstance();
        view.configRecycleView();
    }

    public void loadJobTypes(String types) {

        Subscription subscribe = dataManager.fetchJobSelect(types)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleJobTypes((ModuleJobSelect) o);
                    }

                    private void handleJobTypes(ModuleJobSelect result) {
                        // Comparing from the constant side also covers a null code, which just
                        // fails the check; any other code is dropped without a callback.
                        if ("10000".equals(result.getCode())) {
                            List<ModuleJobSelect.TotalJobType> jobTypes = result.getData();
                            view.getJobTypeSuccess(jobTypes);
                        }
                    }

                });
        subscriptions.add(subscribe);
    }

    /**
     * Same handling as loadJobTypes but via fetchAnxinJobTypes. Both report through
     * getJobTypeSuccess, so the view cannot tell which one ran.
     */
    public void loadJobTypesByCode(String level) {

        Subscription subscribe = dataManager.fetchAnxinJobTypes(level)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleJobTypes((ModuleJobSelect) o);
                    }

                    private void handleJobTypes(ModuleJobSelect result) {
                        if ("10000".equals(result.getCode())) {
                            List<ModuleJobSelect.TotalJobType> jobTypes = result.getData();
                            view.getJobTypeSuccess(jobTypes);
                        }
                    }

                });
        subscriptions.add(subscribe);
    }

    /**
     * Reports the nested tree through getYangGuangJobTypeSuccess. ActivityYGjob calls this with an
     * empty level string.
     */
    public void loadYangGuangJobTypes(String level) {

        Subscription subscribe = dataManager.fetchYangGuangJobSelect(level)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleYangGuangJobTypes((ModuleYangGuangJobSelect) o);
                    }

                    private void handleYangGuangJobTypes(ModuleYangGuangJobSelect result) {
                        // Only a "10000" response reaches the view. The data list is passed on as
                        // is, even if it is null.
                        if ("10000".equals(result.getCode())) {
                            List<ModuleYangGuangJobSelect.DataBean> data = result.getData();
                            view.getYangGuangJobTypeSuccess(data);
                        }
                    }

                });
        subscriptions.add(subscribe);
    }

}
