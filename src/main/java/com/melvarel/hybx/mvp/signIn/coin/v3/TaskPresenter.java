/*
 * Stores the task view, the fragment's subscription composite and the DataRepository instance on
 * attach. It issues no requests, so the fragments' lists come only from placeholders.
 */
package com.melvarel.hybx.mvp.signIn.coin.v3;

import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.data.DataRepository;

public class TaskPresenter {

    private TaskContract.TaskView view;
    private CompositeSubscription subscriptions;
    private DataRepository dataManager;

    public void attach(TaskContract.TaskView view,
                       CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.dataManager = DataRepository.getInstance();
    }

}
