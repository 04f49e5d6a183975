/*
 * Builds the request map for saving an insurance policy and sends it through the shared
 * DataRepository, reporting the outcome to the attached view. attach must run before
 * saveInsurance, because it sets the view, the subscription container and the repository that
 * saveInsurance uses. buildSaveParams uses no state; it only turns form values into the map that
 * saveInsurance expects. Each save subscription is added to the caller's CompositeSubscription, so
 * the caller can cancel it along with the rest.
 */
package com.melvarel.hybx.mvp.tabsafe.add;

import android.support.v4.util.ArrayMap;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCommon;

public class AddInsurancePresenter {

    private DataRepository dataRepository;
    private AddInsuranceContract.AddInsuranceView view;
    private CompositeSubscription subscriptions;

    public void attach(AddInsuranceContract.AddInsuranceView addInsuranceView, CompositeSubscription compositeSubscription) {
        this.view = addInsuranceView;
        this.subscriptions = compositeSubscription;
        dataRepository = DataRepository.getInstance();
    }

    //保存保单信息 请求报参
    public ArrayMap<String, String> buildSaveParams(String userID, String insuredName, String companyName, String insuredIdNo, String productName, String insurancePremium, String companyPhone, String insuranceStartDate, String insuranceDueTime, String policyNo, String policyHolderPhone, String pkSid, String content) {

        // Several keys differ from the parameter names: insurancePremium is stored under premium,
        // insuranceDueTime under insuranceEndDate and content under insuranceDetails, so a new
        // field must use the key the server reads, not the parameter name.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userId", userID);
        params.put("insuredName", insuredName);
        params.put("companyName", companyName);
        params.put("insuredIdNo", insuredIdNo);
        params.put("productName", productName);
        params.put("premium", insurancePremium);
        params.put("companyPhone", companyPhone);
        params.put("insuranceStartDate", insuranceStartDate);
        params.put("insuranceEndDate", insuranceDueTime);
        params.put("policyNo", policyNo);
        params.put("policyHolderPhone", policyHolderPhone);
        params.put("pkSid", pkSid);
        params.put("insuranceDetails", content);

        return params;
    }

    public void saveInsurance(ArrayMap<String, String> map) {

        Subscription subscription = dataRepository.saveInsurancePolicy(map)
                .subscribe(new Observer<ModuleCommon>() {
                @Override
                public void onCompleted() {
                }
                @Override
                public void onError(Throwable e) {
                    // A transport error brings no server response, so a fresh ModuleCommon with a
                    // fixed message is built. The view then handles it through the same
                    // saveInfoFailed path as a rejected save.
                    ModuleCommon failure = new ModuleCommon();
                    failure.setMessage("网络访问失败");
                    view.saveInfoFailed(failure);
                }
                @Override
                public void onNext(ModuleCommon result) {
                    handleResult(result);
                }

                private void handleResult(ModuleCommon result) {
                    // Only code 10000 counts as success. Any other code passes the server's own
                    // result, with its message, to saveInfoFailed.
                    if (result.getCode() == 10000) {
                        view.saveInfoSuccess(result);
                    } else {
                        view.saveInfoFailed(result);
                    }
                }
            });

        subscriptions.add(subscription);
    }
}
