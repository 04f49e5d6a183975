/*
 * Shows a list of proposal products in a RecyclerView, one row each with a logo image and a name.
 * When enabled, rows whose item is selected get a larger logo. Every row view shares this adapter
 * as its click listener. onBindViewHolder stores the row's position in the view tag, and onClick
 * reads that tag back and passes it to the OnItemClickListener. The caller's list is kept by
 * reference, so changes to it show up at the next bind or count.
 */
package com.melvarel.hybx.mvp.mainactivity.appraisal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

public class AdapterAdvice extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener listener = null;
    private List<BeanEvaluateResultNew.DataBean.ProposalProductListBean> proposalProducts;
    /**
     * Stays false unless the three-argument constructor is used; while false, logo sizes are left
     * as the layout defines them.
     */
    private boolean resizeOnSelect = false;

    public AdapterAdvice(Context context, List<BeanEvaluateResultNew.DataBean.ProposalProductListBean> proposalProducts) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.proposalProducts = proposalProducts;
    }

    public AdapterAdvice(Context context, List<BeanEvaluateResultNew.DataBean.ProposalProductListBean> proposalProducts, boolean resize) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.proposalProducts = proposalProducts;
        this.resizeOnSelect = resize;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer stored in onBindViewHolder. This assumes setOnItemClickListener
        // was called before the first click.
        listener.onItemClick(v, (Integer) v.getTag());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_insure_result_advice_head, parent, false);
        // One adapter instance handles clicks for every row; the position comes from the tag, not
        // from the holder.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // The tag is set on every bind, so a recycled row always reports the position it now
            // shows rather than the one it showed before.
            holder.itemView.setTag(position);
            Log.i("TAG", "onBindViewHolder: ===>advice");
            // Both branches set a size because recycled rows keep their old layout params. Without
            // the else branch, a row reused from a selected item would stay at 70 dp.
            if (resizeOnSelect) {
                if (proposalProducts.get(position).isSelect()) {//如果此条目被选择
                    //重置ImageView的宽度和高度
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ((MyViewHolder) holder).ivAdvice.getLayoutParams(); //获取当前控件的布局对象
                    // The cast needs ivAdvice's parent to be a LinearLayout. A selected item gets
                    // a 70 dp square logo.
                    linearParams.height = DensityUtils.dpToPx(context, 70);
                    linearParams.width = DensityUtils.dpToPx(context, 70);
                    ((MyViewHolder) holder).ivAdvice.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                } else {
                    //重置ImageView的宽度和高度
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ((MyViewHolder) holder).ivAdvice.getLayoutParams(); //获取当前控件的布局对象
                    // An unselected item gets a 60 dp square, 10 dp smaller than a selected one.
                    linearParams.height = DensityUtils.dpToPx(context, 60);
                    linearParams.width = DensityUtils.dpToPx(context, 60);
                    ((MyViewHolder) holder).ivAdvice.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                }
            }
            // Hands the item's logo image value, a placeholder drawable and the target ImageView
            // to ImageLoader2.
            ImageLoader2.loadImage(context, proposalProducts.get(position).getProposalLogoImage(), R.drawable.pic_holder_1_1, ((MyViewHolder) holder).ivAdvice);
            ((MyViewHolder) holder).tvName.setText(proposalProducts.get(position).getIpName());

        }
    }


    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return proposalProducts.size();
    }


    /**
     * Holds the logo and name views, which ButterKnife fills from the inflated row when the holder
     * is built.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_advice)
        ImageView ivAdvice;
        @BindView(R.id.tv_insure_advice_head)
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row view and the position read from its tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
