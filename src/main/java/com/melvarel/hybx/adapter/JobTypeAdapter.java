/*
 * Shows occupation categories in a RecyclerView, each row holding a title and an expandable list
 * of subgroups with their occupations. bindHolder gives each row a JobTypeExpandableAdapter over
 * its category's subgroups and wires two listeners that report through RxBus. Picking an
 * occupation posts event 146 with the chosen item. Expanding a subgroup whose occupation list is
 * empty posts event 147 with a text notice. Subscribers on RxBus handle both events.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleJobSelect;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.core.RxBus;
import com.melvarel.hybx.mvp.mall.customView.CustomExpandableListView;

import java.util.List;

/**
 * 职业类别列表适配器
 */
public class JobTypeAdapter extends RecyclerView.Adapter {

    /**
     * These categories back the rows, and their count is what getItemCount returns.
     */
    private List<ModuleJobSelect.TotalJobType> jobTypes;
    private Context context;
    private JobTypeExpandableAdapter adapter;

    /**
     * The cast holds because createHolder, the only place holders are made, always returns a
     * JobTypeViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((JobTypeViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    public JobTypeAdapter(List<ModuleJobSelect.TotalJobType> jobTypes, Context context) {
        this.jobTypes = jobTypes;
        this.context = context;
    }

    public JobTypeViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jobtype_select, parent, false);
        return new JobTypeViewHolder(view);
    }

    public void bindHolder(final JobTypeViewHolder holder, final int position) {
        // Only a category with at least one subgroup gets a new adapter. With a null or empty
        // list, the holder's list view has its adapter cleared. The field keeps only the adapter
        // of the most recently bound row.
        if (jobTypes.get(position) != null && jobTypes.get(position).getOcDTO() != null && jobTypes.get(position).getOcDTO().size() > 0) {
            adapter = new JobTypeExpandableAdapter(context, jobTypes.get(position).getOcDTO());//分项适配器
            holder.listView.setAdapter(adapter);//设置适配器
        } else {
            holder.listView.setAdapter((ExpandableListAdapter) null);
        }
        holder.titleView.setText(jobTypes.get(position).getOccupation());
        //适配器的点击事件
        holder.listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Finds the picked occupation by category, subgroup and child position, then posts
                // it. Returning true marks the click as handled.
                ModuleJobSelect.TotalJobType.JobTypeList.JobTypeDetailList jobTypeDetailList = jobTypes.get(position).getOcDTO().get(groupPosition).getJobtypePOJOList().get(childPosition);
                RxBus.getInstance().post(new EventMessage(146, jobTypeDetailList));
                return true;
            }
        });
        holder.listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {  //展开的分组没有职业时提示不可投保
            @Override
            public void onGroupExpand(int groupPosition) {
                List<ModuleJobSelect.TotalJobType.JobTypeList.JobTypeDetailList> jobtypePOJOList = jobTypes.get(position).getOcDTO().get(groupPosition)
                        .getJobtypePOJOList();
                // A null list posts nothing; only a list that exists but is empty triggers the
                // notice.
                if (jobtypePOJOList != null && jobtypePOJOList.size() == 0) {
                    RxBus.getInstance().post(new EventMessage(147, "您的职业不在此险种可保范围内"));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return jobTypes.size();
    }

    /**
     * Holds the title view and the expandable list view, each looked up once per inflated row.
     */
    class JobTypeViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        CustomExpandableListView listView;

        public JobTypeViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_jobtitle);
            listView = (CustomExpandableListView) itemView.findViewById(R.id.expandablelistview);
        }
    }
}
