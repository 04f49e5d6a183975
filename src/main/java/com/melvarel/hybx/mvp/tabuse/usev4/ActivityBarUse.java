/*
 * Runs the tools screen: a two-column grid of tools, a city label, today's driving-limit text and
 * live weather. On start-up it waits two seconds and asks the AMap client for one location fix. On
 * success it stores the city, loads limit info through the presenter and fetches live weather
 * through a WeatherSearch; picking a city by hand takes the same path. If a fix fails while a
 * network is available on API 23 or newer, a dialog sends the user to a permission settings
 * screen, and onStart retries locating when they return.
 */
package com.melvarel.hybx.mvp.tabuse.usev4;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Handler;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.ToolAdapter;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleUseTool;
import com.melvarel.hybx.data.module.ModuleUseTools;
import com.melvarel.hybx.data.module.Weather;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.util.DeviceUtils;
import com.melvarel.hybx.hybx_lib.util.NetworkUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.ActivityCityPicker;
import com.melvarel.hybx.mvp.tabuse.ActivityInsuranceCompany;
import com.melvarel.hybx.mvp.tabuse.illegal.ActivityIllegalQuery;
import com.melvarel.hybx.mvp.tabuse.product.ActivityProduct;
import com.melvarel.hybx.mvp.tabuse.tax.ActivityIncomeTax;
import com.melvarel.hybx.utils.Analytics;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.GridSpacingDecoration;

import java.util.ArrayList;

