/*
 * Binds each fan entry to a row with an avatar, a name and a follow toggle. The toggle's text and
 * style come from the entry's isAttention value. A tap asks the presenter to build follow
 * parameters from the current user token, the fan's id and the opposite state, then sends them
 * with followUser. setPresenter must be called before any toggle is tapped, because the click
 * handler uses the presenter field directly.
 */
package com.melvarel.hybx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.module.ModuleUserFans;
import com.melvarel.hybx.hybx_lib.core.BaseRecyclerAdapter;
import com.melvarel.hybx.hybx_lib.core.ViewHolder;
import com.melvarel.hybx.mvp.user.fans.FansPresenter;
import com.melvarel.hybx.utils.ImageLoader2;

import java.util.HashMap;
import java.util.List;

/**
 * 用户粉丝适配器
 */
public class FansAdapter extends BaseRecyclerAdapter<ModuleUserFans.DataBean> {

    public void setPresenter(FansPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Receives the follow requests from the row buttons and is null until setPresenter runs.
     */
    private FansPresenter presenter;

    public FansAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ModuleUserFans.DataBean user, int position) {
        ImageView avatar = (ImageView) holder.getView(R.id.avatar_image_view);
        TextView userName = (TextView) holder.getView(R.id.tv_name_user_fans);
        final TextView statusTextView = (TextView) holder.getView(R.id.tv_status_user_fans);

        ImageLoader2.loadAvatar(context, user.getUserImage(), avatar);
        userName.setText(user.getUserName());

        final String targetState;
        // equals is called on isAttention itself, so the value must be non-null. Any value other
        // than "1" is shown as not followed.
        String isAttention = user.getIsAttention();
        if (isAttention.equals("1")) { // isAttention为"1"表示已关注, 取消关注时 targetState=="0"
            targetState = "0";

            statusTextView.setText("取消关注");
            statusTextView.setTextColor(Color.WHITE);
            statusTextView.setBackgroundResource(R.drawable.shape_rec_primary_solid);
        } else {
            targetState = "1";

            statusTextView.setText("+关注");
            statusTextView.setTextColor(context.getResources().getColor(R.color.minor));
            statusTextView.setBackgroundResource(R.drawable.shape_rec_round_primary);
        }

        statusTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding "" turns the user id into a string for the parameter map, and targetState
                // is captured from this bind.
                HashMap<String, String> params = presenter.buildFollowParams(UserManager.getInstance().getToken(), user.getUserId() + "",
                        targetState);
                presenter.followUser(params);
            }
        });

    }
}
