/*
 * Shows theme products in a RecyclerView, one row per item with an image, name, description,
 * default coverage and an optional tag icon. Rows are inflated with the adapter as their click
 * listener. Each bind stores the position in the row's tag, and onClick reads it back to call the
 * listener set with setOnItemClickListener. The list is shared with its owner, which fills it and
 * calls notifyDataSetChanged.
 */
package com.melvarel.hybx.mvp.insurancetheme.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.bean.BeanInsuranceThemeList;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.List;

public class AdapterInsuranceThemeList extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Stays null until setOnItemClickListener is called; taps before then are ignored.
     */
    private OnItemClickListener itemClickListener = null;
    private Context context;
    private List<BeanInsuranceThemeList.DataBean.ProductListBean> items;

    private LayoutInflater inflater;

    public AdapterInsuranceThemeList(Context context, List<BeanInsuranceThemeList.DataBean.ProductListBean> items){
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onClick(View view) {
        if(itemClickListener != null){
            // The cast unboxes the Integer position stored on the row in onBindViewHolder.
            itemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_fragment_insurance_store_type_b, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Set on every bind, so a recycled row reports its current position when clicked.
            holder.itemView.setTag(position);
            // Loads the first image with corners rounded by 3 dp, converted to pixels, and passes
            // the drawable resource as its default image.
            ImageLoader2.loadImageWithRadius(context, items.get(position).getFirstImage(), R.drawable.pic_holder_1_1, ((ViewHolder) holder).ivInsurance, DensityUtils.dp2px(context, 3));
            ((ViewHolder)holder).tvInsuranceTitle.setText(items.get(position).getProductName());
            ((ViewHolder)holder).tvInsuranceDetail.setText(items.get(position).getProductDesc());
            ((ViewHolder)holder).tvInsurancePrice.setText(items.get(position).getDefaultCoverage());
            ((ViewHolder)holder).tvInsuranceSaleNum.setVisibility(View.GONE);
            // "0" means no tag; "1".."3" pick the tag icon
            String tag = items.get(position).getProductTag();
            // A null tag or any other value hides the badge too.
            ((ViewHolder) holder).ivTag.setVisibility(View.GONE);
            // Hiding the badge before this check matters because rows are recycled: without it, a
            // row that last showed a tag would keep it for an item whose tag is null.
            if (tag != null){
                if ("0".equals(tag)){
                    ((ViewHolder) holder).ivTag.setVisibility(View.GONE);
                }else{
                    ((ViewHolder) holder).ivTag.setVisibility(View.VISIBLE);
                    // The view is made visible before the switch, so the default branch hides it
                    // again. For example, tag "5" ends hidden, while tag "2" loads
                    // icon_tag_recommend.
                    switch (tag){
                        case "1":
                            ImageLoader2.loadResourceImage(context, R.drawable.icon_tag_hot, ((ViewHolder) holder).ivTag);
                            break;
                        case "2":
                            ImageLoader2.loadResourceImage(context, R.drawable.icon_tag_recommend, ((ViewHolder) holder).ivTag);
                            break;
                        case "3":
                            ImageLoader2.loadResourceImage(context, R.drawable.icon_tag_comming_soon, ((ViewHolder) holder).ivTag);
                            break;
                        default:
                            ((ViewHolder) holder).ivTag.setVisibility(View.GONE);
                            break;
                    }
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list each time, so it reflects whatever its owner last
        // added or cleared.
        return items.size();
    }

    /**
     * Holds the six row views, which ButterKnife binds by id when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_insurance)
        ImageView ivInsurance;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.tv_insurance_title)
        TextView tvInsuranceTitle;
        @BindView(R.id.tv_insurance_detail)
        TextView tvInsuranceDetail;
        @BindView(R.id.tv_insurance_price)
        TextView tvInsurancePrice;
        @BindView(R.id.tv_insurance_sale_num)
        TextView tvInsuranceSaleNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
