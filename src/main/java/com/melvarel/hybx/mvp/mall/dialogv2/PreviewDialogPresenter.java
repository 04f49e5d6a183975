/*
 * Reads the product out of the launching Intent and keeps the view and subscription container the
 * activity passes in. getProduct needs no prior attach, and the activity calls it first.
 */
package com.melvarel.hybx.mvp.mall.dialogv2;

import android.content.Intent;

import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.HealthNotice;

public class PreviewDialogPresenter {
    private PreviewDialogContract.PreviewView view;
    private rx.subscriptions.CompositeSubscription host;
    private DataRepository dataManager;

    /**
     * Stores the view and the activity's CompositeSubscription, and gets the shared DataRepository
     * instance.
     */
    public void attach(PreviewDialogContract.PreviewView view, rx.subscriptions.CompositeSubscription host) {
        this.view = view;
        this.host = host;

        dataManager = DataRepository.getInstance();
    }

    //获取启动activity的intent里的HealthNotice
    public HealthNotice getProduct(Intent intent) {
        // Returns null when the extra is absent; the cast throws if the extra has another type.
        return ((HealthNotice) intent.getSerializableExtra("toActivityPreviewDialog"));
    }

}
