/*
 * Binds a user search result to a row that reuses the fan list's view ids. The follow status view
 * is hidden, and only the avatar and name are shown. Tapping the row root opens that user's
 * information page through Navigator, with the id passed as a string.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.module.ModuleSearchUser;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.util.List;

/**
 * 用户搜索适配器
 */
public class UserSearchAdapter extends BaseRecyclerAdapter<ModuleSearchUser.DataBean> {

    public UserSearchAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ModuleSearchUser.DataBean user, int position) {
        // The status view is hidden on every bind, because this adapter attaches no follow action
        // to it.
        View tvStatus = holder.getView(R.id.tv_status_user_fans);
        tvStatus.setVisibility(View.GONE); // 隐藏状态 TextView

        ImageView avatar = (ImageView) holder.getView(R.id.avatar_image_view);
        TextView userName = (TextView) holder.getView(R.id.tv_name_user_fans);
        userName.setText(user.getUserName());

        ImageLoader2.loadAvatar(context, user.getUserImage(), avatar);

        holder.getView(R.id.ll_root_item_user_fans).setOnClickListener(new View.OnClickListener() { // 进入用户详情
            @Override
            public void onClick(View view) {
                Navigator.openUserInformation(context, "" + user.getUserId());
            }
        });
    }
}
