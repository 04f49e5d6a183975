/*
 * Binds a product entry to a row with its name, its introduction and a logo image.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleProductList;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.List;

/**
 * 产品列表适配器
 */
public class ProductListAdapter extends BaseRecyclerAdapter<ModuleProductList.DataBean> {

    public ProductListAdapter(Context context, int layoutId, List<ModuleProductList.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ModuleProductList.DataBean item, int position) {
        ImageView mIvPicProductList = (ImageView) holder.getView(R.id.iv_pic_item_product_list);
        TextView mTvNameProductItem = (TextView) holder.getView(R.id.tv_name_item_product_list);
        TextView mTvDesProductItem = (TextView) holder.getView(R.id.tv_des_item_product_list);

        mTvNameProductItem.setText(item.getProductName());
        mTvDesProductItem.setText(item.getProductIntroduction());

        // The logo URL goes to ImageLoader2.loadImage, which gets pic_holder_1_1 as the
        // placeholder drawable for the image view along with the context.
        String logoImage = item.getLogoImage();
        ImageLoader2.loadImage(context,logoImage, R.drawable.pic_holder_1_1, mIvPicProductList);
    }
}
