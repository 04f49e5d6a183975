package com.melvarel.hybx.mvp.mall.detail;

import com.melvarel.hybx.hybx_lib.base.MvpView;

public class ProductDetailContract {
	/**
	 * View of the older product detail screen: the MvpView callbacks plus the plan strip set-up
	 * and the per-product layout switch.
	 */
	public interface DetailView extends MvpView {
		void configSchemaView();

		void setDiffView(int classifyId);
	}
}
