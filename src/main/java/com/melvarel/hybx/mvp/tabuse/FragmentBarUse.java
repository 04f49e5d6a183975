/*
 * Runs the tool tab: a two-column tool grid, the current city, and that city's traffic-limit text
 * and live weather. The city comes from a one-shot AMap location fix or from a city picker. Either
 * source sets cityName, asks the presenter for limit info and starts an asynchronous weather
 * query; results return in onLimitInfoArrived and onWeatherLiveSearched. When a fix fails on
 * Android 6.0 or later with a network available, a dialog sends the user to a settings page.
 * settingsOpened records that trip, so onStart then dismisses the dialog and locates again, and
 * dialogShowing keeps repeated failures from stacking dialogs.
 */
package com.melvarel.hybx.mvp.tabuse;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Color;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.ToolAdapter;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleUseTool;
import com.melvarel.hybx.data.module.ModuleUseTools;
import com.melvarel.hybx.data.module.Weather;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.utils.DeviceInfoUtils;
import com.melvarel.hybx.hybx_lib.utils.NetworkUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.ActivityCityPicker;
import com.melvarel.hybx.mvp.ActivityDebug;
import com.melvarel.hybx.mvp.tabuse.illegal.ActivityIllegalQuery;
import com.melvarel.hybx.mvp.tabuse.product.ActivityProduct;
import com.melvarel.hybx.mvp.tabuse.tax.ActivityIncomeTax;
import com.melvarel.hybx.mvp.tabuse.usev4.UseContract;
import com.melvarel.hybx.mvp.tabuse.usev4.UseToolPresenter;
import com.melvarel.hybx.mvp.version2.MainActivityV2;
import com.melvarel.hybx.widget.SpaceItemDecoration;

import java.util.ArrayList;

/**
 * Tool grid, city location and weather panel. Location results arrive in onLocationChanged and
 * weather results in onWeatherLiveSearched.
 */
public class FragmentBarUse extends BaseFragment implements WeatherSearch.OnWeatherSearchListener, AMapLocationListener, UseContract.UseView {
    @BindView(R.id.tv_city_bar_use)
    TextView tvLocateCity;
    @BindView(R.id.RecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_weather_xianxing)
    TextView tvLimit;
    @BindView(R.id.tv_weather_temp)
    TextView tvWeather;
    @BindView(R.id.tv_weather_pic)
    ImageView ivPic;

    private UseToolPresenter presenter;
    /**
     * Null until a location fix or a picked city arrives; tool clicks pass it to the presenter as
     * it is.
     */
    private String cityName;
    /**
     * Set only inside settingsObserver, from the host activity.
     */
    private MainActivityV2 mainActivity;
    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;

    /**
     * 引导用户打开 手机的GPS 定位权限时候
     */
    private boolean settingsOpened = false;

    /**
     * 引导用户打开 手机的GPS 定位权限时候 对于打开 setting不同 用于动态改变使用
     */
    private MaterialDialog locationDialog;
    /**
     * Rebuilt by each showLocationFailDialog call; onLocationChanged shows it and keeps the result
     * in locationDialog for onStart to dismiss.
     */
    private MaterialDialog.Builder locationDialogBuilder;

