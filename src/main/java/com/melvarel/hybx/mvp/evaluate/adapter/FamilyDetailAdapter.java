/*
 * Shows a list of product entries in a RecyclerView, one inflated row per product, with an image,
 * title, description and coverage text. The adapter itself is the click listener of every row.
 * onBindViewHolder stores the row's position as the row view's tag, and onClick reads it back and
 * passes it to the registered OnItemClickListener. The product list is kept as passed in, not
 * copied, and a null list shows zero rows.
 */
package com.melvarel.hybx.mvp.evaluate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleSingleFamilyInfo;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.List;

/**
 * 说明：  详情适配器
 */
public class FamilyDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
  private Context context;
  /**
   * Read by position in onBindViewHolder; its size is the row count.
   */
  private List<ModuleSingleFamilyInfo.DataBean.ProposalProductNewListBean.ProductListBean> products;
  /*条目点击监听器*/
  private OnItemClickListener itemClickListener = null;
  public FamilyDetailAdapter(Context context, List<ModuleSingleFamilyInfo.DataBean.ProposalProductNewListBean.ProductListBean> products){
    this.context = context;
    this.products = products;
    Log.e("TAG", "FamilyDetailAdapter ");
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_fragment_insurance_store_type_b, parent, false);
    // A single listener instance, the adapter, serves every row; the row is identified later by
    // its tag, not by the holder.
    v.setOnClickListener(this);
    return new ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ViewHolder) {
      // Holders are recycled, so the tag is rewritten on every bind to keep it equal to the row's
      // current position, which onClick reads.
      holder.itemView.setTag(position);
      // The corner radius is 3 dp converted to pixels for this device, for example 9 px at a
      // density of 3.
      ImageLoader2.loadImageWithRadius(context, products.get(position).getFirstImage(), R.drawable.place_holder_store_113_86, ((ViewHolder) holder).ivInsurance, DensityUtils.dpToPx(context, 3));
      ((ViewHolder) holder).tvInsuranceTitle.setText(products.get(position).getProductName());
      ((ViewHolder) holder).tvInsuranceDetail.setText(products.get(position).getProductDesc());
      ((ViewHolder) holder).tvInsurancePrice.setText(products.get(position).getDefaultCoverage());
      ((ViewHolder) holder).tvInsuranceSaleNum.setVisibility(View.GONE);
    }
  }

  @Override
  public int getItemCount() {
    // Returns 0 for a null list, so onBindViewHolder is never called and products.get is not
    // reached.
    return (products == null) ? 0 : products.size();
  }

  /*设置监听器*/
  public  void setOnItemClickListener(OnItemClickListener listener) {
    // Passing null turns off item clicks, since onClick then does nothing.
    this.itemClickListener = listener;
  }

  @Override
  public void onClick(View v) {
    if (itemClickListener != null) {
      // The tag is the boxed Integer set in onBindViewHolder, so the position is the one from the
      // row's most recent bind.
      itemClickListener.onItemClick(v, (int) v.getTag());
    }
  }

  class ViewHolder extends RecyclerView.ViewHolder {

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
      // Fills the annotated fields from itemView; a missing id throws here when the holder is
      // created.
      ButterKnife.bind(this, itemView);
    }
  }
  /*自定义监听器*/
  public  interface OnItemClickListener {
    void onItemClick(View v, int position);
  }
}
