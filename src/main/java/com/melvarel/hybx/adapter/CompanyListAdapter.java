/*
 * Binds each company entry to a recycler row, showing its logo and company name; the base adapter
 * holds the context, layout id and list, and calls convert for each bound row.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleProductCompanyList;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.List;

public class CompanyListAdapter extends BaseRecyclerAdapter<ModuleProductCompanyList.DataBean> {

    public CompanyListAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ModuleProductCompanyList.DataBean dataBean, int position) {
        ImageView logoIv = (ImageView) holder.getView(R.id.iv_icon_insurance_item);
        TextView titleTv = (TextView) holder.getView(R.id.tv_title_insurance_item);
        // Loads the entry's logo image into the icon view, with pic_holder_1_1 passed as the
        // placeholder drawable.
        ImageLoader2.loadImage(context, dataBean.getLogoImage(),R.drawable.pic_holder_1_1, logoIv);
        titleTv.setText(dataBean.getCompanyName());
    }
}
