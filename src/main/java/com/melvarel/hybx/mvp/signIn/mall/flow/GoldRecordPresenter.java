package com.melvarel.hybx.mvp.signIn.mall.flow;

import c.d_2;
import c.j;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCoinRecord;

public class GoldRecordPresenter {

    private GoldRecordContract.GoldRecordView view;
    private c.i.b_2 binder;
    private DataRepository dataManager;

    /**
     * Unlike the mall presenter, attach does not load anything; the activity makes the first
     * request.
     */
    public void attach(GoldRecordContract.GoldRecordView view, c.i.b_2 binder) {
        this.view = view;
        this.binder = binder;
        this.dataManager = DataRepository.getInstance();

        view.configRecyclerView();
    }

    public void loadRecords(android.support.v4.e.a_2<String, String> params) {
        j subscription = dataManager.fetchCoinRecords(params).a(new d_2() {
            @Override
            public void onNext(Object o) {
                handleRecord((ModuleCoinRecord) o);
            }

            @Override
            public void onCompleted() {
                // Called on completion whatever the response code. onError does not call it.
                GoldRecordPresenter.this.view.onLoadCompleted();
            }

            @Override
            public void onError(Throwable e) {
            }

            public void handleRecord(ModuleCoinRecord record) {
                // Only code 10000 delivers records. Any other code shows the server message and
                // leaves the list unchanged.
                if (record.getCode() == 10000) {
                    GoldRecordPresenter.this.view.onCoinRecordArrived(record);
                } else {
                    GoldRecordPresenter.this.view.showMsg(record.getMessage());
                }
            }
        });
        binder.a(subscription);
    }


    /**
     * For example, buildParams("0") gives start=0, length=20, and userId set to the login token.
     */
    public android.support.v4.e.a_2<String, String> buildParams(String start) {
        android.support.v4.e.a_2<String, String> params = new android.support.v4.e.a_2<>();
        params.put("start", start);
        params.put("length", "20");
        params.put("userId", UserManager.getInstance().getToken());

        return params;
    }
}