    /**
     * True while the location-fail dialog is up. Confirm, cancel and the back-key cancel each
     * return it to false, and onLocationChanged shows a new dialog only while it is false.
     */
    private boolean dialogShowing = false;


    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.fragment_bar_use);
    }

    @Override
    protected void initViews() {
        presenter = new UseToolPresenter();
        presenter.attachView(this, subscriptions);

        //RecyclerView
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ArrayList<ModuleUseTool> data = presenter.createToolList();

        ToolAdapter adapter = new ToolAdapter(getActivity(), R.layout.item_bar_user_tools, data);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity()));
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Positions 2, 4 and 5 open their screens directly. Every other tool goes through
                // the presenter with cityName, which is still null if no city is known yet.
                if (position == 2) {
                    Navigator.startActivity(getActivity(), ActivityIllegalQuery.class);
                } else if (position == 4) {
                    Navigator.startActivity(getActivity(), ActivityIncomeTax.class);
                } else if (position == 5) {
                    Navigator.startActivity(getActivity(), ActivityProduct.class);
                } else {
                    presenter.onToolClick(position, cityName);
                }

            }
        });

        //初始化AMapLocationClient类
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //初始化AMapLocationClientOption
        locationOption = new AMapLocationClientOption();
        //设置定位回调监听
        locationClient.setLocationListener(this);

        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);

        //只定位一次
        locationOption.setOnceLocation(true);

        //启动定位
        locationClient.startLocation();
    }


    @OnClick(R.id.tv_city_bar_use)
    public void cityPicker() {
        Intent intent = new Intent(getActivity(), ActivityCityPicker.class);
        // onActivityResult matches request code 200; the picker reports a chosen city with result
        // code 201 and the name in the pickCity extra.
        startActivityForResult(intent, 200);
    }

    @OnClick(R.id.iv_locate_bar_use)
    public void location() {
        // Starts a new fix; onLocationChanged stops the client again after each result.
        locationClient.startLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 200 with result 201 is handled; any other result, such as backing out of
        // the picker, leaves the city unchanged.
        if (requestCode == 200) {
            switch (resultCode) {
                case 201:
                    // Stopping first keeps a pending location fix from replacing the city the user
                    // just picked.
                    locationClient.stopLocation();

                    cityName = data.getStringExtra("pickCity");
                    tvLocateCity.setText(cityName);
                    presenter.loadLimitInfo(cityName);
                    loadWeather(cityName);
                    break;
            }
        }
    }


    @Override
    public void onCityUrlArrived(ModuleUseTools bean) {
        super.hideTransparentLoading();
        // Opens the URL of the first tool entry only, after hiding the loading that showLoading
        // put up.
        Navigator.openWebView(getActivity(), bean.getUsingBarDtoList().get(0).getUrl());
    }

    @Override
    public void onCityUrlFailed() {
        super.hideTransparentLoading();
        showMsg("此城市暂未开通，尽情期待");
    }

    @Override
    public void onLimitInfoArrived(ModuleCommon moduleCommon) {
        // A non-empty message is appended to the limit prefix; a null or empty one shows the
        // no-limit text.
        if (!TextUtils.isEmpty(moduleCommon.getMessage())) {
            tvLimit.setText("今日限行" + moduleCommon.getMessage());
        } else {
            tvLimit.setText("该城市暂无限行");
        }
    }

    @Override
    public void showMsg(String message) {
        super.showShortToast(message);
    }

    @OnClick(R.id.tv_weather_tell_list)
    public void insurance() {
        Navigator.startActivity(getActivity(), ActivityInsuranceCompany.class);
    }

    @Override
    public void showLoading() {
        super.showTransparentLoading();
    }

    /**
     * 地图定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 is the only success case; any other code goes to the network and
            // permission handling below.
            if (amapLocation.getErrorCode() == 0) {//定位成功
                cityName = amapLocation.getCity();//城市信息

                tvLocateCity.setText(cityName);
                presenter.loadLimitInfo(cityName);
                loadWeather(cityName);
            } else {
                //网络可用时引导打开定位权限
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    // On SDK 23 and above, the dialog appears only when dialogShowing is false, so
                    // failures that repeat while it is open add no second dialog. Below 23, the
                    // failure is reported in the city text and a toast.
                    if (DeviceInfoUtils.getSdkVersion() >= 23) {//6.0 判断 防止多次弹出
                        if (!dialogShowing) {
                            // showLocationFailDialog only builds the builder; the next line shows
                            // it and keeps the dialog for onStart.
                            showLocationFailDialog();
                            locationDialog = locationDialogBuilder.show();
                            dialogShowing = !dialogShowing;
                        }
                    } else {
                        tvLocateCity.setText("定位失败，请手动选择城市");
                        super.showShortToast("定位失败，请手动选择城市");
                    }
                } else {
                    super.showShortToast("请设置可用网络");
                }
            }
        }


        //停止定位
        locationClient.stopLocation();
    }

    @Override
    public void onStart() {
        super.onStart();
        //注册监听函数
        getActivity().getContentResolver()
                .registerContentObserver(Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED),
                        false, settingsObserver);

        //定位失败 去setting并返回
        if (settingsOpened) {
            //用户去了设置页，关闭之前弹出的对话框
            if (locationDialog != null) {
                locationDialog.dismiss();
            }
            // Cleared before relocating, so a later onStart without a new settings visit neither
            // dismisses nor relocates again.
            settingsOpened = false;
            locationClient.startLocation();
        }
    }

    @Override
    public void onStop() {
        // Pairs with the registration in onStart, so the observer is registered only while the
        // fragment is started.
        super.onStop();
        //反注册监听函数
        getActivity().getContentResolver().unregisterContentObserver(settingsObserver);
    }


    public void loadWeather(String cityName) {
        // Each call builds a new WeatherSearch for live weather only; the result arrives
        // asynchronously in onWeatherLiveSearched on this fragment.
        WeatherSearchQuery query = new WeatherSearchQuery(cityName, WeatherSearchQuery.WEATHER_TYPE_LIVE);//检索参数为城市和天气类型
        WeatherSearch weatherSearch = new WeatherSearch(getActivity());
        weatherSearch.setOnWeatherSearchListener(this);
        weatherSearch.setQuery(query);
        weatherSearch.searchWeatherAsyn();
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
        // Any rCode other than 1000, or a missing live result, shows the same failure toast and
        // leaves the previous weather on screen.
        if (rCode == 1000) {
            if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                com.amap.api.services.weather.LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                String weather = weatherlive.getWeather();
                // Example: temperature 25 shows as 25℃, a space, then the weather text.
                tvWeather.setText(weatherlive.getTemperature() + "℃ " + weather);
                // The weather text also selects the icon URL through Weather.getWeatherPic.
                String weatherUrl = Weather.getWeatherPic(weather);
                ImageLoader2.loadImage(getActivity(), weatherUrl, R.drawable.icon_sun_white, ivPic);
            } else {
                super.showShortToast("查询天气失败");
            }
        } else {
            super.showShortToast("查询天气失败");
        }
    }

    /**
     * loadWeather asks only for live weather, so this forecast callback has nothing to handle.
     */
    @Override
    public void onWeatherForecastSearched(com.amap.api.services.weather.LocalWeatherForecastResult weatherForecastResult, int rCode) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is stopped before it is released, ending any fix still in progress.
        locationClient.stopLocation();
        locationClient.onDestroy();
    }

    /**
     * Registered in onStart on the allowed-location-providers setting, and also called directly
     * from the dialog's confirm button.
     */
    private final ContentObserver settingsObserver = new ContentObserver(null) {

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            //设置返回 监听
            mainActivity = (MainActivityV2) getActivity();
            LocationManager locationManager = (LocationManager) mainActivity.getSystemService(Context.LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }

    };

    @OnLongClick(R.id.tv_weather_tell_list)
    public boolean openDebug() {
        Navigator.startActivity(getActivity(), ActivityDebug.class);
        // Returning true consumes the long press, so the insurance click does not fire as well.
        return true;
    }

    /**
     * Builds the dialog without showing it. The confirm and cancel paths reset dialogShowing, and
     * confirm also sets settingsOpened for onStart.
     */
    private void showLocationFailDialog() {
        locationDialogBuilder = new MaterialDialog.Builder(getActivity())
                .title("定位失败")
                .content("定位失败，需要手动打开定位权限，点击确定跳转设置页面")
                .positiveText("确定")
                .negativeText("取消")
                .positiveColor(Color.parseColor("#ddbf87"))
                .negativeColor(Color.parseColor("#ddbf87"))
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialogShowing = false;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                        //添加弹出对话框
                        settingsObserver.onChange(true);

                        String manufacturer = DeviceInfoUtils.getManufacturer();
                        // The manufacturer name, compared ignoring case, picks which settings
                        // screen the presenter opens; any unmatched device gets the app details
                        // page.
                        if ("Xiaomi".equalsIgnoreCase(manufacturer)) {
                            presenter.openAppPermissions();
                        } else if ("Meizu".equalsIgnoreCase(manufacturer)) {
                            presenter.openMeizuSecurity();
                        } else if ("Huawei".equalsIgnoreCase(manufacturer)) {
                            presenter.openHuaweiManager();
                        } else {//其它手机
                            presenter.openAppDetails();
                        }
                        // Set before leaving, so onStart on return from settings dismisses the
                        // dialog and retries location.
                        settingsOpened = true;
                        dialog.dismiss();
                        dialogShowing = !dialogShowing;
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                        dialog.dismiss();
                        dialogShowing = !dialogShowing;
                    }
                });
    }


}
