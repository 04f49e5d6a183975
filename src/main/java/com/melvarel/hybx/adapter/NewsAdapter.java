/*
 * Backs the home list of recommended articles and always reports three rows. Row 0 is a featured
 * entry with title, read count and a picture; when titleImage holds several comma-separated URLs
 * only the first is loaded. Every other row shows only the title next to a fixed icon set to a
 * fixed pixel size, and the read-count text is hidden.
 */
package com.melvarel.hybx.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleHeadlinesNews;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.List;

/**
 * 推荐好文适配器
 */

public class NewsAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<ModuleHeadlinesNews.DataBean> items;
    private Activity activity;

    public NewsAdapter(Activity activity, List<ModuleHeadlinesNews.DataBean> item) {
        items = item;
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Fixed at three, so the list must hold at least three beans or getItem and getView index
        // past its end.
        return 3;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // Inflate and tag a holder only for a new row view; a recycled one gives back its holder
        // through getTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_recommend, parent, false);
            holder = new ItemHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_home_news_title);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_home_news_browse_num);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_home_news);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        ModuleHeadlinesNews.DataBean data = items.get(position);
        // Only the first position gets the featured look; every later position takes the compact
        // branch.
        if (position == 0) {
            holder.titleView.setText(data.getTitle());
            holder.contentView.setText("浏览" + data.getReadCount());
            String titleImage = data.getTitleImage();
            /*图片加载*/
            if (data.getTitleImage().contains(",")) {
                String[] images = titleImage.split(",");
                ImageLoader2.loadImage(activity,images[0],R.drawable.pic_holder_3_2,holder.iconView);
            }else {
                ImageLoader2.loadImage(activity,titleImage,R.drawable.pic_holder_3_2,holder.iconView);
            }
        } else {
            holder.titleView.setText(data.getTitle());
            // RelativeLayout.LayoutParams takes its width and height in pixels.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(39, 52);
            holder.iconView.setImageResource(R.drawable.icon_home_news);
            holder.iconView.setLayoutParams(layoutParams);
            // The read count is hidden for compact rows, so only the title and the icon remain.
            holder.contentView.setVisibility(View.GONE);

        }
        return convertView;
    }

}
