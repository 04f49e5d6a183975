/*
 * Lists recommended products, one card each with a publicity image, name, default coverage and
 * description. The image height is scaled to the screen width. Each card's view shares this
 * adapter as its click listener. onBindViewHolder tags the view with its position, and onClick
 * forwards that position to an optional OnItemClickListener. The product list passed in is stored
 * as given and sizes every count and bind.
 */
package com.melvarel.hybx.mvp.mainactivity.appraisal.adapter;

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
import com.melvarel.hybx.data.bean.BeanEvaluateResultNew;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.List;

public class AdapterRecommend extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<BeanEvaluateResultNew.DataBean.ProposalProductListBean.ProductListBean> products;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Optional. Clicks are ignored until setOnItemClickListener supplies one.
     */
    private OnItemClickListener listener = null;

    public AdapterRecommend(Context context, List<BeanEvaluateResultNew.DataBean.ProposalProductListBean.ProductListBean> products) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.products = products;
    }

    @Override
    public void onClick(View view) {
        // The tag holds the boxed position from onBindViewHolder, and the cast to int unboxes it.
        if (listener != null)
            listener.onItemClick(view, (int) view.getTag());

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A static holder, so it keeps no reference to the adapter; its four views are filled by
     * ButterKnife.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_insure_advice)
        ImageView imageView;
        @BindView(R.id.tv_insure_advice_name)
        TextView tvName;
        @BindView(R.id.tv_insure_advice_price)
        TextView tvPrice;
        @BindView(R.id.tv_insure_advice_desc)
        TextView tvDesc;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    public MyViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_insure_advice, parent, false);
        // One adapter instance listens to all cards; which card was tapped comes from the view
        // tag.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped when the list is empty. createHolder only ever builds MyViewHolder,
        // so the instanceof test passes for holders from this adapter.
        if (holder instanceof MyViewHolder && products.size() > 0) {
            // The tag is reset on each bind so a recycled card reports its current position.
            holder.itemView.setTag(position);
            //重置ImageView的高度
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ((MyViewHolder) holder).imageView.getLayoutParams(); //获取当前控件的布局对象
            // Height is the screen width minus 20 dp, scaled by 332/750. Multiplying before
            // dividing keeps integer precision. For example, a 1080 px screen where 20 dp is 60 px
            // gives (1080 − 60) × 332 / 750 = 451 px. The cast requires the image's parent to be a
            // LinearLayout.
            linearParams.height = (DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 20)) * 332 / 750;
            ((MyViewHolder) holder).imageView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
            // Passes the image value, a placeholder drawable, the target view and a corner radius
            // of 5 dp in pixels to ImageLoader2.
            ImageLoader2.loadImageWithRadius(context,products.get(position).getProductPublicityImg(),R.drawable.place_holder_store_750_337,((MyViewHolder) holder).imageView, DensityUtils.dpToPx(context,5));
            ((MyViewHolder) holder).tvName.setText(products.get(position).getProductName());
            ((MyViewHolder) holder).tvPrice.setText(products.get(position).getDefaultCoverage());
            ((MyViewHolder) holder).tvDesc.setText(products.get(position).getProductDesc());

        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return products.size();
    }

    /**
     * Receives the tapped card view and its bound position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
