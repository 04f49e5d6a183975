/*
 * Binds each liability entry to a recycler row showing a short description, an insured amount and
 * a detail text that a tap on the row header expands or collapses. The open state is kept in the
 * detail view's tag rather than in the data, and toggleDetail switches the arrow icon to match the
 * new state.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleProductDetail;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;

import java.util.List;

public class LiabilityAdapter extends BaseRecyclerAdapter<ModuleProductDetail.ProductDtoBean.LiabilityListBean> {
    public LiabilityAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ModuleProductDetail.ProductDtoBean.LiabilityListBean bean, int position) {
        TextView simpleDesTv = (TextView) holder.getView(R.id.tv_simpleDescription);
        TextView insuranceAmoutTv = (TextView) holder.getView(R.id.tv_insuranceAmout);
        // Declared final so the header's click listener can reach this row's detail view and
        // arrow.
        final TextView detailDesTv = (TextView) holder.getView(R.id.tv_detailDescription);
        final ImageView arrowIv = (ImageView) holder.getView(R.id.iv_arrow_expand);
        simpleDesTv.setText(bean.getSimpleDescription());
        insuranceAmoutTv.setText(bean.getInsuredAmount());
        detailDesTv.setText(bean.getDetailDescription());
        // Set on every bind, replacing the listener from the holder's earlier binding, so a tap
        // always toggles the views of the row now shown.
        holder.getView(R.id.rl_header_des_product_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDetail(detailDesTv, arrowIv);
            }
        });
    }

    private void toggleDetail(TextView textView, ImageView imageView) {
        // The row's flag is read before it is flipped. While false, a click shows the detail with the up
        // arrow, and the next click hides it with the down arrow.
        boolean expanded = Boolean.TRUE.equals(textView.getTag());
        imageView.setImageDrawable(expanded ? context.getResources().getDrawable(R.drawable.icon_grey_down)
                : context.getResources().getDrawable(R.drawable.icon_grey_up));
        textView.setVisibility(
                expanded ? View.GONE : View.VISIBLE);
        // A tag that was never set reads as false, so the first tap on any row opens its detail.
        textView.setTag(!expanded);
    }
}
