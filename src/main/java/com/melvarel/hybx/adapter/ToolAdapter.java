/*
 * Binds a tool entry to a row with an icon, a name and a description, read directly from the
 * entry's public fields.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleUseTool;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;

import java.util.List;

/**
 * 保险工具适配器
 */
public class ToolAdapter extends BaseRecyclerAdapter<ModuleUseTool> {

    public ToolAdapter(Context context, int layoutId, List<ModuleUseTool> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ModuleUseTool item, final int position) {

        ImageView imageUseTool = (ImageView) holder.getView(R.id.image_use_tool);
        TextView tvItemUseTool = (TextView) holder.getView(R.id.tv_item_use_tool);
        TextView tvDesUseTool = (TextView) holder.getView(R.id.tv_des_use_tool);

        // icon is a drawable resource id applied as the background, not as the image source, so it
        // stretches to the view's bounds.
        imageUseTool.setBackgroundResource(item.icon);
        tvItemUseTool.setText(item.item);
        tvDesUseTool.setText(item.des);

    }
}
