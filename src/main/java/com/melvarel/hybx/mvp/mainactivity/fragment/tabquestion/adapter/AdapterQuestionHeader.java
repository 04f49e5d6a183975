/*
 * Shows up to 16 filter tags as text items and reports a tapped tag by its index in the list.
 * onBindViewHolder writes each tag name and stores the position as the item view's tag. The single
 * click handler reads that index back and passes it to TagClickListener.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabquestion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleAskFilterTags;

import java.util.List;

public class AdapterQuestionHeader extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    private List<ModuleAskFilterTags.TagBean.TagsBean> tags;
    private TagClickListener itemClickListener = null;

    public AdapterQuestionHeader(Context context, List<ModuleAskFilterTags.TagBean.TagsBean> tags) {
        this.context = context;
        this.tags = tags;
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(TagClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_question_head, parent, false);
        // The adapter itself listens on every item view; the view tag set in onBindViewHolder
        // tells which tag was tapped.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        if (baseViewHolder instanceof ViewHolder) {
            ((ViewHolder) baseViewHolder).tvItemQuestionHead.setText(tags.get(position).getTagName());
            baseViewHolder.itemView.setTag(position);
        }
    }

    /**
     * Caps the count at 16, so 20 tags show the first 16 and 5 tags show all 5. Tags past index 15
     * are never bound.
     */
    @Override
    public int getItemCount() {
        return tags.size() < 16 ? tags.size() : 16;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set.
        if (itemClickListener != null) {
            itemClickListener.onTagClick(v, (Integer) v.getTag());
        }
    }

    public interface TagClickListener {
        void onTagClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_question_head)
        TextView tvItemQuestionHead;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
