/*
 * Fetches the orderable city list from the data repository and reports it to a CityCallback,
 * treating only response code "10000" as success. bind must be called before loadCities, because
 * loading uses the callback, subscription set and repository that bind stores.
 */
package com.melvarel.hybx.mvp.mall.dialogv2.sunshinedialog;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCity;

public class SunShineCityPresenter {
    private  SunShineCityContract.CityCallback view;
    private  CompositeSubscription subscriptions;
    private DataRepository dataManager;

    public void bind(SunShineCityContract.CityCallback view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.dataManager = DataRepository.getInstance();
    }

    public void loadCities() {
        Subscription subscribe = dataManager.fetchCity()
                .subscribe(new Subscriber<ModuleCity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parsing error has no response to hand over, so the
                        // callback gets null here, unlike the non-success branch below, which
                        // passes the response.
                        view.getYangGuangCityFailed(null);
                    }

                    @Override
                    public void onNext(ModuleCity moduleCity) {
                        onCityResult(moduleCity);
                    }

                    public void onCityResult(ModuleCity moduleCity) {
                        if (moduleCity.getCode().equals("10000")) {
                            view.getYangGuangCitySuccess(moduleCity.getData());
                        } else {
                            view.getYangGuangCityFailed(moduleCity);
                        }
                    }
                });
        // The subscription joins the caller's composite, so the caller can cancel the request;
        // once it is unsubscribed, no callback fires.
        subscriptions.add(subscribe);
    }
}
