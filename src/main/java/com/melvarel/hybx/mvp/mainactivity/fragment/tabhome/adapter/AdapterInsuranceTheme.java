/*
 * Shows a RecyclerView list of home insurance topics, one row per item, each with a background
 * image and a title. onCreateViewHolder inflates the row layout, and the ViewHolder binds its
 * views through ButterKnife. onBindViewHolder fills those views from the item at that position and
 * wires a row click to the optional listener.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabhome.adapter;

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
import com.melvarel.hybx.data.bean.home.BeanHome;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.List;

/**
 * 首页险种列表
 */

public class AdapterInsuranceTheme extends RecyclerView.Adapter{

    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener listener = null;
    /**
     * Holds the caller's list itself; getItemCount and onBindViewHolder read it directly, so it
     * must not be null.
     */
    private List<? extends BeanHome.DataBean.TopicListBean> items;

    public AdapterInsuranceTheme (Context context, List<? extends BeanHome.DataBean.TopicListBean> items){
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener (OnItemClickListener listener){

        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_insurance_theme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder){
            ImageLoader2.loadImage(context, items.get(position).getImgUrl(), R.drawable.pic_holder_1_1, ((ViewHolder) viewHolder).ivInsuranceThemeBg);
            ((ViewHolder) viewHolder).tvThemeTitle.setText(items.get(position).getTopicName());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so a listener set after binding still
                    // receives clicks; the position passed is the one captured when this row was
                    // bound.
                    if (listener != null){
                        listener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The fields are package-visible so the generated ViewBinding class can assign and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_theme_title) TextView tvThemeTitle;
        @BindView(R.id.iv_insurance_theme_bg) ImageView ivInsuranceThemeBg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
