/*
 * Fetches news pages and service-query tools through DataRepository, reports each outcome to a
 * ServeContract.ServeView, and opens a system screen where this app's permissions can be granted.
 * attach must run before any load, since it supplies the view, the subscription set and the
 * repository. Responses with code 10000 count as success; other codes and stream errors go to the
 * view's failure callbacks. The device-specific permission helpers fall back from one settings
 * screen to the next and end at the standard app-details screen.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabserve;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import rx.Subscriber;
import rx.Subscription;

import com.melvarel.hybx.App;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleHeadlinesNews;
import com.melvarel.hybx.data.module.ModuleUseTools;

import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.Map;

public class ServePresenter {

    private DataRepository dataManager;
    private CompositeSubscription subscriptions;
    private ServeContract.ServeView view;
    /**
     * Application context, used to start settings activities without going through the view's
     * activity.
     */
    Context context = App.getInstance().getApplicationContext();

    /**
     * Must run before any load: it supplies the view, the subscription set that every request
     * joins, and the repository.
     */
    public void attach(ServeContract.ServeView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.dataManager = DataRepository.getInstance();
    }

    public HashMap<String, String> buildNewsParams(int page) {
        HashMap<String, String> map = new HashMap<>();
        // Example: page 2 gives start "2", length "20" and the fixed content type id.
        map.put("start", page + "");
        map.put("length", "20");
        map.put("contentTypeId", "20001");
        return map;
    }

    public void loadNews(HashMap<String, String> map) {
        // Success and failure are decided in onNext by the response code; an onError, such as a
        // network failure, goes straight to onLoadFailed.
        Subscription subscription = dataManager.fetchHeadlinesList(map)
                .subscribe(new Subscriber<ModuleHeadlinesNews>() {
                    @Override
                    public void onCompleted() {
                        view.stopRefreshing();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadFailed();
                    }

                    @Override
                    public void onNext(ModuleHeadlinesNews moduleHeadlinesNews) {
                        handleNews(moduleHeadlinesNews);
                    }
                    public void handleNews(ModuleHeadlinesNews moduleHeadlinesNews) {
                        // Refresh and loading end before the code check, so they end on both
                        // success and failure codes.
                        view.stopRefreshing();
                        view.hideLoading();
                        if (moduleHeadlinesNews.getCode() == 10000) {
                            // On code 10000 the page is delivered first and onNewsDisplayed is
                            // called after it.
                            view.onNewsLoaded(moduleHeadlinesNews);
                            view.onNewsDisplayed();
                        } else {
                            view.onNewsFailed(moduleHeadlinesNews.getMessage());
                        }
                    }
                });
        // Added to the caller's subscription set so the caller can cancel it together with its
        // other requests.
        subscriptions.add(subscription);
    }
    //服务查询
    public void loadServiceQuery(int type, String cityName) {
        // Types 0, 1 and 3 send query types "1", "2" and "0". Type 2 only shows a message, and
        // type 4 or any other value leaves map null, so nothing is requested.
        HashMap<String, String> map = null;
        switch (type) {
            case 0:
                map = buildQueryParams(cityName, "1");
                break;
            case 1:
                map = buildQueryParams(cityName, "2");
                break;
            case 2:
                view.showMessage("尚未开通，敬请期待");
                return;
            case 3:
                map = buildQueryParams(cityName, "0");
                break;
            case 4:
                return;
        }
        // map is also null when buildQueryParams rejected an empty city, and in that case a
        // message has already been shown.
        if (map != null) {
            view.showLoading();
            loadUsingBar(map);
        }
    }

    public void loadUsingBar(Map<String, String> params) {
        // Unlike loadNews, a stream error here is reported as the city not being open.
        Subscription subscription = dataManager.fetchUseTools(params)
                .subscribe(new Subscriber<ModuleUseTools>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onCityNotOpen();
                    }

                    @Override
                    public void onNext(ModuleUseTools moduleUseTools) {
                        handleTools(moduleUseTools);
                    }

                    public void handleTools(ModuleUseTools moduleUseTools) {
                        view.hideLoading();
                        // Only code 10000 hands the result on; every other code counts as a city
                        // that is not open.
                        if (moduleUseTools.getCode() == 10000) {
                            view.onUseToolsLoaded(moduleUseTools);
                        } else {
                            view.onCityNotOpen();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public HashMap<String, String> buildQueryParams(String cityName, String type) {
        HashMap<String, String> params;

        // A null or empty city shows a message and returns null, so callers must check the result.
        if (TextUtils.isEmpty(cityName)) {
            view.showMessage("请选择城市");
            return null;
        } else {
            params = new HashMap<>();
            params.put("cityName", cityName);
            params.put("type", type);
            return params;
        }
    }

    /**
     * MIUI跳转权限设置页面
     */
    public void openMiuiPermissions() {
        // A failed start, such as no matching activity on the device, falls through to the next
        // helper, and the chain ends at openAppDetailsSettings.
        Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        localIntent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter" +
                ".permissions.AppPermissionsEditorActivity"));
        localIntent.putExtra("extra_pkgname",context.getPackageName());
        try {
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            openMeizuPermissions();
        }
    }

    /**
     * Meizu跳转设置
     */
    public void openMeizuPermissions() {

        Intent localIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        localIntent.addCategory(Intent.CATEGORY_DEFAULT);
        localIntent.putExtra("packageName", "com.melvarel.hybx");
        try {
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            openHuaweiPermissions();
        }

    }

    /**
     * Huawei跳转设置
     */
    public void openHuaweiPermissions() {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity");
            intent.setComponent(comp);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // openAppDetailsSettings already starts the settings page
            openAppDetailsSettings();
        }

    }

    /**
     * 打开应用详情设置页面
     */
    public Intent openAppDetailsSettings() {
        Intent appDetailIntent = new Intent();
        // The new-task flag lets the application context start an activity outside any existing
        // task.
        appDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above use the standard details action with a package URI built from the app's
        // package name; the else branch covers API 8 and below.
        if (Build.VERSION.SDK_INT >= 9) {// 2.3（ApiLevel 9）以上，使用SDK提供的接口
            appDetailIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            appDetailIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {// ApiLevel 8以下，使用非公开的接口查看
            // InstalledAppDetails
            appDetailIntent.setAction(Intent.ACTION_VIEW);
            appDetailIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            appDetailIntent.putExtra("com.android.settings.ApplicationPkgName",
                    context.getPackageName());
        }
        // There is no catch here: if this start fails, the exception reaches the caller, so this
        // is the last step of the fallback chain.
        context.startActivity(appDetailIntent);
        // The intent is returned after it has been started; the callers shown here ignore it.
        return appDetailIntent;
    }
}
