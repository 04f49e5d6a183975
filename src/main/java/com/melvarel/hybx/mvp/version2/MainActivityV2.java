/*
 * Runs the app's main screen: a five-tab bottom bar swaps fragments in one container, a title bar
 * changes with the tab, a right-side drawer holds filter tags for the ask tab, and the app-update
 * flow lives here too. Each tab change sets currentTab, then updateTabContent calls showFragment
 * and updateTitleBar. Fragments are tagged by class name and hidden rather than removed. Filter
 * tags arrive as event 103, fill two flow layouts, and on confirm the chosen tags go out as event
 * 106. The presenter's version check calls back showUpdateDialog, which downloads the APK once
 * write-storage permission is granted on API 23 and up.
 */
package com.melvarel.hybx.mvp.version2;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.igexin.sdk.PushManager;
import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.helper.FlowTagHelper;
import com.melvarel.hybx.data.bean.activity.BeanActivityWindows;
import com.melvarel.hybx.data.module.ModuleAskFilterTags;
import com.melvarel.hybx.data.module.ModuleAwardFresh;
import com.melvarel.hybx.data.module.ModuleCheckVersion;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.getui.PushHelper;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.DeviceInfoUtils;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagLayout;
import com.melvarel.hybx.hybx_lib.widget.flow.OnTagSelectListener;
import com.melvarel.hybx.hybx_lib.widget.flow.TagListAdapter;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.message.ActivityMessage;
import com.melvarel.hybx.mvp.search.ActivitySearchGroup;
import com.melvarel.hybx.mvp.insuranceinfo.fragment.ask.FragmentAsk;
import com.melvarel.hybx.mvp.mainactivity.activity.MainContract;
import com.melvarel.hybx.mvp.mainactivity.activity.MainPresenter;
import com.melvarel.hybx.mvp.tabchat.FragmentBarChat;
import com.melvarel.hybx.mvp.tabuse.FragmentBarUse;
import com.melvarel.hybx.mvp.tabuser.FragmentUserCenter;
import com.melvarel.hybx.mvp.tabwatch.FragmentBarWatch;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own drawer listener, tab listener and presenter view, so all these callbacks
 * land on one instance and share currentTab.
 */
public class MainActivityV2 extends BaseActivity implements DrawerLayout.DrawerListener, BottomNavigationBar.OnTabSelectedListener, MainContract.MainView {

    /**
     * 获取用户配置的标签id
     */
    List<Integer> selectedProductIndexes;
    /**
     * Null until the person flow layout reports a first selection; it holds positions in
     * personTags, not tag ids.
     */
    List<Integer> selectedPersonIndexes;

    /**
     * These fields stay non-private because MainActivityV2_ViewBinding in the same package assigns
     * them directly; after its unbind they are null again.
     */
    @BindView(R.id.main_bottom_navigation)
    BottomNavigationBar navigationBar;
    @BindView(R.id.main_cotent_container)
    FrameLayout mainContainer;
    @BindView(R.id.drawer_main)
    DrawerLayout drawerLayout;

    @BindView(R.id.flow_product)
    FlowTagLayout flowProduct;
    @BindView(R.id.flow_person)
    FlowTagLayout flowPerson;


    /**
     * Created in initData. initConfig's version check and every download path call it, so it must
     * exist before either runs.
     */
    private MainPresenter updateManager;

    private FragmentManager fragmentManager;
    /**
     * Fragment now shown in mainContainer; null before the first showFragment, set on every call
     * after that.
     */
    private Fragment currentFragment;

    //标记当前的选择tab
    private int currentTab;

    /**
     * Replaced by loadFilterTags. The flow layouts report selection as positions, and filterOK
     * looks those positions up here, so these lists must be the ones the layouts were built from.
     */
    private List<ModuleAskFilterTags.TagBean.TagsBean> productTags = new ArrayList<>();
    private List<ModuleAskFilterTags.TagBean.TagsBean> personTags = new ArrayList<>();

