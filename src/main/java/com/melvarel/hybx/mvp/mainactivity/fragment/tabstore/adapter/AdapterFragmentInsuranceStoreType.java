/*
 * Renders the insurance product list. Position 0 uses layout A (type 33) with a wide banner image,
 * and every other row uses layout B (type 43) with a thumbnail and an optional badge. Every row
 * root uses the adapter as its click listener. onClick reads the position tag set during binding
 * and passes it to the StoreItemClickListener if one is set. The product list is kept by
 * reference, so the owner can change it and then call notifyDataSetChanged. ViewHolder fields are
 * bound through ButterKnife, so both layouts need all six ids.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.adapter;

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
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.List;

public class AdapterFragmentInsuranceStoreType extends RecyclerView.Adapter implements View.OnClickListener {

    private List<ModuleInsuranceMallV2.DataBean.ProductListBean> products;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Stays null until setListener is called, and clicks are dropped meanwhile.
     */
    private StoreItemClickListener listener = null;

    public AdapterFragmentInsuranceStoreType(Context context, List<ModuleInsuranceMallV2.DataBean.ProductListBean> products) {
        this.context = context;
        this.products = products;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position stored in onBindViewHolder before the row could be
        // clicked.
        if (listener != null)
            listener.onItemClick(v, (int) v.getTag());
    }

    public void setListener(StoreItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root;
        switch (viewType) {
            case 33:
                root = inflater.inflate(R.layout.item_fragment_insurance_store_type_a, parent, false);
                break;
            default:
                root = inflater.inflate(R.layout.item_fragment_insurance_store_type_b, parent, false);
                break;
        }
        root.setOnClickListener(this);
        return new ViewHolder(root);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is type A. All later rows are type B.
        return position == 0 ? 33 : 43;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {

            //设置tag
            holder.itemView.setTag(position);

            switch (holder.getItemViewType()) {

                case 33://A布局

                    // On a 1080 px wide screen at density 3, 20 dp is 60 px, so width is 1020.
                    // Height is then 1020 * 332 / 750 = 451 after integer division.
                    int width = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 20);
                    int height = width * 332 / 750;
                    // The cast requires ivInsurance's parent in layout A to be a LinearLayout.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((ViewHolder) holder).ivInsurance.getLayoutParams();

                    params.height = height;

                    ((ViewHolder) holder).ivInsurance.setLayoutParams(params);
                    ImageLoader2.loadImageWithRadius(context, products.get(position).getProductPublicityImg(), R.drawable.place_holder_store_750_337, ((ViewHolder) holder).ivInsurance, DensityUtils.dpToPx(context, 3));
                    break;

                case 43:

                    String imageUrl;

                    // firstImage wins whenever it is non-null, even when it is empty. The
                    // publicity image is used only when firstImage is null.
                    if (products.get(position).getFirstImage() != null) {
                        imageUrl = products.get(position).getFirstImage();
                    } else {
                        imageUrl = products.get(position).getProductPublicityImg();//取宣传图
                    }

                    ImageLoader2.loadImageWithRadius(context, imageUrl, R.drawable.place_holder_store_113_86, ((ViewHolder) holder).ivInsurance, DensityUtils.dpToPx(context, 3));

                    // "0" hides the badge, and "1", "2" and "3" load the hot, recommend and
                    // coming-soon icons. A null tag or any other value hides the badge too.
                    String tag = products.get(position).getProductTag();
                    ((ViewHolder) holder).ivTag.setVisibility(View.GONE);
                    // The badge is hidden before these checks, so a recycled row that showed a
                    // badge does not keep it for a product without one.
                    if (tag != null) {
                        if ("0".equals(tag))
                            ((ViewHolder) holder).ivTag.setVisibility(View.GONE);
                        else {
                            ((ViewHolder) holder).ivTag.setVisibility(View.VISIBLE);
                            switch (tag) {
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
                    break;
            }
            ((ViewHolder) holder).tvInsuranceTitle.setText(products.get(position).getProductName());
            ((ViewHolder) holder).tvInsuranceDetail.setText(products.get(position).getProductDesc());
            ((ViewHolder) holder).tvInsurancePrice.setText(products.get(position).getDefaultCoverage());
            ((ViewHolder) holder).tvInsuranceSaleNum.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Unlike ServeAdapter there is no null check, so the list passed to the constructor must
        // not be null.
        return products.size();
    }

    /**
     * Static, so it holds no reference to the adapter. ButterKnife.bind in its constructor fills
     * the annotated fields through the matching _ViewBinding class.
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The view passed is the clicked row root, and position is its adapter position at bind time.
     */
    public interface StoreItemClickListener {

        void onItemClick(View view, int position);
    }

}
