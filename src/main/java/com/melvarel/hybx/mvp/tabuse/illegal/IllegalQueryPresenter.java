/*
 * Runs two repository lookups and passes each result to the view. attach must run before either
 * query, because both use the view, the repository singleton and the shared CompositeSubscription
 * that it stores. Each query subscribes to the repository's observable, and every result or error
 * dismisses loading. The returned code then decides whether the view gets a message or the data.
 * Each subscription is added to the caller's composite, so unsubscribing that composite cancels
 * any pending query.
 */
package com.melvarel.hybx.mvp.tabuse.illegal;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleIllegalCar;
import com.melvarel.hybx.data.module.ModuleIllegalPlateNum;

public class IllegalQueryPresenter {

    private IllegalQueryContract.IllegalQueryView view;
    private DataRepository repository;
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * The composite belongs to the caller, and its lifetime limits every query started here.
     */
    public void attach(IllegalQueryContract.IllegalQueryView view, rx.subscriptions.CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.repository = DataRepository.getInstance();
    }

    // 查询补充信息
    public void queryPlateNum(String plateNum) {
        Subscription subscription = repository.fetchIllegalPlateNum(plateNum)
                .subscribe(new Observer<ModuleIllegalPlateNum>() {
                    @Override
                    public void onNext(ModuleIllegalPlateNum plateNum) {
                        handlePlateNum(plateNum);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On an error the loading state only ends, and no message reaches the
                        // view.
                        view.dismissLoading();
                    }

                    public void handlePlateNum(ModuleIllegalPlateNum plateNum) {
                        view.dismissLoading();
                        // Here code 10000 leads to showMsg with the message. Every other code
                        // passes the whole result to showQueryMore, for example code 10001.
                        if (plateNum.getCode() == 10000) {
                            view.showMsg(plateNum.getMessage());
                        } else {
                            view.showQueryMore(plateNum);
                        }
                    }
                });
        // In RxJava, adding to a composite that is already unsubscribed unsubscribes the new
        // subscription straight away.
        subscriptions.add(subscription);
    }

    // 查询
    public void queryCar(String plateNum, String carOrg, String frameNo, String engineNo) {
        Subscription subscription = repository.fetchIllegalCars(plateNum, carOrg, frameNo, engineNo)
                .subscribe(new Observer<ModuleIllegalCar>() {
                    @Override
                    public void onNext(ModuleIllegalCar moduleIllegalCar) {
                        handleCar(moduleIllegalCar);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // As with the plate query, an error only dismisses loading.
                        view.dismissLoading();
                    }

                    public void handleCar(ModuleIllegalCar moduleIllegalCar) {
                        view.dismissLoading();
                        // Codes 10000 and 10002 both count as success and show the result. Any
                        // other code, for example 10001, shows the returned message instead.
                        if (moduleIllegalCar.getCode() == 10000 || moduleIllegalCar.getCode() == 10002) {// 查询成功
                            view.showQueryResult(moduleIllegalCar);

                        } else {// 错误信息
                            view.showMsg(moduleIllegalCar.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

}