    /**
     * Scratch list, filled and then emptied within each filterOK call.
     */
    ArrayList<ModuleAskFilterTags.TagBean.TagsBean> selectedTags = new ArrayList<>();
    /**
     * Starting at 0 makes the first back press always show the toast, since the current time is
     * far more than 2000 ms past the epoch.
     */
    private long lastBackPressTime = 0;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initListeners() {
        // currentTab still holds its default 0 here, so the title bar starts in the watch-tab
        // form.
        updateTitleBar();
    }

    /**
     * Tab 4 falls to default and changes nothing, because updateTabContent hides the bar for it.
     * On tab 0 the icon shows the new-message form while AppState's flag is set.
     */
    public void updateTitleBar() {
        switch (currentTab) {
            case 0:
                setTitleBar("保险姐",
                        AppState.getInstance().hasNewMessage() ? R.drawable.icon_msg_new : R.drawable.icon_msg_white
                        , false);
                break;
            case 1:
                setTitleBar("问吧"
                        , R.drawable.icon_menu_white
                        , true);
                break;
            case 2:
                setTitleBar("聊吧"
                        , R.drawable.icon_search_white
                        , true);
                break;
            case 3:
                setTitleBarVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Each call resets text, icon, visibility, padding and both click listeners, so a tab switch
     * never keeps the previous tab's settings. imgSetPadding gives the icon a 3-pixel inset on
     * every side.
     */
    private void setTitleBar(String title, int rightResId, boolean imgSetPadding) {
        titleBarCenterTxt().setText(title);
        titleBarCenterTxt().setVisibility(View.VISIBLE);
        titleBarCenterTxt().setTextSize(18f);
        titleBarRightIcon().setImageDrawable(getResources().getDrawable(rightResId));
        titleBarRightIcon().setVisibility(View.VISIBLE);

        if (imgSetPadding)
            titleBarRightIcon().setPadding(3, 3, 3, 3);
        else
            titleBarRightIcon().setPadding(0, 0, 0, 0);

        // The listener reads currentTab when the click happens, not when it is set up.
        titleBarRightIcon().setOnClickListener(new TitleBarClickListener());
        titleBarCenterTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivityV2.this, "hhh", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Dispatches on the clicked view's id. For title_bar_image5 the action follows currentTab: the
     * message list on 0, the filter drawer on 1, group search on 2, nothing on 3 or 4.
     */
    class TitleBarClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_bar_image1:
                    MainActivityV2.this.closeActivity();
                    break;
                case R.id.title_bar_image5:
                    if (currentTab == 0) {
                        // Clearing the flag first means a later updateTitleBar shows the plain
                        // icon; the icon is also swapped at once below.
                        AppState.getInstance().setHasNewMessage(false);
                        Navigator.startActivity(MainActivityV2.this, ActivityMessage.class);
                        titleBarRightIcon().setImageDrawable(getResources().getDrawable(R.drawable.icon_msg_white));
                    } else if (currentTab == 1) {
                        drawerLayout.openDrawer(Gravity.RIGHT);
                    } else if (currentTab == 2) {
                        Navigator.startActivity(MainActivityV2.this, ActivitySearchGroup.class);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        updateManager = new MainPresenter();
        // subscriptions comes from BaseActivity; handing it to the presenter lets the presenter's
        // work be tracked with the activity's other subscriptions.
        updateManager.attachView(this, subscriptions);

    }

    @Override
    public void initConfig() {
        // Registered so that onDrawerStateChanged can keep the drawer shut outside the ask tab.
        drawerLayout.addDrawerListener(this);
        String userId = DeviceInfoUtils.getUserId(this);
        // The presenter answers through showUpdateDialog or forceUpdateDialog.
        updateManager.checkVersion(userId);
        PushManager.getInstance().initialize(getApplicationContext());
    }

    @Override
    public void configBotNavigateBar() {
        navigationBar.setTabSelectedListener(this);
        navigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        navigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        // Items take positions 0 to 4 in the order they are added, and updateTabContent relies on
        // that order; initialise runs last, after every item is in.
        navigationBar.addItem(new BottomNavigationItem(R.drawable.icon_home_tab_watch_selected, "看吧").setInactiveIconResource(R.drawable.icon_home_tab_watch_def).setActiveColorResource(R.color.primary))

                .addItem(new BottomNavigationItem(R.drawable.icon_home_tab_ask_selected, "问吧").setInactiveIconResource(R.drawable.icon_home_tab_ask_def).setActiveColorResource(R.color.primary))

                .addItem(new BottomNavigationItem(R.drawable.icon_home_tab_chat_selected, "聊吧").setInactiveIconResource(R.drawable.icon_home_tab_chat_def).setActiveColorResource(R.color.primary))

                .addItem(new BottomNavigationItem(R.drawable.icon_home_tab_use_selected, "用吧").setInactiveIconResource(R.drawable.icon_home_tab_use_def).setActiveColorResource(R.color.primary))

                .addItem(new BottomNavigationItem(R.drawable.icon_home_tab_user_selected, "我的").setInactiveIconResource(R.drawable.icon_home_tab_user_def).setActiveColorResource(R.color.primary))

                .initialise();
    }

    @Override
    public void setFragment() {
        currentTab = 0;
        // fragmentManager must be set before showFragment, which reads it; currentTab 0 matches
        // the watch fragment shown.
        fragmentManager = getSupportFragmentManager();
        showFragment(FragmentBarWatch.class);
    }

    /**
     * 保存当前的tab
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read from the bar itself; onTabSelected and onRestoreInstanceState keep it equal to
        // currentTab.
        outState.putInt("MainTabState", navigationBar.getCurrentSelectedPosition());
    }

    /**
     * 恢复保存的tab
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // getInt gives 0 when the key is absent, which falls back to the watch tab.
        int tab = savedInstanceState.getInt("MainTabState");
        navigationBar.selectTab(tab);
        currentTab = tab;
        updateTabContent();
    }

    @Override
    public void onTabSelected(int position) {
        // Reselecting the current tab goes to onTabReselected instead and does nothing.
        currentTab = position;
        updateTabContent();
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {


    }

    /**
     * Tabs 0 to 2 show the title bar before calling updateTitleBar. Tabs 3 and 4 hide it and skip
     * updateTitleBar. Any other value changes nothing.
     */
    public void updateTabContent() {
        switch (currentTab) {
            case 0:
                setTitleBarVisibility(View.VISIBLE);
                showFragment(FragmentBarWatch.class);
                updateTitleBar();
                break;
            case 1:
                setTitleBarVisibility(View.VISIBLE);
                showFragment(FragmentAsk.class);
                updateTitleBar();
                break;
            case 2:
                setTitleBarVisibility(View.VISIBLE);
                showFragment(FragmentBarChat.class);
                updateTitleBar();
                break;
            case 3:
                setTitleBarVisibility(View.GONE);
                showFragment(FragmentBarUse.class);
                break;
            case 4:
                setTitleBarVisibility(View.GONE);
                showFragment(FragmentUserCenter.class);
                break;
            default:
                break;
        }
    }

    /**
     * Example: the first switch from tab 0 to tab 1 finds no FragmentAsk, adds one tagged with its
     * class name, then hides FragmentBarWatch. Going back to 0 finds the watch fragment, shows it
     * and hides FragmentAsk.
     */
    public void showFragment(Class fragmentClass) {
        Fragment f = fragmentManager.findFragmentByTag(fragmentClass.getName());
        //若找到则显示，若没找到则创建
        if (f != null) {
            // The early return stops the fragment that is already shown from hiding itself below.
            if (currentFragment == f)
                return;
            fragmentManager.beginTransaction().show(f).commit();
        } else {
            f = Fragment.instantiate(this, fragmentClass.getName());
            // Tagging with the class name lets the lookup above find this fragment on later
            // switches, so it is reused rather than made again.
            fragmentManager.beginTransaction().add(R.id.main_cotent_container, f, fragmentClass.getName()).commit();
        }
        //隐藏当前Fragment
        if (currentFragment != null)
            fragmentManager.beginTransaction().hide(currentFragment).commit();
        currentFragment = f;
    }


    @Override
    protected void onEventReceived(EventMessage event) {
        // Type 100 binds the push alias and type 103 rebuilds the filter tags; other types are
        // ignored.
        switch (event.type) {
            case 100:
                PushHelper.bindAlias(this);
                break;
            case 103:
                loadFilterTags();
                break;
            default:
        }
    }

    /**
     * 设置问吧筛选标签
     */
    private void loadFilterTags() {
        // Observable.from with no scheduler emits each TagBean on this thread during subscribe, so
        // both layouts are rebuilt before this method returns. The raw Action1 is why call takes
        // Object and casts.
        rx.Observable.from(AppState.getInstance().getAskFilterTags().tags).subscribe(new rx.functions.Action1() {

            public void onTagsLoaded(ModuleAskFilterTags.TagBean bean) {
                List<ModuleAskFilterTags.TagBean.TagsBean> tags = bean.getTags();
                //根据tagId区分
                if (bean.getTagId().equals("31000")) {
                    productTags = tags;
                    setupProductFlow(tags);

                } else if (bean.getTagId().equals("32000")) {
                    personTags = tags;
                    setupPersonFlow(tags);
                }
            }

            @Override
            public void call(Object o) {
                onTagsLoaded((ModuleAskFilterTags.TagBean) o);
            }
        });

    }

    /**
     * 添加产品标签
     */
    private void setupProductFlow(List<ModuleAskFilterTags.TagBean.TagsBean> list) {
        // A fresh adapter is made on each load, so tags from earlier loads are not reused.
        TagListAdapter<ModuleAskFilterTags.TagBean.TagsBean> flowAdapter = new TagListAdapter<>(this);
        FlowTagHelper.setupTags(flowProduct, list, flowAdapter);

        flowProduct.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Keeps the whole position list the layout reports; filterOK reads it as positions
                // in productTags.
                selectedProductIndexes = selectedList;

            }
        });

    }

