/*
 * Empty view contract that TaskPresenter attaches to; CoinTaskFragment implements it.
 */
package com.melvarel.hybx.mvp.signIn.coin.v3;

public class TaskContract {

    interface TaskView{
    }

}
