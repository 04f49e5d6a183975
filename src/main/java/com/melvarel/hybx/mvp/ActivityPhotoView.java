/*
 * Shows one avatar image, taken from the "avatar" intent extra and sized to the screen's width and
 * height, with a placeholder while it loads. Tapping the image and pressing Back both go through
 * exit, which closes the screen with a scale-out animation instead of the default transition.
 */
package com.melvarel.hybx.mvp;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.ImageLoader2;

/**
 * 头像预览页
 */

public class ActivityPhotoView extends BaseBarActivity {

    @BindView(R.id.iv_image)
    ImageView ivImage;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_photo_view);
    }

    @Override
    protected void initViews() {
        setTitleBarVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String avatar_url = intent.getStringExtra("avatar");
        int widthPixels = DensityUtils.getScreenWidth(this);
        int heightPixels = DensityUtils.getScreenHeight(this);
        ImageLoader2.loadImageSized(avatar_url, widthPixels, heightPixels, R.drawable.pic_holder_1_1, ivImage);
    }

    @OnClick(R.id.iv_image)
    public void image() {
        exit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so it gets exit's animation; other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        finish();
        // Called right after finish so the animation applies to this closing screen. 0 means the
        // screen underneath gets no enter animation.
        overridePendingTransition(0, R.anim.anim_out_scale);
    }
}