    /**
     * 添加人群标签
     */
    private void setupPersonFlow(List<ModuleAskFilterTags.TagBean.TagsBean> list) {
        TagListAdapter<ModuleAskFilterTags.TagBean.TagsBean> flowAdapter = new TagListAdapter<>(this);
        FlowTagHelper.setupTags(flowPerson, list, flowAdapter);
        flowPerson.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                selectedPersonIndexes = selectedList;
            }
        });
    }

    @OnClick(R.id.tv_sliding_filter_ok)
    public void filterOK() {

        // Example: product positions [0, 2] and person positions [1] give productTags[0],
        // productTags[2], personTags[1], in that order.
        if (selectedProductIndexes != null && selectedProductIndexes.size() > 0 && productTags != null) {
            for (Integer index : selectedProductIndexes) {
                ModuleAskFilterTags.TagBean.TagsBean tagsBean = productTags.get(index);
                selectedTags.add(tagsBean);
            }
        }

        if (selectedPersonIndexes != null && selectedPersonIndexes.size() > 0 && personTags != null) {
            for (Integer index : selectedPersonIndexes) {
                ModuleAskFilterTags.TagBean.TagsBean tagsBean = personTags.get(index);
                selectedTags.add(tagsBean);
            }
        }
        // Event 106 carries the chosen tags. selectedTags is cleared right after, so the next
        // confirmation starts from nothing.
        postEvent(new EventMessage(106, selectedTags));
        selectedTags.clear();
        drawerLayout.closeDrawer(Gravity.RIGHT);

    }

    @OnClick(R.id.tv_sliding_filter_clear)
    public void clearAllOptions() {
        // Clears the visible selection and the stored position lists, so a filterOK right after
        // posts an empty tag list.
        flowProduct.clearAllOption();
        flowPerson.clearAllOption();
        if (selectedTags.size() > 0) selectedTags.clear();
        if (selectedPersonIndexes != null && selectedPersonIndexes.size() > 0) selectedPersonIndexes.clear();
        if (selectedProductIndexes != null && selectedProductIndexes.size() > 0) selectedProductIndexes.clear();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {
        //状态改变时关闭
        if (newState == DrawerLayout.STATE_DRAGGING) {
            // Position 1 is the ask tab. A drag on any other tab closes the right drawer at once,
            // so the filter drawer is only usable there.
            if (navigationBar.getCurrentSelectedPosition() != 1) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;
        // The back key is always consumed here and never reaches super; every other key keeps the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            consumed = true;
            handleBackPress();
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;
    }

    private void handleBackPress() {
        long time = System.currentTimeMillis();
        // Example: a press at 10,000 ms shows the toast and stores the time. A second press at
        // 11,500 (1,500 apart) finishes the activity. One at 12,500 (2,500 apart) shows the toast
        // again and resets the time.
        if (time - lastBackPressTime > 2000L) {
            showToast("再次点击退出");
            lastBackPressTime = time;

        } else {
            //退出当前Activity
            finish();
        }
    }

    String apkDomain;
    String apkUrl;

    /**
     * 弹出更新对话框
     */
    @Override
    public void showUpdateDialog(ModuleCheckVersion version) {
        // Kept in fields because onRequestPermissionsResult needs them after the permission
        // prompt.
        apkDomain = version.getDomain();
        apkUrl = version.getUrl();

        // Each "." in the description becomes a line break, so every sentence shows on its own
        // line.
        super.showConfirmDialog("有新版本", version.getDescription().replace(".", "\r\n"), "更新", "取消",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Below API 23 storage permission is granted at install, so the download
                        // starts without the runtime check.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            updateManager.downloadApk(MainActivityV2.this, apkDomain, apkUrl);
                        } else {
                            downloadApk(MainActivityV2.this, apkDomain, apkUrl);
                        }

                    }
                }
                , new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
    }


    @Override
    public void forceUpdateDialog(ModuleCheckVersion version) {
        // Same dialog as the optional update, with the same cancel button.
        showUpdateDialog(version);
    }

    /** This screen does not request the activity windows. */
    @Override
    public void showActivityWindows(BeanActivityWindows windows) {
    }

    /** This screen does not request the new-user award. */
    @Override
    public void showAwardFresh(ModuleAwardFresh award) {
    }

    private final int storagePermissionRequestCode = 1;
    /**
     * Both read and write are asked for, but only write is checked before or after the prompt.
     */
    private String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Downloads right away if write-storage permission is already held. Otherwise it asks for
     * permission, and onRequestPermissionsResult starts the download when write is granted.
     */
    public void downloadApk(Activity activity, String apkDomain, String apkUrl) {
        //查看文件写入权限
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            //未获取权限提醒需要开启权限
            super.showToast("请手动打开访问存储apk权限");
            ActivityCompat.requestPermissions(activity,storagePermissions, storagePermissionRequestCode);
        } else {
            updateManager.downloadApk(this, apkDomain, apkUrl);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Scans the results of any request; only the write-storage entry decides whether to
        // download or to show the refusal toast.
        for (int index = 0; index < permissions.length; index++) {
            if (permissions[index].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    updateManager.downloadApk(this, apkDomain, apkUrl);
                }else {
                    super.showToast("您拒绝了写入文件的权限，不能下载文件");
                }
            }
        }
    }


}
