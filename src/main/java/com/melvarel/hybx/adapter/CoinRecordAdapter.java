/*
 * Fills each coin record row with the task name plus a signed amount, and the day the record was
 * created. The base adapter supplies the holder and calls convert for each bound row.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleCoinRecord;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.hybx_lib.util.DateUtils;

import java.util.List;

/**
 * 金币记录页适配器
 */

public class CoinRecordAdapter extends BaseRecyclerAdapter<ModuleCoinRecord.DataBean> {


    public CoinRecordAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    /* 填充单个view */
    @Override
    public void convert(ViewHolder holder, ModuleCoinRecord.DataBean data, int position) {

        TextView tvChange = (TextView) holder.getView(R.id.tv_mission_item_activity_goldRecord);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date_activity_goldRecord);
        // Only the string "1" marks a gain; any other value gets a minus sign, so task "T" with
        // amount 5 reads "T +5" or "T -5".
        if (data.getIsPlus().equals("1")) {
            tvChange.setText(data.getTaskName() + " +" + data.getLsJbsl());
        } else {
            tvChange.setText(data.getTaskName() + " -" + data.getLsJbsl());
        }
        // Parses the full timestamp pattern and reformats it as date only, so the time part is
        // dropped.
        tvDate.setText(DateUtils.formatDate(DateUtils.parseDate(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));

    }

}
