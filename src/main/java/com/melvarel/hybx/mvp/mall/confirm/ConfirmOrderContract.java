/*
 * Callbacks that ConfirmOrderPresenter makes on the confirm-order screen: order preview,
 * post-order result, the two payment signs, dismissing loading and showing a server message.
 */
package com.melvarel.hybx.mvp.mall.confirm;

import com.melvarel.hybx.data.module.ModuleConfirmOrderV2;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.data.module.ModuleWeChatSign;

public class ConfirmOrderContract {
	interface ConfirmOrderView {
		void beforePayArrived(ModuleConfirmOrderV2 result);
		void getWeChatSignArrived(ModuleWeChatSign result);
		void getAPayArrived(ModuleWeChatSign result);
		void orderToPayConfirmArrived(ModulePostOrderV2 hybxResponse);
		void disLoading();
		void showMsg(String msg);
	}
}
