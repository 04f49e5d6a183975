/*
 * Loads the safety box groups from DataRepository, tells the view which layout to show, and turns
 * each group into a list fragment for the pager. attach must run first, because it supplies the
 * view, the repository and the subscription container that each load is added to. buildFragments
 * is called back by the view after showHasInsurance receives a non-empty list.
 */
package com.melvarel.hybx.mvp.tabsafe.box;

import android.os.Bundle;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleSafetyBox;

import java.util.ArrayList;
import java.util.List;

class SafetyBoxPresenter {

    private DataRepository dataRepository;
    private SafetyBoxContract.SafetyBoxView view;
    private CompositeSubscription subscriptions;

    public void attach(SafetyBoxContract.SafetyBoxView safetyBoxView, CompositeSubscription compositeSubscription) {
        this.view = safetyBoxView;
        this.subscriptions = compositeSubscription;
        dataRepository = DataRepository.getInstance();
    }

    public void loadInsurances() {
        // The loading indicator is closed in both onCompleted and onError. An Rx stream ends with
        // exactly one of them, so each load closes it once.
        view.loadingStart();
        Subscription subscription = dataRepository.fetchSafetyBox().subscribe(new Observer<ModuleSafetyBox>() {
            @Override
            public void onCompleted() {
                view.loadingEnd();
            }

            @Override
            public void onError(Throwable e) {
                view.loadingEnd();
                view.showMsg(e.getMessage());
            }

            @Override
            public void onNext(ModuleSafetyBox result) {
                handleResult(result);
            }

            public void handleResult(ModuleSafetyBox result) {
                if (result.getCode() == 10000) {
                    List<ModuleSafetyBox.DataBean> dataBeans = result.getData();
                    // Under code 10000, a null list changes no layout and an empty list shows the
                    // empty state. A non-empty list goes to showHasInsurance, which relies on
                    // having at least one element.
                    if (dataBeans != null) {
                        if (dataBeans.size() > 0) {
                            view.showHasInsurance(dataBeans);
                        } else {
                            view.setLayoutView(false);
                        }
                    }
                } else {
                    view.showMsg(result.getMessage());
                }
            }
        });

        subscriptions.add(subscription);
    }


    //为每个DataBean创建相应的Fragment
    public ArrayList<BaseFragment> buildFragments(List<ModuleSafetyBox.DataBean> dataBeans) {

        ArrayList<BaseFragment> baseFragments = new ArrayList<>();
        // Fragment order follows dataBeans order, so pager page i shows group i, matching gallery
        // position i in the activity.
        for (int i = 0; i < dataBeans.size(); i++) {
            ModuleSafetyBox.DataBean dataBean = dataBeans.get(i);
            FragmentSafetyList fragmentSafetyList = new FragmentSafetyList();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", dataBean);
            fragmentSafetyList.setArguments(bundle);

            baseFragments.add(fragmentSafetyList);
        }

        return baseFragments;
    }
}
