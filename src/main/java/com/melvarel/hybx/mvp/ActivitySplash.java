/*
 * Decides at launch between a swipeable guide and a timed splash image by comparing the installed
 * version code with the one saved in UserPrefs. After an install or upgrade it saves the new
 * version and shows a four-page guide whose last page reveals a button and asks for storage
 * permission. Otherwise it either asks for that permission or starts a three-second timer that
 * opens the main screen and finishes this activity. A permission answer on either path starts the
 * same timer, stored in a field so the button can cancel it before leaving early.
 */
package com.melvarel.hybx.mvp;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.SplashPagerAdapter;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.hybx_lib.util.AppInfoUtils;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.UserPrefs;

import java.util.ArrayList;

public class ActivitySplash extends BaseActivity {

    @BindView(R.id.viewpager_splash)
    ViewPager viewpagerSplash;
    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.bt_splash)
    Button bt;
    @BindView(R.id.ll_indicator_splash)
    LinearLayout llIndicator;
    @BindView(R.id.rl_splash)
    RelativeLayout relativelayout;

    private CountDownTimer countDownTimer;

    /**
     * Captured when the instance is created; used only to read the installed version code.
     */
    private Context context = ActivitySplash.this;

    /**
     * Starts true and is only ever set to false, by a denied entry in a permission result.
     */
    private boolean permissionGranted = true;


    @Override
    protected void initViews() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

    }

    @Override
    protected void initData() {

        setTitleBarVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {

        UserPrefs.isFirstLaunch(ActivitySplash.this);


        int savedVersionCode = UserPrefs.getVersionCode();
        int installedVersionCode = AppInfoUtils.getVersionCode(context);

        // E.g. saved 3 and installed 4 shows the guide and saves 4; saved 4 and installed 4, or a
        // lower installed code, takes the splash branch.
        if (installedVersionCode > savedVersionCode) {//更新或安装后第一次打开app

            UserPrefs.setVersionCode(installedVersionCode);

            ivSplash.setVisibility(View.GONE);
            relativelayout.setVisibility(View.VISIBLE);

            viewpagerSplash.setVisibility(View.VISIBLE);

            //引导页所有图片
            final ArrayList<Integer> splashResidArrayList = new ArrayList<>();
            splashResidArrayList.add(R.drawable.pic_guide_1);
            splashResidArrayList.add(R.drawable.pic_guide_2);
            splashResidArrayList.add(R.drawable.pic_guide_3);
            splashResidArrayList.add(R.drawable.pic_guide_4);

            SplashPagerAdapter splashPagerAdapter = new SplashPagerAdapter(ActivitySplash.this, splashResidArrayList);
            viewpagerSplash.setAdapter(splashPagerAdapter);

            viewpagerSplash.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // With four images the last index is 3; swiping back from it hides the button
                    // again.
                    if (position == splashResidArrayList.size() - 1) {
                        bt.setVisibility(View.VISIBLE);

                        // 最后一页时动态申请读写权限
                        int permissionResult = ActivityCompat.checkSelfPermission(ActivitySplash.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                            // Asked again every time the last page is selected while still not
                            // granted; the answer arrives in onRequestPermissionsResult, which
                            // also starts the countdown to the main screen on this guide path.
                            ActivityCompat.requestPermissions(ActivitySplash.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 622);
                        }

                    } else {
                        bt.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } else {

            int permissionResult = ActivityCompat.checkSelfPermission(ActivitySplash.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ActivitySplash.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 622);
            } else {

                // 3000 ms in total with 1000 ms ticks; onTick is empty, so only onFinish has an
                // effect.
                new CountDownTimer(3000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {


                        Navigator.startMainActivity(ActivitySplash.this);

                        ActivitySplash.this.finish();


                    }
                }.start();
            }

            // Runs after either permission outcome, so the splash image is shown while waiting for
            // the dialog or the timer.
            ivSplash.setVisibility(View.VISIBLE);
            relativelayout.setVisibility(View.GONE);
            viewpagerSplash.setVisibility(View.GONE);

            ivSplash.setBackgroundResource(R.drawable.pic_splash);

        }
    }

    /**
     * Overridden with an empty body and no call to the base method.
     */
    @Override
    protected void setStatusBarColor() {
    }

    /**
     * Reached through the debounced click listener the view binding attaches to bt_splash.
     */
    @OnClick(R.id.bt_splash)
    public void toMainActivity() {
        Navigator.startMainActivity(this);

        // Null until a permission result has created the timer; cancelling stops its onFinish from
        // opening the main screen a second time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finish();
    }

    /**
     * Reacts to any request code; a single non-granted entry in grantResults makes the flag false,
     * while an empty array leaves it unchanged and shows no toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                permissionGranted = false;
            }
        }

        if (!permissionGranted) {
            showToast("您拒绝了权限申请，可能会导致部分功能无法使用");

        }

        // Stored in the field, unlike the launch-time timer, so toMainActivity can cancel it.
        countDownTimer = new CountDownTimer(3000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                Navigator.startMainActivity(ActivitySplash.this);
                ActivitySplash.this.finish();
            }
        };
        countDownTimer.start();


    }

}
