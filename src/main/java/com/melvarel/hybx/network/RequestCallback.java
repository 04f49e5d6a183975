package com.melvarel.hybx.network;

import com.melvarel.hybx.data.module.ModuleCommon;

import rx.Subscriber;

/**
 * Subscriber for requests answered with ModuleCommon: code 10000 goes to onSuccess, any other code
 * to onFailure; a failed request reaches onError.
 */
public abstract class RequestCallback extends Subscriber {

    public abstract void onSuccess(ModuleCommon response);

    public abstract void onFailure(ModuleCommon response);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(Object o) {
        ModuleCommon response = (ModuleCommon) o;
        if (response.getCode() == 10000) {
            onSuccess(response);
        } else {
            onFailure(response);
        }
    }
}
