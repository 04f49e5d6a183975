/*
 * QQ SDK UI callback that, on completion, posts event 120 on RxBus without passing along the
 * returned object; errors and cancellations do nothing.
 */
package com.melvarel.hybx.callback;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.core.RxBus;

public class QqLoginListener implements IUiListener {
    @Override
    public void onComplete(Object o) {
        RxBus.getInstance().post(new EventMessage(120));
    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }
}
