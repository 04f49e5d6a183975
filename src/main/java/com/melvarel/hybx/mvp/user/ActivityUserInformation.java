/*
 * Shows another user's profile and lets the viewer follow or unfollow them. initData reads the
 * GoodsDetailParams extra, finds the views, wires the fans, follows and follow-button taps to
 * onClick, and starts loadUser. showUser fills the views and sets followed, which follow() reads
 * to choose between following and unfollowing. After a successful change the profile is loaded
 * again, so the counts and the button text come from the server and are not changed locally. Each
 * request is added to subscriptions.
 */
package com.melvarel.hybx.mvp.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.EntityUser;
import com.melvarel.hybx.data.module.ModuleUser;
import com.melvarel.hybx.data.module.ModuleUserFans;
import com.melvarel.hybx.mvp.user.fans.ActivityUserFans;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;

import java.util.HashMap;

import rx.Observer;

/**
 * A user's profile, opened by a tap on a user's name or avatar (arguments.userId): name, city,
 * introduction, fans and follow counts, and a button to follow or unfollow the user.
 */
public class ActivityUserInformation extends BaseBarActivity implements View.OnClickListener {

    private GoodsDetailParams arguments;
    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvIntro;
    private TextView tvFans;
    private TextView tvAttention;
    private TextView tvFollow;
    /**
     * Set only by showUser, from isAttention "1"; until the first load succeeds it stays false, so
     * a tap on the button before then sends a follow request.
     */
    private boolean followed;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_user_information);
    }

    @Override
    protected void initData() {
        // The extra must be present, because loadUser and follow read arguments.userId without a
        // null check.
        arguments = (GoodsDetailParams) getIntent().getSerializableExtra(RouteKeys.routeActivityUserInformation);
        ivAvatar = (ImageView) findViewById(R.id.iv_avatar_user_information);
        tvName = (TextView) findViewById(R.id.tv_name_user_information);
        tvIntro = (TextView) findViewById(R.id.tv_intro_user_information);
        tvFans = (TextView) findViewById(R.id.tv_fans_user_information);
        tvAttention = (TextView) findViewById(R.id.tv_attention_user_information);
        tvFollow = (TextView) findViewById(R.id.tv_follow_user_information);
        tvFans.setOnClickListener(this);
        tvAttention.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        // The load starts only after the views are found, since showUser writes to them.
        loadUser();
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("个人主页");
    }

    /** The viewer's token goes as userId, the profile's user as toUserId. */
    private void loadUser() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getToken());
        params.put("toUserId", arguments.userId);
        subscriptions.add(DataRepository.getInstance().fetchUser(params).subscribe(new Observer<ModuleUser>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showToast("加载失败");
            }

            @Override
            public void onNext(ModuleUser module) {
                // A code other than 10000 shows the server's message and leaves the views as the
                // layout set them.
                if (module.getCode() == 10000) {
                    showUser(module.getCenterUserDto());
                } else {
                    showToast(module.getMessage());
                }
            }
        }));
    }

    private void showUser(EntityUser user) {
        ImageLoader2.loadAvatar(this, user.getUserImage(), ivAvatar);
        tvName.setText(user.getUserName());
        tvIntro.setText(user.getPersonIntroduce());
        tvFans.setText("粉丝 " + user.getFansCount());
        tvAttention.setText("关注 " + user.getAttentionCount());
        // Any isAttention other than "1", null included, counts as not followed; equals is called
        // on the literal, so a null value does not throw.
        followed = "1".equals(user.getIsAttention());
        tvFollow.setText(followed ? "取消关注" : "+关注");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_follow_user_information:
                follow();
                break;
            case R.id.tv_fans_user_information:
                openFans("1", "粉丝");
                break;
            case R.id.tv_attention_user_information:
                openFans("0", "关注");
                break;
        }
    }

    /** Follows the user, or unfollows when already followed; logged-out users go to login. */
    private void follow() {
        if (!UserManager.getInstance().isLoggedIn()) {
            Navigator.openLogin(this);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getToken());
        params.put("toUserId", arguments.userId);
        // The flag asks for the opposite of the current state: followed sends "0", not followed
        // sends "1".
        params.put("isAttention", followed ? "0" : "1");
        subscriptions.add(DataRepository.getInstance().fetchUserFansFromHash(params).subscribe(new Observer<ModuleUserFans>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showToast("操作失败");
            }

            @Override
            public void onNext(ModuleUserFans result) {
                // The server's message is shown on success and failure alike; only code 10000
                // reloads the profile, which updates followed, the button text and the counts.
                showToast(result.getMessage());
                if (result.getCode() == 10000) {
                    loadUser();
                }
            }
        }));
    }

    /** The fans ("1") or follows ("0") of this user, as the mine tab opens the list. */
    private void openFans(String interactive, String title) {
        GoodsDetailParams params = new GoodsDetailParams();
        // The fields are filled as the call sites pass them: token gets the profile's user id,
        // userId gets the "1" or "0" list flag, and type gets the title text.
        params.token = arguments.userId;
        params.userId = interactive;
        params.type = title;
        Bundle bundle = new Bundle();
        bundle.putSerializable(RouteKeys.routeActivityUserFans, params);
        Navigator.startActivityWithExtras(this, ActivityUserFans.class, bundle);
    }
}
