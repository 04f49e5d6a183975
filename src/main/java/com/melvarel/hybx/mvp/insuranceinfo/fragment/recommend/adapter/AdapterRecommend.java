/*
 * Shows headline news items in a RecyclerView, one row per item with an image, a title and a read
 * count. onCreateViewHolder inflates a row and makes the adapter its click listener.
 * onBindViewHolder stores the row's position in the view's tag, and onClick reads that tag back to
 * pass the position to the listener given to setOnItemClickListener. The items list is kept by
 * reference, so changes its owner makes show up on the next bind once the adapter is notified.
 */
package com.melvarel.hybx.mvp.insuranceinfo.fragment.recommend.adapter;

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
import com.melvarel.hybx.data.module.ModuleHeadlinesNews;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.List;

public class AdapterRecommend extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<ModuleHeadlinesNews.DataBean> items;

    private OnItemClickListener itemClickListener;
    private LayoutInflater inflater;

    public AdapterRecommend(Context context, List<ModuleHeadlinesNews.DataBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_insurance_info, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // The tag is set again on every bind, so a recycled row that moves to another position
            // reports its new position when clicked.
            holder.itemView.setTag(position);
            String imageUrl = "";
            String originImageUrl = items.get(position).getTitleImage();
            // only the first of several comma-separated images is shown
            if (originImageUrl.contains(",")) {
                // For "a.jpg,b.jpg" indexOf gives 5 and the result is "a.jpg"; a string with no
                // comma is used whole.
                imageUrl = originImageUrl.substring(0, originImageUrl.indexOf(","));
            } else {
                imageUrl = originImageUrl;
            }
            // Loads the image with corners rounded by 2 dp, converted to pixels for this screen's
            // density, and passes the drawable resource as its default image.
            ImageLoader2.loadImageWithRadius(context, imageUrl, R.drawable.place_holder_store_113_86, ((ViewHolder) holder).ivInsuranceInfo, DensityUtils.dp2px(context, 2));
            ((ViewHolder)holder).tvInsuranceInfoTitle.setText(items.get(position).getTitle());
            ((ViewHolder)holder).tvInsuranceInfoReadNum.setText(items.get(position).getReadCount() + "次阅读");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_insurance_info)
        ImageView ivInsuranceInfo;
        @BindView(R.id.tv_insurance_info_title)
        TextView tvInsuranceInfoTitle;
        @BindView(R.id.tv_insurance_info_read_num)
        TextView tvInsuranceInfoReadNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // getTag returns the Integer stored in onBindViewHolder, and the cast unboxes it to
            // the position.
            itemClickListener.onItemClick(view, (int)view.getTag());
        }
    }


    /**
     * Gets the clicked row view and the position stored on it at its last bind.
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

}
