/*
 * Loads the insurance info tags from the shared data repository and passes a successful result to
 * the attached view. attach must run before loadInfoTags, because the request reads the
 * repository, the view and the subscription holder that attach stores.
 */
package com.melvarel.hybx.mvp.insuranceinfo.activity;

import rx.Subscription;
import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.BeanInsuranceInfoTags;

public class InsuranceInfoPresenter {
    private InsuranceInfoContract.InfoTagsView view;
    private CompositeSubscription subscriptionHolder;
    private DataRepository dataManager;

    public void attach(InsuranceInfoContract.InfoTagsView view, CompositeSubscription subscription) {
        this.view = view;
        this.subscriptionHolder = subscription;
        this.dataManager = DataRepository.getInstance();
    }

    /**
     * Each emitted item is cast to the tags bean, so the repository stream has to emit that type.
     */
    public void loadInfoTags(){
        Subscription subscribe = dataManager.fetchInsuranceInfoTags().subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            // A failed request reaches no view callback, so the screen stays without pages.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Object o) {
                handleTags((BeanInsuranceInfoTags) o);
            }

            public void handleTags(BeanInsuranceInfoTags infoTags) {
                // Only responses with code 10000 reach the view; any other code is dropped without
                // a message.
                if (infoTags.getCode() == 10000){
                    view.loadInfoTagsSuccess(infoTags);
                }
            }
        });

        // The request is tied to the holder supplied by the owner, so clearing that holder cancels
        // it.
        subscriptionHolder.add(subscribe);
    }

}
