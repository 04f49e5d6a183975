/*
 * Binds gold-mall products into rows: name, gold price, picture and stock state. A stock amount of
 * zero shows the sold-out button and turns off both click and long-click on the row root, and any
 * other amount hides the button and turns them back on. Rows are recycled, so both branches set
 * all three properties; otherwise a reused row would keep the previous product's state.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleGoldMall;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.List;

/**
 * 金币商城兑换页适配器
 */

public class ExchangeProductAdapter extends BaseRecyclerAdapter<ModuleGoldMall.ExchangeProductsBean> {

    /**
     * Kept only for the image loader call in convert.
     */
    private Context adapterContext;

    public ExchangeProductAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.adapterContext = context;
    }

    /* 填充单个view */
    @Override
    public void convert(ViewHolder holder,ModuleGoldMall.ExchangeProductsBean data, int position) {

        TextView tvProductName = (TextView) holder.getView(R.id.tv_jdCard_item_activity_goldMall);
        TextView tvGoldAmount = (TextView) holder.getView(R.id.tv_num_item_activity_goldMall);
        Button salesOut = (Button) holder.getView(R.id.bt_salesOut_activity_goldMall);
        ImageView pic = (ImageView) holder.getView(R.id.iv_product_exchange);
        RelativeLayout rootView = (RelativeLayout)holder.getView(R.id.rl_rootView_activity_goldMall);

        // Out of stock: the sold-out button is shown and the row stops taking clicks (the holder's
        // long-click listener would otherwise keep a tap performing the click).
        if(data.getStockAmount() == 0){
            salesOut.setVisibility(View.VISIBLE);
            rootView.setClickable(false);
            rootView.setLongClickable(false);
        }else{
            // Setting clickable again here matters because the same row view may earlier have
            // shown a sold-out product.
            salesOut.setVisibility(View.GONE);
            rootView.setClickable(true);
            rootView.setLongClickable(true);
        }

        tvProductName.setText(data.getProductName());
        // Concatenating with "" turns the price into a String, so setText receives it as text
        // whatever its type.
        tvGoldAmount.setText(data.getGoldAmount()+"");

         /* 商品图片加载 */
        ImageLoader2.loadImage(adapterContext, data.getProductImage(), 0, pic);

    }
}
