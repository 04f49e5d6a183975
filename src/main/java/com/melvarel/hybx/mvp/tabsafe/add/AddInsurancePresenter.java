package com.melvarel.hybx.mvp.tabsafe.add;

import android.support.v4.e.a_2;

import c.d_2;
import c.j;
import c.i.b_2;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCommon;

/**
 * Sends a new policy to the server and reports the outcome to AddInsuranceView. attach must run
 * before saveInsurance, because both view and dataRepository start out null.
 */
public class AddInsurancePresenter {

    private DataRepository dataRepository;
    private AddInsuranceContract.AddInsuranceView view;
    private b_2 subscriptions;

    public void attach(AddInsuranceContract.AddInsuranceView addInsuranceView, b_2 compositeSubscription) {
        this.view = addInsuranceView;
        this.subscriptions = compositeSubscription;
        dataRepository = DataRepository.getInstance();
    }

    //保存保单信息 请求报参
    public a_2<String, String> buildSaveParams(String userID, String insuredName, String companyName, String insuredIdNo, String productName, String insurancePremium, String companyPhone, String insuranceStartDate, String insuranceDueTime, String policyNo, String policyHolderPhone, String pkSid, String content) {

        a_2<String, String> params = new a_2<>();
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
        params.put("pkSid", "");
        params.put("insuranceDetails", content);

        return params;
    }

    public void saveInsurance(a_2<String, String> map) {

        j subscription = dataRepository.fetchInfoDetailComments(map)
                .a(new d_2<ModuleCommon>() {
                @Override
                public void onCompleted() {
                }
                // Failed requests reach neither saveInfoSuccess nor saveInfoFailed; the view only
                // hears about responses that arrive.
                @Override
                public void onError(Throwable e) {
                }
                @Override
                public void onNext(ModuleCommon result) {
                    handleResult(result);
                }

                private void handleResult(ModuleCommon result) {
                    // Only code 10000 counts as success. Any other code, including a response with
                    // an error message, goes to saveInfoFailed.
                    if (result.getCode() == 10000) {
                        view.saveInfoSuccess(result);
                    } else {
                        view.saveInfoFailed(result);
                    }
                }
            });

        subscriptions.a(subscription);
    }
}
