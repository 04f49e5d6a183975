/*
 * Fills each row of a plan's detail list with the item's description and its coverage text, both
 * set exactly as the bean returns them. The base adapter supplies the holder and calls convert for
 * each bound row.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleProductDetailV2;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;

import java.util.List;

/**
 *计划明细项适配器
 */

public class ProductDetailAdapter extends BaseRecyclerAdapter<ModuleProductDetailV2.DataBean.PlanListBean.DetailListBean>{

    public  ProductDetailAdapter(Context context, int layoutId, List<ModuleProductDetailV2.DataBean.PlanListBean.DetailListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ModuleProductDetailV2.DataBean.PlanListBean.DetailListBean data, int position) {

        TextView tv_des = (TextView) holder.getView(R.id.tv_des);
        TextView tv_money=(TextView)holder.getView(R.id.tv_money);

        tv_des.setText(data.getContent());
        // The coverage value goes into the money field as given, without formatting.
        tv_money.setText(data.getCoverage());
    }
}
