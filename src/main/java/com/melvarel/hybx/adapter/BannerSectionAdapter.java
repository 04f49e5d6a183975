/*
 * Renders one banner section: a title, a nested list of its articles and an expand/collapse label.
 * convert copies the first showCount articles into finalList and gives that list to a new
 * BannerArticleAdapter. The label's click handler refills the same list with either all articles
 * or the first showCount again, then calls notifyDataSetChanged. Expansion state lives only in the
 * listener, so a section is collapsed again after every bind.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleInfoTopic;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.widget.DividerItemDecoration3;

import java.util.ArrayList;
import java.util.List;

public class BannerSectionAdapter extends BaseRecyclerAdapter<ModuleInfoTopic.WatchBarSubjectDtoBean.BannerListBean> {

    public BannerSectionAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ModuleInfoTopic.WatchBarSubjectDtoBean.BannerListBean bean, int position) {
        TextView title = holder.getView(R.id.tv_title_item_info_topic);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        final TextView tvExpand = holder.getView(R.id.tv_expand_item_info_topic);
        title.setText(bean.getTitle());
        final ArrayList<ModuleInfoTopic.WatchBarSubjectDtoBean.BannerListBean.BannerArticleListBean> bannerArticleList = bean.getBannerArticleList();
        ArrayList<ModuleInfoTopic.WatchBarSubjectDtoBean.BannerListBean.BannerArticleListBean> list = new ArrayList<>();
        // This is the number of rows in the collapsed state: showNumber passed through
        // Integer.valueOf, capped by the list size. With showNumber 3 and 5 articles, 3 rows show
        // collapsed and 5 show expanded.
        final Integer showCount = Math.min(Integer.valueOf(bean.getShowNumber()), bannerArticleList.size());
        for (int i = 0; i < showCount; i++) {
            list.add(bannerArticleList.get(i));
        }

        final ArrayList<ModuleInfoTopic.WatchBarSubjectDtoBean.BannerListBean.BannerArticleListBean> finalList = list;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The tag marks a RecyclerView that already has the divider, so rebinding a recycled row
        // does not stack another decoration.
        if (recyclerView.getTag(R.id.recyclerView) == null) {
            recyclerView.addItemDecoration(new DividerItemDecoration3(context.getResources().getDrawable(R.drawable.divider_common)));
            recyclerView.setTag(R.id.recyclerView, Boolean.TRUE);
        }
        // A new adapter is built on each bind over finalList, which the click handler below
        // changes in place.
        final BannerArticleAdapter adapter = new BannerArticleAdapter(context, R.layout.item_recommend_common, finalList);
        recyclerView.setAdapter(adapter);
        // Each bind starts collapsed with a fresh listener flag, so the label is reset to match.
        tvExpand.setText("展开");

        tvExpand.setOnClickListener(new View.OnClickListener() {
            // Each bind creates a new listener, so this flag starts collapsed.
            private boolean expanded = false;

            @Override
            public void onClick(View v) {
                if (expanded) {
                    // Collapsing rebuilds the first showCount entries from the full article list,
                    // keeping the original order.
                    finalList.clear();
                    for (int i = 0; i < showCount; i++) {
                        finalList.add(bannerArticleList.get(i));
                    }
                    adapter.notifyDataSetChanged();
                    expanded = false;
                    tvExpand.setText("展开");
                } else {
                    finalList.clear();
                    finalList.addAll(bannerArticleList);
                    adapter.notifyDataSetChanged();
                    tvExpand.setText("收起");
                    expanded = true;
                }
            }
        });


    }
}
