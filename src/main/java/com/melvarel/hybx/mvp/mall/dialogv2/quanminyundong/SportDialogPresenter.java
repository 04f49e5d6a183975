package com.melvarel.hybx.mvp.mall.dialogv2.quanminyundong;

import com.melvarel.hybx.data.DataRepository;

import c.i.b_2;

public class SportDialogPresenter {
    private DataRepository dataManager;
    private SportDialogContract.SportView view;
    private b_2 model;

    /**
     * Stores the view and the second argument as given; the activity passes its subscriptions
     * here. Also takes DataRepository.getInstance().
     */
    public void attachView(SportDialogContract.SportView view, b_2 model) {
        this.view = view;
        this.model = model;
        dataManager = DataRepository.getInstance();
    }
}
