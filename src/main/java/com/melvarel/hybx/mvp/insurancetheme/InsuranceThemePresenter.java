/*
 * Fetches one page of a theme's products from the shared DataRepository and reports it to the
 * callback given to init. Each request's subscription is added to the caller's
 * CompositeSubscription, so clearing or unsubscribing that set ends any request still running.
 */
package com.melvarel.hybx.mvp.insurancetheme;

import android.util.Log;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.BeanInsuranceThemeList;

public class InsuranceThemePresenter {

    private CompositeSubscription subscriptions;
    private InsuranceThemeContract.ListDataCallback listener;
    private DataRepository dataManager;

    public void init(InsuranceThemeContract.ListDataCallback listener, CompositeSubscription subscriptions) {
        this.listener = listener;
        this.subscriptions = subscriptions;
        dataManager = DataRepository.getInstance();
    }

    /**
     * init must have run first, or dataManager and listener are null here.
     */
    public void loadListData(String topicId,String pageNo) {
        Log.i("TAG", "loadListData: --->" + topicId + ":" + pageNo);
        Subscription subscription = dataManager.fetchInsuranceThemeList(topicId,pageNo)
                .subscribe(new Subscriber<BeanInsuranceThemeList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the stream is reported as a failure, and the activity then
                        // steps its page number back.
                        listener.loadListDataFailed();
                    }

                    @Override
                    public void onNext(BeanInsuranceThemeList response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BeanInsuranceThemeList response) {
                        // Only code 10000 passes the product list on. Any other code calls neither
                        // callback, so the caller's loading state stays as it was.
                        if (10000 == response.getCode()) {
                            listener.loadListDataSuccess(response.getData().getProductList());
                        }
                    }
                });
        subscriptions.add(subscription);

    }
}
