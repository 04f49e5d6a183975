/*
 * Backs a home-page list of question rows from a list of answer beans and always reports exactly
 * three rows. getView inflates the row layout only when no recycled view is passed, caches its
 * four text views in an AskViewHolder stored as the view's tag, and rebinds them from the bean at
 * the given position on every call.
 */
package com.melvarel.hybx.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;

import java.util.List;

/**
 * 首页问答适配器
 */

public class AskAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<ModuleBarWatchAnswer.DataBean> items;

    public AskAdapter(Activity activity, List<ModuleBarWatchAnswer.DataBean> item) {
        items = item;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // Fixed at three whatever the list size, so the list passed in must hold at least three
        // beans or getItem and getView index past its end.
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
        AskViewHolder viewHolder;
        // A recycled row already carries its holder as the tag, so inflating and the findViewById
        // lookups happen once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_ask, parent, false);
            viewHolder = new AskViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_home_ask_title);
            viewHolder.tagView = (TextView) convertView.findViewById(R.id.tv_home_ask_tag);
            viewHolder.browseCountView = (TextView) convertView.findViewById(R.id.tv_home_ask_browse_num);
            viewHolder.answerCountView = (TextView) convertView.findViewById(R.id.tv_home_ask_answer_num);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AskViewHolder) convertView.getTag();
        }
        ModuleBarWatchAnswer.DataBean data = items.get(position);
        viewHolder.titleView.setText(data.getTitle());
        // Several source names arrive joined by commas and are shown space-separated, e.g. "a,b"
        // becomes "a b".
        viewHolder.tagView.setText(data.getSourceName().replace(",", " "));
        viewHolder.browseCountView.setText("浏览"+data.getReadCount());
        viewHolder.answerCountView.setText("回答"+data.getCommentCount());
        return convertView;
    }

    /**
     * Per-row cache of the four text views, kept as the row view's tag.
     */
    class AskViewHolder {
        TextView titleView;
        TextView tagView;
        TextView browseCountView;
        TextView answerCountView;
    }
}