public class ActivityBarUse extends BaseBarActivity implements AMapLocationListener
        , WeatherSearch.OnWeatherSearchListener, UseContract.UseView{
    @BindView(R.id.RecyclerView) RecyclerView recyclerView;
    @BindView(R.id.tv_city_bar_use) TextView tvLocateCity;
    @BindView(R.id.tv_weather_xianxing) TextView tvLimit;
    @BindView(R.id.tv_weather_temp) TextView tvWeather;
    @BindView(R.id.tv_weather_pic) ImageView ivPic;
    @BindView(R.id.tv_weather_tell_list) TextView tvCompany;

    private UseToolPresenter usePresenter;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Holds the current city, taken from a successful fix or from the picker. It is null until
     * either happens and is passed to onToolClick as-is.
     */
    private String city;
    /**
     * Holds the last dialog shown after a failed fix, so onStart can dismiss it after a visit to
     * settings.
     */
    private MaterialDialog locationDialog;
    /**
     * Set when the user chooses to open settings; onStart consumes it to retry locating once.
     */
    private boolean locationSettingsPending = false;
    /**
     * True while the location dialog is up, so repeated failed fixes do not stack dialogs; cancel
     * and both buttons reset it.
     */
    private boolean dialogShowing = false;
    private MaterialDialog.Builder locationDialogBuilder;

    @Override
    protected void initLayout() {
        setContentView(R.layout.fragment_bar_use);
    }

    @Override
    protected void initViews() {
        titleTextCenter.setText("查询工具");
    }

    /**
     * Watches the allowed location providers between onStart and onStop and reads whether GPS is
     * enabled. The dialog's positive button also calls it directly before leaving for settings.
     */
    private final ContentObserver settingsObserver = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            LocationManager locationManager =
                    (LocationManager) getSystemService(LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {//返回开启
            }
        }
    };

    @Override
    protected void initData() {
        // The presenter must be attached before createToolList, since the grid's contents come
        // from it.
        usePresenter = new UseToolPresenter();
        usePresenter.attachView(this, subscriptions);

        // Two columns, so positions 0 and 1 share the first row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        ArrayList<ModuleUseTool> list = usePresenter.createToolList();
        ToolAdapter adapter = new ToolAdapter(this, R.layout.item_bar_user_tools, list);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpacingDecoration(this));

        DensityUtils.adjustTextView(tvCompany);

        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Positions follow the order of createToolList. Each handled case logs an
                // analytics event before the login check, so taps by logged-out users are counted
                // too. Positions 0, 1 and 3 go through the presenter with the current city,
                // positions 2, 4 and 5 open a screen directly, and any other position does
                // nothing. For example, tapping position 3 while logged out logs the event and
                // opens login without calling the presenter.
                switch (position) {
                    case 0://社保
                        boolean isLogin1 = UserManager.getInstance().isLoggedIn();
                        Analytics.trackEvent(ActivityBarUse.this,"用吧","社保  查询");
                        if(isLogin1){
                            // city may still be null here if neither a fix nor a pick has arrived
                            // yet.
                            usePresenter.onToolClick(position, city);
                        }else{
                            Navigator.openLogin(ActivityBarUse.this);
                        }
                        break;
                    case 1://医保
                        boolean isLogin2 = UserManager.getInstance().isLoggedIn();
                        Analytics.trackEvent(ActivityBarUse.this,"用吧","医保查询");

                        if(isLogin2){
                            usePresenter.onToolClick(position, city);
                        }else {
                            Navigator.openLogin(ActivityBarUse.this);
                        }
                        break;
                    case 2://违章
                        boolean isLogin3 = UserManager.getInstance().isLoggedIn();
                        Analytics.trackEvent(ActivityBarUse.this,"用吧","违章查询");

                        if(isLogin3){
                            Navigator.startActivity(ActivityBarUse.this, ActivityIllegalQuery.class);
                        }else {
                            Navigator.openLogin(ActivityBarUse.this);
                        }
                        break;
                    case 3://公积金
                        boolean isLogin4 = UserManager.getInstance().isLoggedIn();
                        Analytics.trackEvent(ActivityBarUse.this,"用吧","公积金查询");

                        if(isLogin4){
                            usePresenter.onToolClick(position, city);
                        }else{
                            Navigator.openLogin(ActivityBarUse.this);
                        }
                        break;
                    case 4://个税
                        boolean isLogin5 = UserManager.getInstance().isLoggedIn();
                        Analytics.trackEvent(ActivityBarUse.this,"用吧","个税计算器");

                        if(isLogin5){
                            Navigator.startActivity(ActivityBarUse.this, ActivityIncomeTax.class);
                        }else {
                            Navigator.openLogin(ActivityBarUse.this);
                        }
                        break;
                    case 5://产品库
                        boolean isLogin6 = UserManager.getInstance().isLoggedIn();
                        Analytics.trackEvent(ActivityBarUse.this,"用吧","产品库");

                        if(isLogin6){
                            Navigator.startActivity(ActivityBarUse.this, ActivityProduct.class);
                        }else {
                            Navigator.openLogin(ActivityBarUse.this);
                        }
                        break;
                }
            }
        });

        mLocationClient = new AMapLocationClient(this.getApplicationContext());

        mLocationOption = new AMapLocationClientOption();

        mLocationClient.setLocationListener(this);

        // Uses battery-saving mode and a single fix. onLocationChanged also stops the client after
        // each result, so each startLocation yields one attempt.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

        mLocationClient.setLocationOption(mLocationOption);

        mLocationOption.setOnceLocation(true);

        // The first fix is requested 2 * 1000 ms, that is two seconds, after initData, on a
        // Handler bound to the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLocationClient.startLocation();
            }
        }, 2 * 1000);
    }

    @OnClick(R.id.tv_city_bar_use)
    public void cityPicker(){
        // onActivityResult matches request code 200 to read the picked city.
        startActivityForResult(new Intent(this, ActivityCityPicker.class), 200);
    }

    @OnClick(R.id.tv_weather_tell_list)
    public void insurance(){
        Analytics.trackEvent(this,"用吧","保险公司电话");

        Navigator.startActivity(this, ActivityInsuranceCompany.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 200 with result 201 is handled. Any other result code, such as when the
        // picker is backed out of, leaves the current city unchanged.
        if(requestCode == 200){
            switch (resultCode){
                case 201:
                    // Stops any location request still running. A 201 result must carry
                    // "pickCity", and the picked value then takes the same route as a successful
                    // fix.
                    mLocationClient.stopLocation();
                    city = data.getStringExtra("pickCity");
                    tvLocateCity.setText(city);
                    usePresenter.loadLimitInfo(city);
                    weather(city);
                    break;
            }
        }
    }

    //接收天气
    public void weather(String city) {
        WeatherSearchQuery query = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);// 检索参数为城市和天气类型，实况天气为WEATHER_TYPE_LIVE、天气预报为WEATHER_TYPE_FORECAST
        // Each call creates a new search object; results arrive asynchronously in
        // onWeatherLiveSearched, because this activity is the listener.
        WeatherSearch weatherSearch = new WeatherSearch(ActivityBarUse.this);

        weatherSearch.setOnWeatherSearchListener(this);
        weatherSearch.setQuery(query);
        weatherSearch.searchWeatherAsyn();
    }

    @Override
    public void onCityUrlArrived(ModuleUseTools tools) {
        // Hides the overlay shown by showLoading, then opens the first entry's URL; the list must
        // hold at least one entry.
        super.hideTransparentLoading();

        Navigator.openX5WebView(tools.getUsingBarDtoList().get(0).getUrl(), "");
    }

    @Override
    public void onCityUrlFailed() {
        // Also clears the loading overlay, so a failed lookup does not leave it on screen.
        super.hideTransparentLoading();
        showMsg("此城市暂未开通，尽情期待");
    }

    @Override
    public void onLimitInfoArrived(ModuleCommon common) {
        // A non-empty message is shown as today's limit. A null or empty message means the city
        // has no limit, and a fixed notice is shown instead.
        if(!TextUtils.isEmpty(common.getMessage())){
            tvLimit.setText("今日限行" + common.getMessage());
        }else {
            tvLimit.setText("该城市暂无限行");
        }
    }

    public void onLimitInfoFailed() {
        showMsg("查询限行信息失败");
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showLoading() {
        super.showTransparentLoading();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result skips straight to stopping the client.
        if (amapLocation != null) {
            // Error code 0 is success: the city is stored, and both limit info and weather are
            // requested for it.
            if (amapLocation.getErrorCode() == 0) {
                city = amapLocation.getCity();
                tvLocateCity.setText(city);

                usePresenter.loadLimitInfo(city);
                weather(city);
            }else {
                // On failure the branch depends on network and API level. With a network on API 23
                // or newer, the permission dialog is shown once; with a network on older versions,
                // the label asks for a manual pick; without a network, only a toast appears. For
                // example, two failed fixes on API 26 show one dialog, because dialogShowing is
                // already true for the second.
                boolean networkAvailable = NetworkUtils.isNetworkAvailable(this);
                if(networkAvailable){
                    if(DeviceUtils.getSdkVersion() >= 23){
                        if(!dialogShowing) {
                            buildLocationDialog();
                            locationDialog = locationDialogBuilder.show();
                            dialogShowing = !dialogShowing;
                        }
                    }else {
                        tvLocateCity.setText("定位失败，请手动选择城市");
                        showToast("定位失败，请手动选择城市");
                    }
                }else {
                    showToast("请设置可用网络");
                }
            }
        }
        // Runs for every callback, so each startLocation gives one attempt, and a retry needs a
        // new startLocation, as in onStart.
        mLocationClient.stopLocation();
    }

    private void buildLocationDialog() {
        // Stops locating while the user decides. The builder is rebuilt on every call, so each
        // dialog gets fresh callbacks.
        mLocationClient.stopLocation();

        locationDialogBuilder = new MaterialDialog.Builder(this)
                .title("定位失败")
                .content("定位失败，需要手动打开定位权限，点击确定跳转设置页面")
                .positiveText("确定")
                .negativeText("取消")
                .positiveColor(Color.parseColor("#069c70"))
                .negativeColor(Color.parseColor("#069c70"))
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // A cancel by back press or outside touch does not pass through the button
                        // callbacks, so the flag is reset here.
                        dialogShowing = false;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        settingsObserver.onChange(true);
                        // The settings screen is chosen by device brand. Three named brands each
                        // get a dedicated presenter method, and every other brand gets
                        // openAppDetails.
                        String brand = DeviceUtils.getBrand();
                        if("Xiaomi".equalsIgnoreCase(brand)){
                            usePresenter.openAppPermissions();
                        }else if("Meizu".equalsIgnoreCase(brand)){
                            usePresenter.openMeizuSecurity();
                        }else if("Huawei".equalsIgnoreCase(brand)){
                            usePresenter.openHuaweiManager();
                        }else {
                            usePresenter.openAppDetails();
                        }

                        // Marks that settings were opened, so the onStart that follows the return
                        // retries locating.
                        locationSettingsPending = true;

                        dialog.dismiss();

                        // dialogShowing is true while this dialog is up, so the toggle clears it.
                        dialogShowing = !dialogShowing;
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();

                        dialogShowing = !dialogShowing;
                    }
                });
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
        // Only code 1000 is treated as success, and a success without a live result is also
        // reported as a failed lookup.
        if (rCode == 1000) {
            if (weatherLiveResult != null&&weatherLiveResult.getLiveResult()!=null) {
                LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                String weather = weatherlive.getWeather();
                tvWeather.setText(weatherlive.getTemperature() + "℃ " + weather);

                ImageLoader2.loadImage(ActivityBarUse.this, Weather.getWeatherPic(weather), R.drawable.icon_sun_white, ivPic);
            } else {
                super.showToast("查询天气失败");
            }

        }else{
            super.showToast("查询天气失败");
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult forecastResult, int rCode) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on every start and removed in onStop, so the observer is active only while
        // the screen is visible.
        getContentResolver().registerContentObserver(Settings.Secure.getUriFor(
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED), false, settingsObserver);
        // After a trip to settings, the old dialog is dismissed and locating is retried once.
        if (locationSettingsPending) {
            if(locationDialog != null){
                locationDialog.dismiss();
            }
            locationSettingsPending = false;
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        getContentResolver().unregisterContentObserver(settingsObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any request still running, then releases the client created in initData.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }
}
