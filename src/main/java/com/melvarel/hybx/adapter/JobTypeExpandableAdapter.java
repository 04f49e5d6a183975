/*
 * Backs one ExpandableListView, with occupation subgroups as the groups and their occupations as
 * the children. Counts and items come straight from groups and from each group's
 * getJobtypePOJOList, so that list must be non-null for any group the view asks about. Group rows
 * show the subgroup name with an up or down arrow; child rows show the occupation name.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleJobSelect;

import java.util.List;

/**
 * 主要进行分项职业列表的展示
 */
public class JobTypeExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;
    List<ModuleJobSelect.TotalJobType.JobTypeList> groups;


    public JobTypeExpandableAdapter(Context context, List<ModuleJobSelect.TotalJobType.JobTypeList> groups) {
        this.context = context;
        this.groups = groups;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getJobtypePOJOList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getJobtypePOJOList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: group 2 has id 2, and the third child of any group also has id
        // 2, so child ids repeat across groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not used.
        View v = inflater.inflate(R.layout.item_jobtype_select_childtype, parent, false);
        TextView textView = (TextView) v.findViewById(R.id.tv_jobtype_childtype);
        ImageView imageView = (ImageView) v.findViewById(R.id.iv_jobtype_arrow);
        textView.setText(groups.get(groupPosition).getOccupationCategory());
        // The arrow follows the expansion state that ExpandableListView passes in: up when the
        // group is open, down when it is closed.
        if (isExpanded) {
            imageView.setImageResource(R.drawable.icon_grey_up);
        } else {
            imageView.setImageResource(R.drawable.icon_grey_down);
        }
        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_jobtype_select_child, parent, false);
        TextView textView = (TextView) v.findViewById(R.id.tv_jobtype_childname);
        textView.setText(groups.get(groupPosition).getJobtypePOJOList().get(childPosition).getOccupationName());
        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, which lets the list's child click listener fire.
        return true;
    }


}
