/*
 * Shows a welfare list with a banner carousel as its header, loads it through a WelfarePresenter,
 * and routes each tap by login state, required app version and item type. initData attaches the
 * presenter and requests data. The WelfareView callbacks configRecyclerView and getWelfareData
 * then build the list and fill it. Taps from logged-out users start SMS login with request code
 * 936, and a successful login reloads the list. The update dialogs store domain and url in fields,
 * and the download starts either at once or after the storage permission request returns.
 */
package com.melvarel.hybx.mvp.welfare;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.bean.welfare.BeanWelfare;
import com.melvarel.hybx.data.module.ModuleCheckVersion;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.hybx_lib.util.AppInfoUtils;
import com.melvarel.hybx.hybx_lib.util.ScreenUtils;
import com.melvarel.hybx.mvp.login.smsLogin.ActivitySmsLogin;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityWelfare extends BaseBarActivity implements WelfareContract.WelfareView {
    @BindView(R.id.prv_welfare)
    PRecyclerView prvWelfare;

    private Context context = this;
    private WelfarePresenter presenter;
    //banner
    private Banner banner;
    private AdapterWelfare adapter;
    /**
     * Carousel items in banner order: banner position i is handled with carouselList[i].
     */
    private List<BeanWelfare.DataBean.CarouselListBean> carouselList = new ArrayList<>();
    private List<BeanWelfare.DataBean.WelfareListBean> welfareList = new ArrayList<>();
    //检测更新
    private final int storagePermissionRequestCode = 342;
    /**
     * Set by showUpdateDialog and forceUpdateDialog and read when the download starts, possibly
     * later in the permission callback, so they outlive the dialog.
     */
    String domain, url;
    /**
     * Both storage permissions are requested together, though only write permission is checked
     * beforehand and looked at in the result.
     */
    private String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_welfare);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("抢福利");
    }

    @Override
    protected void initData() {
        presenter = new WelfarePresenter();
        // subscriptions is not declared in this class; it is handed to the presenter together with
        // this view before any loading starts.
        presenter.attachView(this, subscriptions);

        presenter.loadWelfare();
    }

    /**
     * Must run before getWelfareData, which uses the adapter and banner created here. The banner
     * header's height is 0.443 of the screen width, e.g. 1080 px gives (int) 478.44 = 478 px. The
     * cast assumes the banner's parent in layout_home_banner is a LinearLayout.
     */
    @Override
    public void configRecyclerView() {
        View bannerView = LayoutInflater.from(context).inflate(R.layout.layout_home_banner, (ViewGroup) findViewById(android.R.id.content), false);
        banner = (Banner) bannerView.findViewById(R.id.banner_surface);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
        params.height = (int) (ScreenUtils.getScreenWidth(context) * 0.443);
        banner.setLayoutParams(params);
        prvWelfare.addHeaderView(bannerView);
        prvWelfare.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AdapterWelfare(context, welfareList);
        prvWelfare.setAdapter(adapter);
        // Both pull-to-refresh and load-more are off, so data arrives only through loadWelfare.
        prvWelfare.setPullRefreshEnabled(false);
        prvWelfare.setLoadingMoreEnabled(false);
        adapter.setListener(new AdapterWelfare.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onWelfareClick(position);
            }
        });
    }

    @Override
    public void getWelfareData(BeanWelfare beanWelfare) {
        // Both lists are cleared and refilled in place; the adapter was built with welfareList and
        // is told to redraw, and the click handlers index these same lists.
        welfareList.clear();
        carouselList.clear();
        welfareList.addAll(beanWelfare.getData().getWelfareList());
        adapter.notifyDataSetChanged();
        List<String> bannerImages = new ArrayList<>();
        // Image URLs are collected in carousel order so banner positions line up with
        // carouselList; with no carousel items the banner starts with an empty list.
        if (beanWelfare.getData().getCarouselList().size() > 0) {
            carouselList.addAll(beanWelfare.getData().getCarouselList());
            for (int i = 0; i < carouselList.size(); i++) {
                bannerImages.add(carouselList.get(i).getCarouselImageUrl());
            }
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                onCarouselClick(position);
            }
        });
        banner.setImages(bannerImages).setImageLoader(new GlideImageLoader()).setDelayTime(4000).start();
    }

    public void showUpdateDialog(ModuleCheckVersion updateVersion) {

        domain = updateVersion.getDomain();
        url = updateVersion.getUrl();
        // The description arrives with the literal four characters backslash r backslash n;
        // replace turns each such run into a real CR LF line break. forceUpdateDialog differs only
        // in passing true.
        showDialog(updateVersion.getDescription().replace("\\r\\n", "\r\n"), false);
    }

    public void forceUpdateDialog(ModuleCheckVersion updateVersion) {

        domain = updateVersion.getDomain();
        url = updateVersion.getUrl();
        showDialog(updateVersion.getDescription().replace("\\r\\n", "\r\n"), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 936 is the login launched by a tap from a logged-out user; the tap is not
                // replayed, only the list is reloaded.
                case 936:
                    presenter.loadWelfare();
                    break;
            }
        }
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showLoading() {
        showTransparentLoading();
    }

    @Override
    public void disLoading() {
        hideTransparentLoading();
    }


    private void onCarouselClick(int position) {
        // Logged-out users are sent to SMS login before any version or type check.
        if (!UserManager.getInstance().isLoggedIn()) {
            Intent i = new Intent(context, ActivitySmsLogin.class);
            startActivityForResult(i, 936);
        } else {
            // Versions compare as integers with the dots removed: a required 2.3.1 becomes 231, an
            // installed 2.2.9 becomes 229, and since 229 < 231 the update-required dialog shows.
            int appVersion = Integer.parseInt(carouselList.get(position).getAndroidVersion().replace(".", ""));
            int myVersion = Integer.parseInt(AppInfoUtils.getVersionName(context).replace(".", ""));
            if (myVersion < appVersion) {
                showUpdateRequiredDialog();
            } else {
                // Type 1 opens the carousel URL in the X5 web view. Type 2 calls
                // Navigator.openLogin only for id 1. Any other type or id does nothing.
                switch (carouselList.get(position).getCarouselType()) {
                    case 1://jump_type（1 内容 2原生）
                        Navigator.openX5WebViewWithFlag(carouselList.get(position).getCarouselUrl(), welfareList.get(position).getTitle(), true);
                        break;
                    case 2:
                        switch (carouselList.get(position).getCarouselId()) {
                            case 1:
                                Navigator.openLogin((Activity) context);
                                break;
                        }
                        break;
                }
            }
        }
    }

    private void onWelfareClick(int position) {
        if (!UserManager.getInstance().isLoggedIn()) {
            Intent i = new Intent(context, ActivitySmsLogin.class);
            startActivityForResult(i, 936);
        } else {
            int appVersion = Integer.parseInt(welfareList.get(position).getAndroidVersion().replace(".", ""));
            int myVersion = Integer.parseInt(AppInfoUtils.getVersionName(context).replace(".", ""));
            if (myVersion < appVersion) {
                showUpdateRequiredDialog();
            } else if (welfareList.get(position).getState() == 1) {
                // State 1 stops the tap here with this message instead of opening the item.
                showMsg("您已领取该福利");
            } else {
                switch (welfareList.get(position).getInfoType()) {
                    case 1://jump_type（1 内容 2原生）
                        Navigator.openX5WebViewWithFlag(welfareList.get(position).getInfoUrl(), welfareList.get(position).getTitle(), true);
                        break;
                    case 2:
                        switch (welfareList.get(position).getInfoId()) {
                            case 1:
                                Navigator.openLogin((Activity) context);
                                break;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Reuses the dialog_update layout reduced to a message and one button: title, cancel and
     * divider are hidden, and the button only dismisses.
     */
    private void showUpdateRequiredDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.dialog_update, null);

        LinearLayout linear_title = (LinearLayout) view.findViewById(R.id.title);
        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_update = (TextView) view.findViewById(R.id.tv_update);
        View view_line = view.findViewById(R.id.view_line);

        linear_title.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        tv_message.setText("当前活动需要最新版本才能参加");

        builder.setView(view);

        final AlertDialog mDialog = builder.create();
        mDialog.show();

        tv_update.setText("确定");

        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * A forced update hides cancel and the divider, so the update button is the only action, and
     * outside taps do not close the dialog.
     */
    public void showDialog(String message, boolean forceUpdate) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.dialog_update, null);

        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_update = (TextView) view.findViewById(R.id.tv_update);
        View view_line = view.findViewById(R.id.view_line);

        if (forceUpdate) {
            tv_cancel.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }

        tv_message.setText(message);

        builder.setView(view);

        final AlertDialog mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        // Below API 23 storage permission needs no runtime grant, so the download starts at once;
        // from 23 on it goes through verifyStoragePermissions. The dialog closes in both cases.
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //动态获取访问存储权限
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                    presenter.downloadUpdate(ActivityWelfare.this, domain, url);
                } else {
                    verifyStoragePermissions(ActivityWelfare.this, domain, url);
                }
                mDialog.dismiss();
            }
        });
    }

    /**
     * 检查是否拥有存储权限
     */
    public void verifyStoragePermissions(Activity activity, String domain, String url) {
        // When write access is missing, a toast shows and both permissions are requested with code
        // 342; the download then waits for onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            super.showToast("请手动打开访问存储apk权限");
            ActivityCompat.requestPermissions(activity,
                    storagePermissions, storagePermissionRequestCode);
        } else {
            presenter.downloadUpdate(this, domain, url);
        }
    }

    /**
     * Scans the answered permissions for write access. If granted, it starts the download with the
     * stored domain and url; if denied, it shows a toast. An empty array does neither.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        //此处为android 6.0以上动态授权的回调
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    presenter.downloadUpdate(this, domain, url);
                } else {
                    super.showToast("您拒绝了写入文件的权限，不能下载文件");
                }
            }
        }
    }

}
