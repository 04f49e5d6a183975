/*
 * Loads income-tax data from the shared DataRepository and reports it to an attached view. A
 * response code of 10000 delivers the data, while any other code or a stream error shows a
 * message. attach must run before loadTaxInfo, because it supplies the view, the subscription
 * container and the repository.
 */
package com.melvarel.hybx.mvp.tabuse.tax;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleIncomeTax;

class TaxPresenter {
    private TaxContract.TaxView view;
    private DataRepository repository;
    private CompositeSubscription subscriptions;

    public void attach(TaxContract.TaxView view, CompositeSubscription subscriptions){
        this.view = view;
        this.subscriptions = subscriptions;
        repository = DataRepository.getInstance();
    }

    public void loadTaxInfo(){
        Subscription subscription = repository.fetchIncomeTax()
                .subscribe(new Observer<ModuleIncomeTax>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Some throwables carry no message, so the text falls back to toString to
                        // keep the shown text non-empty.
                        view.showMsg(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(ModuleIncomeTax moduleIncomeTax) {
                        handleTaxInfo(moduleIncomeTax);
                    }

                    private void handleTaxInfo(ModuleIncomeTax moduleIncomeTax) {
                        // Only code 10000 counts as success. For example, code 10001 sends the
                        // response's own message to showMsg instead of delivering the data.
                        if(moduleIncomeTax.getCode() == 10000){
                            view.onTaxInfoArrived(moduleIncomeTax);
                        }else {
                            handleRspFailed(moduleIncomeTax);
                        }
                    }

                    private void handleRspFailed(ModuleIncomeTax moduleIncomeTax) {
                        view.showMsg(moduleIncomeTax.getMessage());
                    }
                });

        // Adding the request to the shared composite lets its owner unsubscribe it along with
        // everything else the composite holds.
        subscriptions.add(subscription);
    }
}
