/*
 * Fills each row of the user's collection list with title, content and creation time. Title and
 * content pass through ValidateUtils.format first. The time is parsed with the full "yyyy-MM-dd
 * HH:mm:ss" pattern and shown as month-day and hour-minute only, so the year and the seconds are
 * dropped.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleHomePageCollect;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.hybx_lib.util.DateUtils;
import com.melvarel.hybx.utils.ValidateUtils;

import java.util.List;

/**
 * 我的收藏适配器
 */

public class HomePageCollectAdapter extends BaseRecyclerAdapter<ModuleHomePageCollect.DataBean> {
    public HomePageCollectAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    /* 填充单个view */
    @Override
    public void convert(ViewHolder holder, ModuleHomePageCollect.DataBean data, int position) {

        TextView tv_title = (TextView) holder.getView(R.id.tv_title_item_home_page_collect);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content_item_home_page_collect);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time_item_home_page_collect);

        tv_title.setText(ValidateUtils.format(data.getTitle()));
        tv_content.setText(ValidateUtils.format(data.getContent()));
        tv_time.setText(DateUtils.formatDate(DateUtils.parseDate(data.getCreateDate(), "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm"));
    }

}
