/*
 * Fetches pages of gold-coin records from DataRepository for the record screen. attach stores the
 * view and the subscription holder and asks the view to configure its list. Each page request is
 * built with buildParams and run by loadRecords, whose subscription joins the holder.
 */
package com.melvarel.hybx.mvp.signIn.mall.flow;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCoinRecord;

public class GoldRecordPresenter {

    private GoldRecordContract.GoldRecordView view;
    private rx.subscriptions.CompositeSubscription binder;
    private DataRepository dataManager;

    public void attach(GoldRecordContract.GoldRecordView view, rx.subscriptions.CompositeSubscription binder) {
        this.view = view;
        this.binder = binder;
        this.dataManager = DataRepository.getInstance();

        view.configRecyclerView();
    }

    public void loadRecords(android.support.v4.util.ArrayMap<String, String> params) {
        Subscription subscription = dataManager.fetchCoinRecords(params).subscribe(new Observer() {
            @Override
            public void onNext(Object o) {
                handleRecord((ModuleCoinRecord) o);
            }

            @Override
            public void onCompleted() {
                // Called on completion whatever the response code. onError also calls it.
                GoldRecordPresenter.this.view.onLoadCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the exception's message is shown, and loading is then ended here
                // directly.
                GoldRecordPresenter.this.view.showMsg(e.getMessage());
                GoldRecordPresenter.this.view.onLoadCompleted();
            }

            public void handleRecord(ModuleCoinRecord record) {
                // Only a code of 10000 passes the record to the view; any other code shows the
                // response's own message and adds no rows.
                if (record.getCode() == 10000) {
                    GoldRecordPresenter.this.view.onCoinRecordArrived(record);
                } else {
                    GoldRecordPresenter.this.view.showMsg(record.getMessage());
                }
            }
        });
        binder.add(subscription);
    }


    public android.support.v4.util.ArrayMap<String, String> buildParams(String start) {
        android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
        params.put("start", start);
        // Page size is fixed at 20: buildParams("2") gives start=2, length=20 and the login token
        // as userId.
        params.put("length", "20");
        params.put("userId", UserManager.getInstance().getToken());

        return params;
    }
}
