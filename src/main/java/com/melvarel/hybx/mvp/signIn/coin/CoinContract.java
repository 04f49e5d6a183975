/*
 * Declares the CoinView callbacks through which CoinPresenter drives ActivityCoin: setup calls,
 * delivery of coin and sign-in results, and showing messages.
 */
package com.melvarel.hybx.mvp.signIn.coin;

import android.widget.Button;
import android.widget.ImageView;

import com.melvarel.hybx.data.module.ModuleGetCoin;
import com.melvarel.hybx.data.module.ModuleSignIn;

import java.util.ArrayList;

public class CoinContract {

    interface CoinView {
        void showMsg(String msg);

        void configRecyclerView();

        void onCoinDataArrived(ModuleGetCoin moduleGetCoin, boolean clearData);

        void onSignInDataArrived(ModuleSignIn moduleSignIn);

        ArrayList<Button> addButtons();

        ArrayList<ImageView> addIvs();
    }
}
