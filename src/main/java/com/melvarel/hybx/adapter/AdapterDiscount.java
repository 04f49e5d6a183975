/*
 * Shows a list of discount coupons in a RecyclerView, one item_discount row per entry of the list
 * handed in. onBindViewHolder tags each row with its position and fills it from the coupon at that
 * index. It shows a select icon when the adapter is selectable, a status badge chosen by listType,
 * the amount chosen by the coupon's discountType, and the coupon's name and validity dates. Every
 * row's click goes to the adapter itself, which reads the tag back and forwards the position to
 * the registered DiscountClickListener, if any. The list is held by reference, so changes to it
 * show only after the caller notifies the adapter.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.bean.BeanDiscount;
import com.melvarel.hybx.hybx_lib.util.DateUtils;

import java.util.Date;
import java.util.List;

public class AdapterDiscount extends RecyclerView.Adapter implements View.OnClickListener {
    private DiscountClickListener onItemClickListener = null;
    private Context context;
    private List<BeanDiscount.DataBean.DiscountListBean> discounts;
    private LayoutInflater inflater;
    /**
     * When true, rows show the select icon and its checked state; when false the icon is removed
     * from layout.
     */
    private boolean selectable;
    /**
     * 1 available, 2 used, 3 expired, per the constructor docs; it picks which status badge a row
     * shows.
     */
    private int listType;

    @Override
    public void onClick(View v) {
        // The tag is the Integer position set in onBindViewHolder, and the cast unboxes it, so a
        // view without that tag would fail here. Clicks are dropped while no listener is set.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface DiscountClickListener {
        void onItemClick(View v, int pos);
    }

    public void setOnItemClickListener(DiscountClickListener listener) {
        this.onItemClickListener = listener;
    }


    public AdapterDiscount(Context context, List<BeanDiscount.DataBean.DiscountListBean> discounts, int listType) {
        this(context, discounts, false, listType);
        this.listType = listType;
    }

    /**
     * @param context 上下文
     * @param discounts    	优惠券列表
     * @param select    	是否可选择
     */
    public AdapterDiscount(Context context, List<BeanDiscount.DataBean.DiscountListBean> discounts, boolean select) {
        // The row can be selectable or not, but listType is always 1, so rows get the available
        // badge and the shop-scope text.
        this(context, discounts, select, 1);
        this.selectable = select;
    }
    
    /**
     * @param context 上下文
     * @param discounts    	优惠券列表
     * @param select    	是否可选择
     * @param listType    	1可用、2已使用、3已过期
     */
    public AdapterDiscount(Context context, List<BeanDiscount.DataBean.DiscountListBean> discounts, boolean select, int listType) {
        this.context = context;
        this.discounts = discounts;
        this.selectable = select;
        this.listType = listType;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_discount, parent, false);
        // One listener, the adapter, serves all rows; the row that was hit is told apart only by
        // the tag set at bind time.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            if(!selectable) {
                // Rows are recycled, so the position tag and the icon visibility are set again on
                // every bind.
                holder.itemView.setTag(position);
                ((ViewHolder) holder).ivDiscountSelect.setVisibility(View.GONE);
            }
            if(selectable) {
                holder.itemView.setTag(position);
                ((ViewHolder) holder).ivDiscountSelect.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).llDiscountSelect.setTag(position);
                // The icon background follows the coupon's own isSelect flag. Selection state
                // lives in the bean, so changing the flag and notifying the adapter redraws the
                // icon.
                if(discounts.get(position).isSelect()) {
                    ((ViewHolder) holder).ivDiscountSelect.setBackgroundResource(R.drawable.discount_select);
                } else {
                    ((ViewHolder) holder).ivDiscountSelect.setBackgroundResource(R.drawable.discount_select_none);
                }
            }
            // For a listType other than 1, 2 or 3 no case runs, and the badge visibilities stay as
            // a recycled row last had them.
            switch (listType) {
                case 1:
                    ((ViewHolder) holder).tvDiscountUse.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).ivDiscountTimeOut.setVisibility(View.INVISIBLE);
                    ((ViewHolder) holder).ivDiscountUsed.setVisibility(View.INVISIBLE);
                    // A shop scope of 1 shows "usable on all goods"; any other value shows "usable
                    // on some goods".
                    if(discounts.get(position).getShopScope() == 1) {
                        ((ViewHolder) holder).tvDiscountUse.setText("所有商品可用");
                    } else {
                        ((ViewHolder) holder).tvDiscountUse.setText("部分商品可用");
                    }
                    break;
                case 2:
                    ((ViewHolder) holder).tvDiscountUse.setVisibility(View.INVISIBLE);
                    ((ViewHolder) holder).ivDiscountTimeOut.setVisibility(View.INVISIBLE);
                    ((ViewHolder) holder).ivDiscountUsed.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ((ViewHolder) holder).tvDiscountUse.setVisibility(View.INVISIBLE);
                    ((ViewHolder) holder).ivDiscountTimeOut.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).ivDiscountUsed.setVisibility(View.INVISIBLE);
                    break;
            }
            // Type 1 is a rate coupon: a rate of 8 shows as 8折, with no currency mark and no info
            // line. Type 2 shows the reduction amount plus an info line built from the
            // full_discount string formatted with the threshold. Type 3 shows the cash amount with
            // a fixed cash-coupon label. Other types leave these views as the recycled row had
            // them.
            switch (discounts.get(position).getDiscountType()) {
                case 1://折扣券
                    ((ViewHolder) holder).tvMoneyType.setVisibility(View.GONE);
                    ((ViewHolder) holder).tvDiscountMoney.setText(discounts.get(position).getDiscountRate() + "折");
                    ((ViewHolder) holder).tvDiscountInfo.setVisibility(View.GONE);
                    break;
                case 2://满减券
                    ((ViewHolder) holder).tvMoneyType.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tvDiscountMoney.setText(discounts.get(position).getDiscountMoney());
                    ((ViewHolder) holder).tvDiscountInfo.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tvDiscountInfo.setText(String.format(context.getResources().getString(R.string.full_discount), discounts.get(position).getDiscountFull()));
                    break;
                case 3://代金券
                    ((ViewHolder) holder).tvMoneyType.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tvDiscountMoney.setText(discounts.get(position).getDiscountCash());
                    ((ViewHolder) holder).tvDiscountInfo.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tvDiscountInfo.setText("现金券");
                    break;
            }
            ((ViewHolder) holder).tvDiscountName.setText(discounts.get(position).getDiscountName());
            // The validity bounds arrive as yyyyMMdd text and are reformatted with dots, so the
            // row reads start-end, each part in yyyy.MM.dd form.
            Date beginDate = DateUtils.parseDate(discounts.get(position).getValidBegin(), "yyyyMMdd");
            Date endDate = DateUtils.parseDate(discounts.get(position).getValidEnd(), "yyyyMMdd");
            String begin = DateUtils.formatDate(beginDate, "yyyy.MM.dd");
            String end = DateUtils.formatDate(endDate, "yyyy.MM.dd");
            ((ViewHolder) holder).tvDiscountDate.setText("有效日期："+begin+"-"+end);

        }

    }

    @Override
    public int getItemCount() {
        return discounts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_discount_select)
        ImageView ivDiscountSelect;
        @BindView(R.id.tv_discount_money)
        TextView tvDiscountMoney;
        @BindView(R.id.tv_discount_info)
        TextView tvDiscountInfo;
        @BindView(R.id.tv_discount_name)
        TextView tvDiscountName;
        @BindView(R.id.tv_discount_date)
        TextView tvDiscountDate;
        @BindView(R.id.ll_discount_select)
        LinearLayout llDiscountSelect;
        @BindView(R.id.tv_discount_use)
        TextView tvDiscountUse;
        @BindView(R.id.iv_discount_time_out)
        ImageView ivDiscountTimeOut;
        @BindView(R.id.iv_discount_used)
        ImageView ivDiscountUsed;
        @BindView(R.id.tv_money_type)
        TextView tvMoneyType;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated
            // AdapterDiscount$ViewHolder_ViewBinding for this view.
            ButterKnife.bind(this, view);
        }
    }

}
