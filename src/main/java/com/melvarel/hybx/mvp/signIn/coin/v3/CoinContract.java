/*
 * Declares the callbacks CoinPresenter uses to fill the week strip lists and to hand coin data,
 * sign-in results and error messages to the coin screen.
 */
package com.melvarel.hybx.mvp.signIn.coin.v3;

import android.widget.Button;
import android.widget.ImageView;

import com.melvarel.hybx.data.module.ModuleGetCoin;
import com.melvarel.hybx.data.module.ModuleSignIn;

import java.util.ArrayList;

public class CoinContract {

    interface CoinView {
        ArrayList<Button> addButtons();
        ArrayList<ImageView> addIvs();
        void onCoinDataArrived(ModuleGetCoin data, boolean needRefreshList);
        void showMsg(String msg);
        void onSignInDataArrived(ModuleSignIn data);
    }

}
