/*
 * Fills one insurance company row with the company name, its phone number and its logo, which is
 * loaded through ImageLoader2.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleInsuranceCompany;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.List;

public class InsuranceCompanyAdapter extends BaseRecyclerAdapter<ModuleInsuranceCompany.ListBean> {

    public InsuranceCompanyAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ModuleInsuranceCompany.ListBean bean, int position) {
        ImageView ivIcon = holder.getView(R.id.iv_icon_insurance_company);
        TextView tvName = holder.getView(R.id.tv_name_insurance_company);
        TextView tvPhone = holder.getView(R.id.tv_phone_insurance_company);
        // Name and phone are shown as the bean gives them, with no formatting.
        tvName.setText(bean.getCompanyName());
        tvPhone.setText(bean.getPhone());
        // The logo URL and placeholder resource are passed straight to ImageLoader2.loadImage.
        ImageLoader2.loadImage(context, bean.getLogoImage(), R.drawable.pic_holder_1_1, ivIcon);
    }

}
