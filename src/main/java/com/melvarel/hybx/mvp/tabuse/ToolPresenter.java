package com.melvarel.hybx.mvp.tabuse;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melvarel.hybx.App;
import com.melvarel.hybx.R;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModuleUseTool;
import com.melvarel.hybx.data.module.ModuleUseTools;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observer;

/**
 * Presenter of the old tools tab (FragmentBarUse): the tool list, the city tool URLs, the city's
 * traffic limit and the vendor settings screens for the location permission.
 */
public class ToolPresenter {

    private DataRepository repository;
    private ToolContract.ToolView view;
    private final Context context = App.getInstance().getApplicationContext();

    public void attachView(ToolContract.ToolView view) {
        this.view = view;
        this.repository = DataRepository.getInstance();
    }

    /** Order matters: handleToolClick maps positions to tools by index into this list. */
    public ArrayList<ModuleUseTool> getTools() {
        ArrayList<ModuleUseTool> list = new ArrayList<>();
        list.add(new ModuleUseTool(R.drawable.icon_shebao, "社保查询", "社保一键查询"));
        list.add(new ModuleUseTool(R.drawable.icon_yibao, "医保查询", "医保信息随时查"));
        list.add(new ModuleUseTool(R.drawable.icon_weizhang, "违章查询", "实时查询违章信息"));
        list.add(new ModuleUseTool(R.drawable.icon_gongjijin, "公积金查询", "足不出户轻松查"));
        list.add(new ModuleUseTool(R.drawable.icon_calculate_geshui, "个税计算器", "工资计算小管家"));
        list.add(new ModuleUseTool(R.drawable.icon_product_lib, "产品库", "保险产品字典"));
        return list;
    }

    /** Positions 0, 1 and 3 ask for the city's tool URL with type "1", "2" and "0". */
    public void handleToolClick(int position, String cityName) {
        String type;
        if (position == 0) {
            type = "1";
        } else if (position == 1) {
            type = "2";
        } else if (position == 3) {
            type = "0";
        } else {
            return;
        }
        if (TextUtils.isEmpty(cityName)) {
            view.showMessage("请选择城市");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("cityName", cityName);
        params.put("type", type);
        view.showProgress();
        repository.fetchUseTools(params).subscribe(new Observer<ModuleUseTools>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showCityUnavailable();
            }

            @Override
            public void onNext(ModuleUseTools tools) {
                if (tools.getCode() == 10000) {
                    view.onToolsLoaded(tools);
                } else {
                    view.showCityUnavailable();
                }
            }
        });
    }

    /** Loads the traffic limit of the city. */
    public void setCity(String cityName) {
        repository.fetchCommonByString(cityName).subscribe(new Observer<ModuleCommon>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ModuleCommon common) {
                if (common.getCode() == 10000) {
                    view.showLimit(common);
                }
            }
        });
    }

    public void openMiuiSettings() {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity"));
        intent.putExtra("extra_pkgname", context.getPackageName());
        start(intent);
    }

    public void openMeizuSettings() {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", context.getPackageName());
        start(intent);
    }

    public void openHuaweiSettings() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
        start(intent);
    }

    public void openDefaultSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        start(intent);
    }

    /** A vendor screen that is absent falls back to the app details page. */
    private void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            if (!"android.settings.APPLICATION_DETAILS_SETTINGS".equals(intent.getAction())) {
                openDefaultSettings();
            }
        }
    }
}
