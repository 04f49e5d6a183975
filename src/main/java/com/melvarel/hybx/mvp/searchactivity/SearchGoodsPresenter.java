package com.melvarel.hybx.mvp.searchactivity;

import c.d_2;
import c.j;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;

public class SearchGoodsPresenter {
    private SearchContract.SearchView view;
    private c.i.b_2 subscriptions;
    private DataRepository dataManager;

    public void attach(SearchContract.SearchView view,
                       c.i.b_2 subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.dataManager = DataRepository.getInstance();
    }

    /**
     * Sends the raw keyword as typed. dataManager stays null until attach has run.
     */
    public void searchGoods(String content){
        j subscription = dataManager
                .fetchInsuranceMall(content)
                .a(new d_2() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object obj) {
                        ModuleInsuranceMallV2 snh = (ModuleInsuranceMallV2) obj;
                        handleSearchResult(snh);
                    }

                    public void handleSearchResult(ModuleInsuranceMallV2 snh){
                        // Here the code is compared as the string "10000", not as an int. Any
                        // other code makes no call to the view at all, so no message is shown.
                        if(snh.getCode().equals("10000")) {
                            view.loadResultSuccess(snh);
                        }
                    }
                });

        subscriptions.a(subscription);
    }


}
