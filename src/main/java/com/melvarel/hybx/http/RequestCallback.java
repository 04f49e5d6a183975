package com.melvarel.hybx.http;

import com.melvarel.hybx.data.module.ModuleCommon;

import rx.Subscriber;

/**
 * Subscriber for requests answered with ModuleCommon: code 10000 goes to onSuccess, any other code
 * to onFailure, and a failed request to onRequestError.
 */
public abstract class RequestCallback extends Subscriber {

    public abstract void onSuccess(ModuleCommon data);

    public abstract void onFailure(ModuleCommon data);

    public abstract void onRequestError(Throwable e);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onRequestError(e);
    }

    @Override
    public void onNext(Object o) {
        ModuleCommon data = (ModuleCommon) o;
        if (data.getCode() == 10000) {
            onSuccess(data);
        } else {
            onFailure(data);
        }
    }
}
