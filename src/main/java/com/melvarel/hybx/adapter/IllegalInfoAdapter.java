/*
 * Fills one RecyclerView row per IllegalInfosBean: convert looks up five TextViews in the row's
 * ViewHolder and writes the bean's time, address, trimmed content, score and price into them, one
 * field per view.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleIllegalCar;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;

import java.util.List;

/**
 * detail:违章详情
 */
public class IllegalInfoAdapter extends BaseRecyclerAdapter<ModuleIllegalCar.IllegalInfosBean> {
    public IllegalInfoAdapter(Context context, int layoutResId, List<ModuleIllegalCar.IllegalInfosBean> data) {
        super(context, layoutResId, data);
    }

    /**
     * The row's content depends only on item; position is not used.
     */
    @Override
    public void convert(ViewHolder holder, ModuleIllegalCar.IllegalInfosBean item, int position) {
        TextView tvTimeIllegal = (TextView)holder.getView(R.id.tv_time_illegal);
        TextView tvPlaceIllegal = (TextView)holder.getView(R.id.tv_place_illegal);
        TextView tvInfoIllegal = (TextView)holder.getView(R.id.tv_info_illegal);
        TextView tvMarkIllegal = (TextView)holder.getView(R.id.tv_mark_illegal);
        TextView tvFineIllegal = (TextView)holder.getView(R.id.tv_fine_illegal);

        tvTimeIllegal.setText(item.getTime());
        tvPlaceIllegal.setText(item.getAddress());
        // trim removes surrounding whitespace from the content text, so getContent must not return
        // null here or trim throws NullPointerException.
        tvInfoIllegal.setText(item.getContent().trim());
        tvMarkIllegal.setText(item.getScore());
        tvFineIllegal.setText(item.getPrice());
        
    }
}
