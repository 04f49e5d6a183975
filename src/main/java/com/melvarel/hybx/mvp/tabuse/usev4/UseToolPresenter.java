/*
 * Presents the common-tools tab: it builds the tool tiles, turns a tile tap plus a city name into
 * request parameters, fetches tool or limit data through DataRepository, and reports the outcome
 * to the attached UseView. attachView must run first, because it supplies the view, the repository
 * and the CompositeSubscription that collects each request so the caller can cancel them together.
 * The permission-screen openers form a fallback chain. Each one tries a single system settings
 * screen and, if starting it throws, hands off to the next, ending at the standard app details
 * page.
 */
package com.melvarel.hybx.mvp.tabuse.usev4;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

import com.melvarel.hybx.App;
import com.melvarel.hybx.R;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleUseTool;
import com.melvarel.hybx.data.module.ModuleUseTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UseToolPresenter  {

    private DataRepository repository;
    private CompositeSubscription subscriptions;
    private UseContract.UseView view;
    /**
     * Application context taken when the presenter is constructed; the permission openers start
     * their activities from it rather than from an Activity.
     */
    Context context = App.getInstance().getApplicationContext();

    //常用工具

    public void attachView(UseContract.UseView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.repository = DataRepository.getInstance();
    }

    /**
     * The emitted item is cast to ModuleUseTools, and only code 10000 reaches onCityUrlArrived.
     * Any other code and any stream error both end in onCityUrlFailed.
     */
    public void loadCityUrl(Map<String, String> params) {


        Subscription subscription = repository
                .fetchUseTools(params)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onCityUrlFailed();

                    }

                    @Override
                    public void onNext(Object o) {
                        handleCityTools((ModuleUseTools) o);
                    }

                    public void handleCityTools(ModuleUseTools cityResult) {
                        if (cityResult.getCode() == 10000) {
                            view.onCityUrlArrived(cityResult);
                        } else {
                                  view.onCityUrlFailed();
                        }
                    }

                });
        // Added to the caller's composite so that unsubscribing it also stops this request's
        // callbacks into the view.
        subscriptions.add(subscription);
    }

    /**
     * Same flow as loadCityUrl for a city's limit information, read as ModuleCommon. Failures also
     * go to onCityUrlFailed, so the view cannot tell from that callback which request failed.
     */
    public void loadLimitInfo(String cityName) {
        Subscription subscription = repository.fetchCityLimit(cityName)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onCityUrlFailed();

                    }

                    @Override
                    public void onNext(Object o) {
                        handleLimitInfo((ModuleCommon) o);
                    }

                    public void handleLimitInfo(ModuleCommon data) {
                        if (data.getCode() == 10000) {
                            view.onLimitInfoArrived(data);
                        } else {
                            view.onCityUrlFailed();
                        }
                    }

                });
        subscriptions.add(subscription);
    }


    /**
     * Maps a tile position from createToolList to a request type: 0 gives type "1", 1 gives "2"
     * and 3 gives "0". Position 2 only shows a not-yet-available message, and 4 and 5 do nothing.
     * For example, position 3 with city "A" builds {cityName=A, type=0}, shows loading and calls
     * loadCityUrl. With an empty city, buildCityParams returns null, so no loading indicator
     * appears and no request starts.
     */
    public void onToolClick(int position, String cityName) {
        HashMap<String, String> params = null;
        switch (position) {
            case 0:
                params = buildCityParams(cityName, "1");
                break;
            case 1:
                params = buildCityParams(cityName, "2");
                break;
            case 2:
                view.showMsg("尚未开通，敬请期待");
                break;
            case 3:
                params = buildCityParams(cityName, "0");
                break;
            case 4:
                //个税计算器
                break;
            case 5:
                //产品库
                break;
        }
        if (params != null) {
            view.showLoading();
            loadCityUrl(params);
        }
    }

    /**
     * Returns null after prompting the user to pick a city when cityName is null or empty;
     * otherwise returns a new map holding cityName and type.
     */
    public HashMap<String, String> buildCityParams(String cityName, String type) {
        HashMap<String, String> params = null;
        if (TextUtils.isEmpty(cityName)) {
            view.showMsg("请选择城市");
        } else {
            params = new HashMap<>();
            params.put("cityName", cityName);
            params.put("type", type);
        }
        return params;
    }

    /****权限部分****/

    public void openAppPermissions() {
        // First link of the chain: a permission editor addressed by explicit component, with this
        // package name as an extra. Any exception from startActivity, for example when no such
        // activity exists, passes control to openMeizuSecurity.
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity"));
        intent.putExtra("extra_pkgname", context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openMeizuSecurity();
        }
    }

    public void openMeizuSecurity() {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", "com.melvarel.hybx");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openHuaweiManager();
        }
    }

    /**
     * Third link; if this component cannot be started, it falls back to openAppDetails.
     */
    public void openHuaweiManager() {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            context.startActivity(openAppDetails());
        }
    }

    //跳转到App_Settings
    public Intent openAppDetails() {
        // NEW_TASK is needed because the context is the application context, which has no task of
        // its own. SDK 9 and later get the package-scoped application details screen, and older
        // versions get the settings app's installed-app details activity with the package as an
        // extra. The intent is started here and also returned.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
        return intent;
    }

    //创建常用工具的list
    public ArrayList<ModuleUseTool> createToolList() {
        ArrayList<ModuleUseTool> list = new ArrayList<>();
        list.add(new ModuleUseTool(R.drawable.icon_shebao, "社保查询", "社保一键查询"));
        list.add(new ModuleUseTool(R.drawable.icon_yibao, "医保查询", "医保信息随时查"));
        list.add(new ModuleUseTool(R.drawable.icon_weizhang, "违章查询", "实时查询违章信息"));
        list.add(new ModuleUseTool(R.drawable.icon_gongjijin, "公积金查询", "足不出户轻松查"));
        list.add(new ModuleUseTool(R.drawable.icon_calculate_geshui, "个税计算器", "工资计算小管家"));
        list.add(new ModuleUseTool(R.drawable.icon_product_lib, "产品库", "保险产品字典"));
        return list;
    }
}
