/*
 * Fetches and saves an insurance policy for the detail screen and reports each outcome through the
 * InsuranceDetailView callbacks. init must be called first, because it stores the view and the
 * caller's CompositeSubscription and takes the shared DataRepository, and every later call uses
 * all three. loadInsuranceDetail and saveInsurance each subscribe to a repository call. Each
 * treats a response whose code is 10000 as success and any other code, or a stream error, as
 * failure. Each adds its subscription to the shared container so the owner can cancel outstanding
 * requests together. buildSaveParams only assembles the request map that saveInsurance sends.
 */
package com.melvarel.hybx.mvp.tabsafe.detail;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleInsuranceDetail;

public class InsuranceDetailPresenter {

    /**
     * 视图操作接口
     */
    private InsuranceDetailContract.InsuranceDetailView view;

    /**
     * 订阅管理器
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * 数据管理器
     */
    private DataRepository dataManager;

    public void init(InsuranceDetailContract.InsuranceDetailView view, rx.subscriptions.CompositeSubscription subscriptions) {
        this.subscriptions = subscriptions;
        this.view = view;
        this.dataManager = DataRepository.getInstance();
    }

    /**
     * Any code other than 10000 and any stream error both lead to getInsDetailDataFailed, so the
     * view gets the same callback for both. onNext casts its item, so the repository's observable
     * must emit ModuleInsuranceDetail.
     */
    public void loadInsuranceDetail(String id, String token) {
        Subscription subscription = dataManager.fetchInsuranceDetail(id, token)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getInsDetailDataFailed();
                    }

                    @Override
                    public void onNext(Object moduleInsuranceDetail) {
                        handleDetail((ModuleInsuranceDetail) moduleInsuranceDetail);
                    }

                    public void handleDetail(ModuleInsuranceDetail moduleInsuranceDetail) {
                        if (moduleInsuranceDetail.getCode() == 10000){
                            view.getInsDetailDataSuccess(moduleInsuranceDetail);
                        }
                        else {
                            view.getInsDetailDataFailed();
                        }

                    }
                });
        // Unsubscribing the owner's container cancels this request and its callbacks.
        subscriptions.add(subscription);
    }

    /**
     * Maps each argument to a server field name. The token is sent under userId and id under
     * pkSid; null arguments are stored as null values.
     */
    public android.support.v4.util.ArrayMap<String, String> buildSaveParams(String token,String insuredName, String companyName, String insuredIdNo, String productName, String premium,
                                               String companyPhone, String insuranceStartDate ,String insuranceEndDate,
                                               String policyNo, String policyHolderPhone, String id, String insuranceDetails) {
        android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
        params.put("userId", token);
        params.put("insuredName", insuredName);
        params.put("companyName", companyName);
        params.put("insuredIdNo", insuredIdNo);
        params.put("productName", productName);
        params.put("premium", premium);
        params.put("companyPhone", companyPhone);
        params.put("insuranceStartDate", insuranceStartDate);
        params.put("insuranceEndDate", insuranceEndDate);
        params.put("policyNo", policyNo);
        params.put("policyHolderPhone", policyHolderPhone);
        params.put("pkSid", id);
        params.put("insuranceDetails", insuranceDetails);
        return params;
    }

    /**
     * A stream error passes the Throwable's message, which can be null, while a rejected response
     * passes the server's own message.
     */
    public void saveInsurance(android.support.v4.util.ArrayMap<String, String> params ) {
        Subscription subscription = dataManager.saveInsurancePolicy(params)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.saveInfoFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Object moduleCommon) {
                        handleSaveResult((ModuleCommon) moduleCommon);
                    }

                    public void handleSaveResult(ModuleCommon moduleCommon) {
                        if (moduleCommon.getCode() == 10000) {
                            view.saveInfoSuccess(moduleCommon);
                        } else {
                            view.saveInfoFailed(moduleCommon.getMessage());
                        }

                    }
                });
        subscriptions.add(subscription);
    }
}
