/*
 * Binds one product card in the insurance mall list: a publicity image with rounded corners, the
 * product name, the default coverage text and the product description, all read from a
 * ProductListBean.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.List;

public class InsuranceMallAdapter extends BaseRecyclerAdapter<ModuleInsuranceMallV2.DataBean.ProductListBean> {

    /**
     * Holds the constructor's context in its own field; convert uses it for image loading.
     */
    private Context adapterContext;

    public InsuranceMallAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.adapterContext = context;
    }

    @Override
    public void convert(ViewHolder holder, ModuleInsuranceMallV2.DataBean.ProductListBean bean, int position) {
        ImageView ivIcon = holder.getView(R.id.iv_item_safety_mall);
        TextView tvProductName = holder.getView(R.id.tv_productName_item_safety_mall);
        TextView tvCoverage = holder.getView(R.id.tv_money_item_safety_mall);
        TextView tvProductBenefit = holder.getView(R.id.tv_product_benefit);
        // The placeholder and a radius of 10 are passed through to
        // ImageLoader2.loadImageWithRadius.
        ImageLoader2.loadImageWithRadius(adapterContext, bean.getProductPublicityImg(), R.drawable.pic_holder_16_9, ivIcon, 10);
        tvProductName.setText(bean.getProductName());
        // Coverage is shown as the bean's text, with no formatting.
        tvCoverage.setText(bean.getDefaultCoverage());
        tvProductBenefit.setText(bean.getProductDesc());
    }
}
