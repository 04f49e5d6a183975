/*
 * Fills a policy row with the product, company, policy number, premium and coverage period, each
 * behind its label. It also shows an expired mark when today's date is later than the coverage end
 * date.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleSafetyBox;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的保单 （adapter）
 */
public class InsurancePolicyAdapter extends BaseRecyclerAdapter<ModuleSafetyBox.DataBean.PolicysBean> {

    public InsurancePolicyAdapter(Context context, int layoutId, List list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(ViewHolder holder, ModuleSafetyBox.DataBean.PolicysBean item, int position) {

        TextView txtInsuranceName = (TextView) holder.getView(R.id.tv_insuranceName);
        TextView txtcompanyName = (TextView) holder.getView(R.id.tv_company_name);
        TextView txtinsuranceId = (TextView) holder.getView(R.id.tv_insurance_id);
        TextView txtInsuranceFare = (TextView) holder.getView(R.id.tv_insurance_fare);
        TextView txtInsuranceDate = (TextView) holder.getView(R.id.tv_insurance_date);
        ImageView imgOutdate = (ImageView) holder.getView(R.id.iv_outdate);

        txtInsuranceName.setText(item.getProductName());
        txtcompanyName.setText("保险公司：" +item.getCompanyName());
        txtinsuranceId.setText("保单号码：" +item.getPolicyNo());
        txtInsuranceFare.setText("缴纳保费：" + item.getPremium());
        txtInsuranceDate.setText("保障期限：" + item.getInsuranceStartDate() + "至" +item.getInsuranceEndDate());

        // 当前日期晚于保障结束日期时显示过期标记
        Date now = new Date();
        // Today is formatted as yyyy-MM-dd and compared with the end date as text. Zero-padded
        // fields of equal width sort in date order, so the end date must use the same pattern. On
        // the end date itself compareTo returns 0 and the mark stays hidden until the next day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String str = simpleDateFormat.format(now);
        String endDate = item.getInsuranceEndDate().toString();
        int i = str.compareTo(endDate);
        if(i > 0 ){
            imgOutdate.setVisibility(View.VISIBLE);
        } else {
            imgOutdate.setVisibility(View.GONE);
        }
    }
}
