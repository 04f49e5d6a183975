/*
 * Sends a goods keyword search through DataRepository.fetchMallHome and forwards only responses
 * whose code is the string "10000" to the view. attach has to run before searchGoods, since it
 * sets the view, the container and the repository. Errors are only printed, and any other code is
 * dropped without telling the view.
 */
package com.melvarel.hybx.mvp.searchactivity;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;

public class SearchGoodsPresenter {
    private SearchContract.SearchView view;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private DataRepository dataManager;

    public void attach(SearchContract.SearchView view,
                       rx.subscriptions.CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.dataManager = DataRepository.getInstance();
    }

    /**
     * Each call adds a new subscription to the shared container and does not cancel earlier ones.
     */
    public void searchGoods(String content){
        Subscription subscription = dataManager
                .fetchMallHome(content)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object obj) {
                        ModuleInsuranceMallV2 result = (ModuleInsuranceMallV2) obj;
                        handleSearchResult(result);
                    }

                    public void handleSearchResult(ModuleInsuranceMallV2 result){
                        // The code is compared as a String here, with equals, not as a number.
                        if(result.getCode().equals("10000")) {
                            view.loadResultSuccess(result);
                        }
                    }
                });

        subscriptions.add(subscription);
    }


}
