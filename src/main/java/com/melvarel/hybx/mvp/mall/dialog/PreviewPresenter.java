package com.melvarel.hybx.mvp.mall.dialog;

import android.content.Intent;

import com.melvarel.hybx.data.bean.OrderInfo;

import rx.subscriptions.CompositeSubscription;

/**
 * Reads the order info passed to the older plan preview and shows it once the view is attached.
 * parseIntent must run before attachView, because setView reads the parsed info.
 */
public class PreviewPresenter {
    private PreviewContract.PreviewView view;
    private CompositeSubscription subscriptions;

    public void attachView(PreviewContract.PreviewView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        view.setView();
    }

    public OrderInfo parseIntent(Intent intent) {
        return (OrderInfo) intent.getSerializableExtra("toActivityPreviewDialog");
    }
}
