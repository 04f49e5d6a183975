package com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.fragmentstore;

import c.d_2;
import c.i.b_2;
import c.j;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.BeanStoreCategory;

public class StorePresenter {

    private StoreContract.View2 view;
    private b_2 subscriptions;
    private DataRepository dataManager;

    public void attachView(StoreContract.View2 view, b_2 subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        dataManager = DataRepository.getInstance();
        // showEmptyState runs as soon as the view is attached, before any request is made.
        view.showEmptyState();
    }

    public void loadCategories() {

        j subscription = dataManager.fetchStoreCategory()
                .a(new d_2() {
                    @Override
                    public void onNext(Object o) {
                        handleCategories((BeanStoreCategory) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    private void handleCategories(BeanStoreCategory response) {
                        // Only code "10000" passes its category list to showCategories. Any other
                        // code produces no callback at all.
                        if (response.getCode().equals("10000")) {
                            view.showCategories(response.getData().getCategoryList());
                        }
                    }
                });

        subscriptions.a(subscription);
    }

}
