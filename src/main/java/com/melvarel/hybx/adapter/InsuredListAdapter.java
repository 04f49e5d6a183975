/*
 * Lists the insured persons of a mall order, one row each, as labelled Chinese text.
 * onBindViewHolder builds every line from the InsuredListBean at the row's position. That covers a
 * heading numbered only when there is more than one person, a card type chosen from a code, an
 * optional address block and a relationship label chosen from a numeric code. Each choice sets its
 * view in both outcomes, so a recycled row never shows the previous person's values.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleMallOrderDetail;

import java.util.List;

public class InsuredListAdapter extends RecyclerView.Adapter<InsuredListAdapter.InsuredViewHolder> {

    private List<ModuleMallOrderDetail.DataBean.InsuredListBean> insuredList;
    private Context context;

    public InsuredListAdapter(Context context, List<ModuleMallOrderDetail.DataBean.InsuredListBean> insuredList) {

        this.context = context;
        this.insuredList = insuredList;
    }

    @Override
    public InsuredViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_detail_insured_info, null);
        return new InsuredViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InsuredViewHolder holder, int position) {
        // A lone insured gets the plain heading. With several, position 0 becomes heading 1,
        // position 1 heading 2, and so on.
        if (insuredList.size() == 1) {
            holder.tvProtectedName.setText("被保人信息");
        } else {
            holder.tvProtectedName.setText("被保人信息" + (position + 1));
        }

        holder.tvInsuredName.setText("姓　　名：" + insuredList.get(position).getInsuredName());
        // The constant comes first, so a null card type falls to the ID-card label instead of
        // throwing. Any code other than "2" is shown as an ID card.
        if ("2".equals(insuredList.get(position).getCardType())) {
            holder.tvCardType.setText("证件类型：护照");
        } else {
            holder.tvCardType.setText("证件类型：身份证");
        }
        holder.tvCardNumber.setText("证件号码：" + insuredList.get(position).getCardNumber());

        // TextUtils.isEmpty is true for both null and "", so the block appears only for a
        // non-empty address.
        if (insuredList.get(position).getAddress() != null
                && !TextUtils.isEmpty(insuredList.get(position).getAddress())) {
            holder.llAddress.setVisibility(View.VISIBLE);
            holder.tvAddress.setText(insuredList.get(position).getAddress());
        } else {
            // Hiding the whole block, label and value together, keeps an empty address line out of
            // the layout. It also resets a recycled row that had an address.
            holder.llAddress.setVisibility(View.GONE);
        }


        // Relation codes 1–11 map to labels. Any other code clears the relationship text.
        switch (insuredList.get(position).getRelation()) {
            case 1:
                holder.tvRelationship.setText("投保关系：本人");
                break;
            case 2:
                holder.tvRelationship.setText("投保关系：配偶");
                break;
            case 3:
                holder.tvRelationship.setText("投保关系：子女");
                break;
            case 4:
                holder.tvRelationship.setText("投保关系：父母");
                break;
            case 5:
                holder.tvRelationship.setText("投保关系：其他");
                break;
            case 6:
                holder.tvRelationship.setText("投保关系：父子");
                break;
            case 7:
                holder.tvRelationship.setText("投保关系：母子");
                break;
            case 8:
                holder.tvRelationship.setText("投保关系：父女");
                break;
            case 9:
                holder.tvRelationship.setText("投保关系：母女");
                break;
            case 10:
                holder.tvRelationship.setText("投保关系：父亲");
                break;
            case 11:
                holder.tvRelationship.setText("投保关系：母亲");
                break;
            default:
                // Blanking here matters because the holder may be recycled from a row whose label
                // was set.
                holder.tvRelationship.setText("");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Sets the row count, which also bounds the position used by every get in
        // onBindViewHolder.
        return insuredList.size();
    }

    /**
     * Looks up the row's views once per inflated item, so binding repeats no lookups.
     * tvInsuredName and tvCardNumber map to tv_name2 and tv_license2 in
     * item_order_detail_insured_info.
     */
    class InsuredViewHolder extends RecyclerView.ViewHolder {
        TextView tvRelationship;
        TextView tvInsuredName;
        TextView tvCardType;
        TextView tvCardNumber;
        TextView tvAddress;
        TextView tvProtectedName;
        LinearLayout llAddress;

        public InsuredViewHolder(View itemView) {
            super(itemView);

            tvRelationship = (TextView) itemView.findViewById(R.id.tv_relationship);
            tvInsuredName = (TextView) itemView.findViewById(R.id.tv_name2);
            tvCardType = (TextView) itemView.findViewById(R.id.tv_card_type);
            tvCardNumber = (TextView) itemView.findViewById(R.id.tv_license2);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_orderDetail_address);
            tvProtectedName = (TextView) itemView.findViewById(R.id.tv_protected_name);
            llAddress = (LinearLayout) itemView.findViewById(R.id.ll_orderDetail_address);

        }
    }
}
