package com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.fragmentcategory;

import c.d_2;
import c.i.b_2;
import c.j;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;

public class InsuranceCatePresenter {
    private InsuranceCateContract.InsuranceCateView view;
    private b_2 rxManager;
    private DataRepository dataManager;

    /**
     * This must run before loadProducts, because the callbacks use view and rxManager.
     */
    public void attachView(InsuranceCateContract.InsuranceCateView view, b_2 rxManger) {
        this.view = view;
        this.rxManager = rxManger;
        dataManager = DataRepository.getInstance();
    }

    public void loadProducts(String pageNum,String categoryCode) {
        // The page number and category code are both passed as strings, for example "1".
        j subscribe = dataManager.fetchInsuranceMallByO(pageNum,categoryCode)
                .a(new d_2() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ModuleInsuranceMallV2) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError();
                    }

                    // Only code "10000" reaches the view. Any other code produces no callback, and
                    // a null code throws here.
                    public void handleResponse(ModuleInsuranceMallV2 data) {
                        if (data.getCode().equals("10000"))
                            view.onDataLoaded(data);
                    }
                });
        // The subscription is handed to the rxManager passed to attachView.
        rxManager.a(subscribe);
    }
}
