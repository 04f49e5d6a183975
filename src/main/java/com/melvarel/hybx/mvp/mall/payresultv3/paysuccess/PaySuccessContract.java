/*
 * Holds the empty view interface that ActivityPaySuccess implements and PaySuccessPresenter
 * stores.
 */
package com.melvarel.hybx.mvp.mall.payresultv3.paysuccess;

public class PaySuccessContract {
    interface PaySuccessView {

    }
}
