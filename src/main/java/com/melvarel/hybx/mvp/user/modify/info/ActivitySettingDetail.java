/*
 * Fills the profile detail screen from the user cached in UserManager, with no request; everything
 * is set in initViews, and initData does nothing.
 */
package com.melvarel.hybx.mvp.user.modify.info;

import android.widget.ImageView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.module.EntityUser;
import com.melvarel.hybx.utils.ImageLoader2;

/**
 * Profile details of the logged-in user, opened from the user summary row of the settings screen:
 * avatar, name, introduction, city and phone.
 */
public class ActivitySettingDetail extends BaseBarActivity {
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_setting_detail);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("个人资料");
        ImageView avatar = (ImageView) findViewById(R.id.iv_avatar_setting_detail);
        TextView tvName = (TextView) findViewById(R.id.tv_name_setting_detail);
        TextView tvDes = (TextView) findViewById(R.id.tv_des_setting_detail);
        TextView tvCity = (TextView) findViewById(R.id.tv_city_setting_detail);
        TextView tvPhone = (TextView) findViewById(R.id.tv_phone_setting_detail);
        EntityUser user = UserManager.getInstance().getUser();
        // With no cached user, every view keeps its layout content.
        if (user != null) {
            ImageLoader2.loadAvatar(this, user.getUserImage(), avatar);
            tvName.setText(user.getUserName());
            tvDes.setText(user.getPersonIntroduce());
            tvCity.setText(user.getCity());
            String phone = user.getPhone();
            // A null phone, or one shorter than 11 characters, leaves the phone view as the layout
            // set it; "12345678901" shows as "123****8901", and characters past the eleventh are
            // dropped.
            if (phone != null && phone.length() >= 11) {
                tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
            }
        }
    }
}
