/*
 * Fills one contact row with the name, a document type label and the document number, and shows a
 * divider line only for the contact marked as oneself.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModelLinkMan;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;

import java.util.List;

public class LinkManAdapter extends BaseRecyclerAdapter<ModelLinkMan.DataBean.ContactsListBean> {

    private Context adapterContext;

    public LinkManAdapter(Context context, int layoutId, List<ModelLinkMan.DataBean.ContactsListBean> datas) {
        super(context, layoutId, datas);
        this.adapterContext = context;
    }

    @Override
    public void convert(ViewHolder holder, ModelLinkMan.DataBean.ContactsListBean bean, int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvLicenseKind = holder.getView(R.id.tv_license_kind);
        TextView tvLicenseData = holder.getView(R.id.tv_license_data);
        View viewLine = holder.getView(R.id.view_line);
            tvName.setText(bean.getRealName());
        // Comparing from the literal means a null mark gives false and hides the line; only "1"
        // shows it.
        if ("1".equals(bean.getOneselfMark())) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
        }
        // Only card type "2" gets the passport label; any other value, null included, is labelled
        // as an ID card.
        if ("2".equals(bean.getCardType())){
            // The ideographic space makes this label three characters long, the same as the ID
            // card label.
            tvLicenseKind.setText("护　照");
        }else{
            tvLicenseKind.setText("身份证");
        }
        tvLicenseData.setText(bean.getCardNumber());
    }
}
