package com.melvarel.hybx.adapter;

import android.content.Context;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleMallProductDetail;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;

import java.util.List;

/**
 * Liability rows of a plan: the short description and the insured amount. A click on a row is
 * passed to the item click listener, which shows the full description.
 */
public class GoodsDetailAdapter extends BaseRecyclerAdapter<ModuleMallProductDetail.ProductDetailBean.InsurePlansBean.InsureLiabilitiesBean> {

    public GoodsDetailAdapter(Context context, int layoutId, List<ModuleMallProductDetail.ProductDetailBean.InsurePlansBean.InsureLiabilitiesBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ModuleMallProductDetail.ProductDetailBean.InsurePlansBean.InsureLiabilitiesBean data, int position) {
        TextView tvDes = (TextView) holder.getView(R.id.tv_des);
        TextView tvMoney = (TextView) holder.getView(R.id.tv_money);

        tvDes.setText(data.getSimpleDescription());
        tvMoney.setText(data.getInsuredAmount());
    }

    /**
     * Redraws all rows after the backing list was changed in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
