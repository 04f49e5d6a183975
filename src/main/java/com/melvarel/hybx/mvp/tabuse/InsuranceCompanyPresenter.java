/*
 * Loads the insurance company list from DataRepository and reports the outcome to an attached
 * InsuranceCompanyView. attach must come before loadCompanies, because both the success path and
 * the failure path call the view. detach cancels the subscription and drops the view, so a
 * detached presenter sends no further callbacks.
 */
package com.melvarel.hybx.mvp.tabuse;

import android.content.Context;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.App;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleInsuranceCompany;

public class InsuranceCompanyPresenter {
    Context context ;
    private InsuranceCompanyContract.InsuranceCompanyView view;
    private Subscription subscription;

    public InsuranceCompanyPresenter(){
        context= App.getInstance().getApplicationContext();
    }

    public void attach(InsuranceCompanyContract.InsuranceCompanyView view){
        this.view=view;
    }

    public void detach(){
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
        this.view = null;
    }

    public void loadCompanies(){
        // The subscription is kept so that detach can cancel a load that is still running.
        subscription = DataRepository.getInstance().fetchInsuranceCompany().subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onInsuranceCompanyFailed();
            }

            @Override
            public void onNext(Object o) {
                handleCompany((ModuleInsuranceCompany) o);
            }

            // Only response code 10000 counts as success; any other code is reported as a failure,
            // the same as a stream error.
            public void handleCompany(ModuleInsuranceCompany company){
                if (company.getCode()==10000) {
                    view.onInsuranceCompanyArrived(company);
                }else{
                    view.onInsuranceCompanyFailed();
                }
            }
        });
    }

}
