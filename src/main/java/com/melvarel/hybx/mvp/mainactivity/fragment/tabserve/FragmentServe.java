/*
 * Builds a tab screen that pairs six service tiles with a paged news list and a one-shot city
 * lookup. initViews does the setup: it creates the ServePresenter, wires the recycler, header and
 * tiles, starts location 2000 ms later, and requests the first news page once the fragment is both
 * visible and set up. The presenter reports back through the ServeView methods. News pages are
 * appended to newsList, which the adapter is built over, and page counts up from 0 with each
 * load-more. Two tiles need the city found by onLocationChanged; when it is empty, a dialog or
 * toast steers the user toward location settings, and returnedFromSettings makes onStart retry
 * location.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabserve;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.module.ModuleHeadlinesNews;
import com.melvarel.hybx.data.module.ModuleUseTools;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.listener.OnItemLongClickListener;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.hybx_lib.util.DeviceUtils;
import com.melvarel.hybx.hybx_lib.util.NetworkUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.insuranceinfo.activity.ActivityInsuranceInfo;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabserve.adapter.ServeAdapter;
import com.melvarel.hybx.mvp.tabuse.ActivityInsuranceCompany;
import com.melvarel.hybx.mvp.tabuse.illegal.ActivityIllegalQuery;
import com.melvarel.hybx.mvp.tabuse.product.ActivityProduct;
import com.melvarel.hybx.mvp.tabuse.tax.ActivityIncomeTax;
import com.melvarel.hybx.utils.Analytics;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentServe extends BaseFragment implements View.OnClickListener, AMapLocationListener,
        OnItemLongClickListener, PRecyclerView.LoadingListener, ServeContract.ServeView {

    @BindView(R.id.rl_serve_yibao)
    RelativeLayout rlServeYibao;
    @BindView(R.id.rl_serve_gongjijin)
    RelativeLayout rlServeGongjijin;
    @BindView(R.id.rl_serve_weizhang)
    RelativeLayout rlServeWeizhang;
    @BindView(R.id.rl_serve_geshui)
    RelativeLayout rlServeGeshui;
    @BindView(R.id.rl_serve_photo)
    RelativeLayout rlServePhoto;
    @BindView(R.id.rl_serve_baoxianku)
    RelativeLayout rlServeBaoxianku;
    @BindView(R.id.PRecycle_fragment_serve)
    PRecyclerView recycle;

    /**
     * Set in onAttach, then used by initViews for the layout manager and by onStart and onStop to
     * reach the content resolver, so all of them rely on the fragment having been attached first.
     */
    private Context context;
    /**
     * Posts the delayed location start; onDestroy clears it so the start cannot fire on a client
     * that has already been destroyed.
     */
    private final Handler locationHandler = new Handler();
    private ServePresenter servePresenter;
    private ServeAdapter serveAdapter;
    /**
     * Backs the news list: pages are appended here, the adapter is built over it, and the item
     * click indexes it with the clicked position, so changes here must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ModuleHeadlinesNews.DataBean> newsList = new ArrayList<>();

    /**
     * Created in initViews; onStart, onDestroy, onLocationChanged and the settings dialog call it
     * without a null check, so they rely on initViews having run.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Page index sent as the start parameter: it is 0 for the first load, refresh and reload, and
     * is raised by one before each load-more, so it names the page being requested.
     */
    private int page = 0;
    private MaterialDialog locationDialog;
    private MaterialDialog.Builder locationDialogBuilder;
    /**
     * Static, so the value is shared by every instance and outlives a recreated fragment; it is
     * only ever set to true, so once the user has confirmed the dialog each later onStart restarts
     * location.
     */
    private static boolean returnedFromSettings;
    /**
     * Null before any fix and empty after a failed one; the two query tiles treat both alike and
     * prompt for location instead of querying.
     */
    private String city;

    /**
     * Cleared by the first load, which runs once the fragment is both visible and set up (in
     * setUserVisibleHint or initViews), so the initial news load runs once per fragment instance.
     */
    private boolean needsInitialLoad = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.fragment_serve);
        hideTitleBar();
    }

    private void hideTitleBar() {
        setTitleVisibility(View.GONE);
        // The status bar area is hidden only on API 19 and above, because the strict greater-than
        // leaves API 18 unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            holder.setStatusBarVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        // The presenter must exist before loadFirstNews runs below, since that method skips
        // loading while servePresenter is null.
        servePresenter = new ServePresenter();
        servePresenter.attach(this, subscriptions);
        recycle.setLayoutManager(new LinearLayoutManager(context));
        recycle.setLoadingListener(this);
        recycle.addItemDecoration(recycle.new DividerItemDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.divider_common)));
        bindClickListeners();
        initLocation();
        // The adapter is attached before the first load so that onNewsLoaded has something to
        // notify.
        serveAdapter = new ServeAdapter(getActivity(), newsList);
        recycle.setAdapter(serveAdapter);
        serveAdapter.setListener(new ServeAdapter.ServeItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ModuleHeadlinesNews.DataBean bean = newsList.get(position);
                // The numeric id is turned into a string by concatenation before it is passed on.
                Navigator.openDetailByType(getActivity(), bean.getType(), bean.getPkSid() + "", bean.getTitle());
            }
        });
        // Covers the case where the fragment became visible before its views were set up, when
        // setUserVisibleHint found no presenter yet.
        loadFirstNews();
    }

    /**
     * 首次可见时加载资讯
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // May run before initViews; loadFirstNews then does nothing until initViews calls it
        // again.
        super.setUserVisibleHint(isVisibleToUser);
        loadFirstNews();
    }

    /**
     * The first news load, once the fragment is both visible and set up. The flag is cleared before
     * loading so repeated visibility changes do not start duplicate first-page requests.
     */
    private void loadFirstNews() {
        // Example: a true hint before setup skips the load because servePresenter is null;
        // initViews then loads page 0, and later visibility changes find needsInitialLoad false.
        if (getUserVisibleHint() && needsInitialLoad && servePresenter != null) {
            needsInitialLoad = false;
            // The loading state posted here is cleared by hideLoading, which the presenter calls
            // when the page arrives or the request fails.
            showLoading();
            loadNews();
        }
    }

    /**
     * 高德地图定位
     */
    private void initLocation() {
        // Built on the application context, so the client is not tied to the hosting activity.
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        locationOption = new AMapLocationClientOption();
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 设置为低功耗
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置只定位一次
        locationOption.setOnceLocation(true);
        // The handler uses the looper of the thread that created the fragment, and location
        // starts 2000 ms after initViews.
        locationHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                locationClient.startLocation();
            }
        }, 2000);
    }

    private void bindClickListeners() {
        rlServeYibao.setOnClickListener(this);
        rlServeGongjijin.setOnClickListener(this);
        rlServeWeizhang.setOnClickListener(this);
        rlServeGeshui.setOnClickListener(this);
        rlServePhoto.setOnClickListener(this);
        rlServeBaoxianku.setOnClickListener(this);
        // The header is inflated without a parent and added to the recycler; its more-news row
        // shares onClick with the six tiles.
        View headerRoot = LayoutInflater.from(getActivity()).inflate(R.layout.header_information, null);
        RelativeLayout relativeLayout = (RelativeLayout) headerRoot.findViewById(R.id.rl_more_news);
        relativeLayout.setOnClickListener(this);
        recycle.addHeaderView(headerRoot);
    }

    @Override
    public void onUseToolsLoaded(ModuleUseTools moduleUseTools) {
        // Only the first entry's URL is opened, so the list must hold at least one entry or get(0)
        // throws.
        Navigator.openX5WebView(moduleUseTools.getUsingBarDtoList().get(0).getUrl(), "");
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        // While no user is logged in, every tap on a tile or the header goes to login; the view
        // ids are only checked after that.
        if (!UserManager.getInstance().isLoggedIn()) {
            Navigator.openLogin(getActivity());
        } else {
            switch (v.getId()) {
                case R.id.rl_more_news:
                    Navigator.startActivity(getActivity(), ActivityInsuranceInfo.class);
                    break;
                case R.id.rl_serve_yibao:
                    // The two query tiles need a city from onLocationChanged; their types 0 and 1
                    // become query types 1 and 2 in the presenter.
                    if (TextUtils.isEmpty(city)) {
                        checkLocationAndPrompt();
                    } else {
                        Analytics.trackEvent(getActivity(), "服务", "医保  查询");
                        servePresenter.loadServiceQuery(0, city);
                    }
                    break;
                case R.id.rl_serve_gongjijin:
                    if (TextUtils.isEmpty(city)) {
                        checkLocationAndPrompt();
                    } else {
                        Analytics.trackEvent(getActivity(), "服务", "公积金查询");
                        servePresenter.loadServiceQuery(1, city);
                    }
                    break;
                case R.id.rl_serve_weizhang:
                    Analytics.trackEvent(getActivity(), "服务", "违章查询");
                    Navigator.startActivity(getActivity(), ActivityIllegalQuery.class);
                    break;
                case R.id.rl_serve_geshui:
                    Analytics.trackEvent(getActivity(), "服务", "个税计算器");
                    Navigator.startActivity(getActivity(), ActivityIncomeTax.class);
                    break;
                case R.id.rl_serve_photo:
                    Analytics.trackEvent(getActivity(), "服务", "保险公司电话");
                    Navigator.startActivity(getActivity(), ActivityInsuranceCompany.class);
                    break;
                case R.id.rl_serve_baoxianku:
                    Analytics.trackEvent(getActivity(), "服务", "保险库");
                    Navigator.startActivity(getActivity(), ActivityProduct.class);
                    break;
            }
        }
    }

    /**
     * 高德地图回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location leaves city unchanged. Error code 0 marks success, after which updates
        // stop; any other code empties city so the tiles prompt again.
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                city = aMapLocation.getCity();
                locationClient.stopLocation();
            } else {
                city = "";
            }
        }
    }

    // 未取到城市时，按网络和系统版本提示用户
    private void checkLocationAndPrompt() {
        // With a network on API 23 and above, the dialog builder is created first and then shown,
        // since show needs the builder to be assigned; older versions only get a toast.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            if (DeviceUtils.getSdkVersion() >= android.os.Build.VERSION_CODES.M) {
                showLocationSettingsDialog();
                locationDialog = locationDialogBuilder.show();
            } else {
                super.showShortToast("定位失败");
            }
        } else {
            super.showShortToast("请设置可用网络");
        }
    }

    /**
     * 弹框提示是否允许定位权限
     */
    private void showLocationSettingsDialog() {
        // Location stops while the user is sent to settings; onStart restarts it on return.
        locationClient.stopLocation();
        locationDialogBuilder = new MaterialDialog.Builder(getActivity()).title("定位失败")
                .content("定位失败，需要手动打开定位权限，点击确定跳转设置页面")
                .positiveText("确定")
                .negativeText("取消")
                .positiveColor(Color.parseColor("#069c70"))
                .negativeColor(Color.parseColor("#069c70"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Calls the observer directly, the same path a change to the location
                        // providers setting would take.
                        locationSettingsObserver.onChange(true);
                        // The brand picks the first permission screen to try; each presenter
                        // helper falls back down the chain on failure, ending at the app details
                        // page.
                        String deviceType = DeviceUtils.getDeviceBrand();
                        if ("Xiaomi".equalsIgnoreCase(deviceType)) {
                            servePresenter.openMiuiPermissions();
                        } else if ("Meizu".equalsIgnoreCase(deviceType)) {
                            servePresenter.openMeizuPermissions();
                        } else if ("Huawei".equalsIgnoreCase(deviceType)) {
                            servePresenter.openHuaweiPermissions();
                        } else {
                            servePresenter.openAppDetailsSettings();
                        }
                        // Set after launching settings so that the next onStart dismisses the
                        // dialog and restarts location.
                        returnedFromSettings = true;
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();

                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The observer watches only the exact location providers setting and not its descendants.
        // It is registered here and unregistered in onStop, so it is active only while the
        // fragment is started.
        context.getContentResolver().registerContentObserver(Settings.Secure
                .getUriFor("location_providers_allowed"), false, locationSettingsObserver);
        if (returnedFromSettings) {
            if (locationDialog != null) {
                locationDialog.dismiss();
            }
            locationClient.startLocation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        context.getContentResolver().unregisterContentObserver(locationSettingsObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending delayed start is cancelled before the client is stopped and destroyed, so it
        // cannot run after onDestroy.
        locationHandler.removeCallbacksAndMessages(null);
        locationClient.stopLocation();
        locationClient.onDestroy();
    }

    /**
     * 定位权限监听
     */
    private final ContentObserver locationSettingsObserver = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            // The observer is built with a null handler, so system notifications arrive on a
            // binder thread, while the dialog calls this on the main thread.
            super.onChange(selfChange);
            LocationManager locationManager = (LocationManager) getActivity()
                    .getSystemService(Context.LOCATION_SERVICE);
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
    };

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    public void onRefresh() {
        // The list is cleared and page reset before loading, so the first page replaces the old
        // items instead of being appended to them.
        newsList.clear();
        serveAdapter.notifyDataSetChanged();
        page = 0;
        loadNews();
    }

    private void loadNews() {
        HashMap<String, String> map = servePresenter.buildNewsParams(page);
        servePresenter.loadNews(map);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request: after the first page (0), the first load-more asks for start
        // 1 and the next for start 2.
        page++;
        loadNews();
    }

    @Override
    public void onCityNotOpen() {
        showMessage("此城市暂未开通，尽情期待");
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Loading state is published as an event for another component to show; hideLoading posts
        // its counterpart.
        postEvent(new EventMessage(153));
    }

    @Override
    public void hideLoading() {
        postEvent(new EventMessage(154));
    }

    @Override
    public void onNewsLoaded(ModuleHeadlinesNews news) {
        super.showContent();
        // An empty page marks the list as finished without touching it. For example, if two pages
        // brought 20 items each and the third is empty, load-more stops and the 40 items stay.
        if (news.getData().size() == 0) {
            recycle.setNoMore(true);
        } else {
            newsList.addAll(news.getData());
            serveAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNewsDisplayed() {
    }

    @Override
    public void onNewsFailed(String message) {

    }

    @Override
    public void stopRefreshing() {
        // Called from both onNext and onCompleted of a news load, so a successful page ends the
        // refresh twice.
        recycle.refreshComplete();
    }

    @Override
    public void onLoadFailed() {
        // Handles a failed news request: loading and refresh are ended, and the failure view is
        // shown after the network check.
        hideLoading();
        super.checkNetwork();
        super.showLoadFailed();
        recycle.refreshComplete();
    }

    @Override
    protected void reloadData() {
        // The same reset as onRefresh, page 0 and an empty list, before the first page is
        // requested again.
        page = 0;
        newsList.clear();
        serveAdapter.notifyDataSetChanged();
        loadNews();
    }
}
