/*
 * Feeds the coverage entries of an order detail into a list view, each row showing a content text
 * and a coverage text. The row count is capped at five unless showAll is set, so a collapsed list
 * shows only the first five entries. Row views are recycled through a holder kept in the view's
 * tag.
 */
package com.melvarel.hybx.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleMallOrderDetail;

import java.util.List;

public class CoverageAdapter extends BaseAdapter {
    private List<ModuleMallOrderDetail.DataBean.CoverageListBean> coverages;
    private boolean showAll;
    private final LayoutInflater inflater;

    public CoverageAdapter(Activity activity, List<ModuleMallOrderDetail.DataBean.CoverageListBean> coverages, boolean showAll) {
        this.coverages = coverages;
        this.showAll = showAll;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // With 8 entries and showAll false the count stays 5; with 8 entries and showAll true it
        // is 8; with 3 entries it is 3 whatever showAll is.
        int count = 5;
        if (coverages.size() <= 5) {
            count = coverages.size();
        } else if (coverages.size() > 5 && showAll) {
            count = coverages.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return coverages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CoverageViewHolder holder = null;
        // A new row view is inflated and its two text views are cached in a holder stored as the
        // tag. A recycled view hands back that holder, so both branches leave holder set before
        // the texts are filled.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_detail_range, parent, false);
            holder = new CoverageViewHolder();
            holder.content = (TextView) convertView.findViewById(R.id.tv_range_content);
            holder.coverage = (TextView) convertView.findViewById(R.id.tv_range_coverage);
            convertView.setTag(holder);
        } else {
            holder = (CoverageViewHolder) convertView.getTag();
        }
        ModuleMallOrderDetail.DataBean.CoverageListBean coverageListBean = coverages.get(position);
        holder.content.setText(coverageListBean.getContent());
        holder.coverage.setText(coverageListBean.getCoverage());
        return convertView;
    }

    class CoverageViewHolder {
        TextView content;
        TextView coverage;
    }
}
