/*
 * Binds a list of news beans to RecyclerView rows, and gives only the row at position 3 a separate
 * layout through view type 100. Every row's root view uses the adapter itself as its click
 * listener. onBindViewHolder stores the row position as the view's tag, and onClick reads it back
 * and passes it to the optional ServeItemClickListener. A title image string may hold several
 * comma-separated URLs, and only the first is loaded.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabserve.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleHeadlinesNews;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.List;

/**
 * Description:    服务Adapter
 */

public class ServeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;

    private List<ModuleHeadlinesNews.DataBean> beans;

    /**
     * Stays null until setListener is called, and clicks are ignored while it is null.
     */
    private ServeItemClickListener listener;

    public void setListener(ServeItemClickListener listener) {
        this.listener = listener;
    }

    public ServeAdapter(Context context, List<ModuleHeadlinesNews.DataBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ServeViewHolder viewHolder = null;
        // Type 100 comes only from getItemViewType for position 3. Both branches build the same
        // holder, so both layouts must contain the three ids it looks up.
        if (viewType == 100) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_serve_type_one, parent, false);
            view.setOnClickListener(this);
            viewHolder = new ServeViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_serve, parent, false);
            view.setOnClickListener(this);
            viewHolder = new ServeViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ModuleHeadlinesNews.DataBean dataBean = beans.get(position);
        ((ServeViewHolder) holder).title.setText(dataBean.getTitle());
        ((ServeViewHolder) holder).readCount.setText(dataBean.getReadCount() + "次阅读");

        // For "a.jpg,b.jpg" the split gives two parts and "a.jpg" is loaded. A single URL gives
        // one part, so the whole string is loaded as it is.
        String[] loadPic = dataBean.getTitleImage().split(",");
        if (loadPic.length > 1) {
            ImageLoader2.loadImageWithRadius(context, loadPic[0], R.drawable.pic_holder_1_1, ((ServeViewHolder) holder).image, DensityUtils.dpToPx(context, 3));
        } else {
            ImageLoader2.loadImageWithRadius(context, dataBean.getTitleImage(), R.drawable.pic_holder_1_1, ((ServeViewHolder) holder).image, DensityUtils.dpToPx(context, 3));
        }
        // This is set again on every bind, so a recycled view reports the position it shows now
        // when onClick reads it.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The cast relies on the Integer tag set in onBindViewHolder, which runs before a row
            // can be clicked.
            listener.onItemClick(view, (int) view.getTag());
        }
    }

    class ServeViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        TextView readCount;

        ImageView image;

        public ServeViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_item_serve_title);
            readCount = (TextView) itemView.findViewById(R.id.tv_item_serve_read);
            image = (ImageView) itemView.findViewById(R.id.iv_item_serve_pic);
        }
    }

    public interface ServeItemClickListener {

        void onItemClick(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the fourth row gets type 100. The default type from super is 0 for every other row,
        // which picks the plain layout.
        if (position == 3) {
            return 100;
        }
        return super.getItemViewType(position);
    }
}
