/*
 * Hosts the main screen, which has five tab fragments in a ViewPager kept in step with a bottom
 * navigation bar, plus a right-hand drawer of filter tags. It also runs a version check with APK
 * download and needs two Back presses to exit. initData creates and attaches the presenter that
 * initConfig then uses for checkVersion. Filter tags arrive through event 103: loadFilterTags
 * stores the product and person lists and fills both flow layouts, whose listeners record selected
 * positions. filterOK maps those positions back to tag beans and posts them as event 106.
 * showUpdateDialog keeps the download domain and url in fields so a later permission result can
 * still start the download.
 */
package com.melvarel.hybx.mvp.version3;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.igexin.sdk.PushManager;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.module.ModuleAskFilterTags;
import com.melvarel.hybx.data.module.ModuleCheckVersion;
import com.melvarel.hybx.getui.PushHelper;
import com.melvarel.hybx.helper.FlowTagHelper;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.utils.ChannelUtils;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagLayout;
import com.melvarel.hybx.hybx_lib.widget.flow.OnTagSelectListener;
import com.melvarel.hybx.hybx_lib.widget.flow.TagAdapter;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.bean.activity.BeanActivityWindows;
import com.melvarel.hybx.data.module.ModuleAwardFresh;
import com.melvarel.hybx.mvp.insuranceinfo.fragment.ask.FragmentAsk;
import com.melvarel.hybx.mvp.mainactivity.activity.MainContract;
import com.melvarel.hybx.mvp.mainactivity.activity.MainPresenter;
import com.melvarel.hybx.mvp.tabchat.FragmentBarChat;
import com.melvarel.hybx.mvp.tabuse.FragmentBarUse;
import com.melvarel.hybx.mvp.tabuser.FragmentUserCenter;
import com.melvarel.hybx.mvp.tabwatch.FragmentBarWatch;
import com.melvarel.hybx.mvp.version2.ActivityAwardFresh;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class MainActivityV3 extends BaseBarActivity implements ViewPager.OnPageChangeListener, DrawerLayout.DrawerListener
        , BottomNavigationBar.OnTabSelectedListener, MainContract.MainView {


    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.main_bottom_navigation)
    BottomNavigationBar navigationBar;

    @BindView(R.id.drawer_main)
    public DrawerLayout drawerLayout;


    @BindView(R.id.flow_product)
    FlowTagLayout flowProduct;
    @BindView(R.id.flow_person)
    FlowTagLayout flowPerson;

    /**
     * Latest positions reported by each flow layout's select listener. They stay null until the
     * user first touches that layout and index into productTags and personTags respectively.
     */
    List<Integer> selectedProductPositions;
    List<Integer> selectedPersonPositions;

    //apk 更新
    String domain;
    String url;
    private MainPresenter apkUpdater;

    /**
     * Replaced in loadFilterTags by the tag list of group "31000" (personTags by "32000");
     * filterOK looks up beans by position in these lists.
     */
    private List<ModuleAskFilterTags.TagBean.TagsBean> productTags = new ArrayList<>();
    private List<ModuleAskFilterTags.TagBean.TagsBean> personTags = new ArrayList<>();
    /**
     * Scratch list reused by filterOK: filled from both position lists, posted, then cleared.
     */
    ArrayList<ModuleAskFilterTags.TagBean.TagsBean> selectedTags = new ArrayList<>();
    /**
     * Time in ms of the last Back press that showed the exit toast. Starting at 0 makes the first
     * press always show the toast, because the current time minus 0 exceeds 2000.
     */
    private long mExitTime = 0;

    private final int defaultTab = 1;

    /**
     * Both storage permissions are requested together, but onRequestPermissionsResult acts only on
     * the write permission's entry.
     */
    private String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void initLayout() {
        setContentView(R.layout.main_activity_v3);
    }

    @Override
    protected void initViews() {
        setTitleBarVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        //apk更新
        apkUpdater = new MainPresenter();

        // initConfig calls checkVersion on this presenter, so it has to be created and attached
        // here first; otherwise that call throws NullPointerException.
        apkUpdater.attachView(this, subscriptions);


        //有礼新意
        if (UserPrefs.isFirstLaunch(this)) {
            // The award page clears this flag when it binds its buttons, so later launches skip
            // it.
            Navigator.startActivity(this, ActivityAwardFresh.class);
        }

        UserManager.getInstance().fetchUserInfo(subscriptions);
    }

    @Override
    public void initConfig() {
        // Needed so onDrawerStateChanged can close the filter drawer when it is dragged on a tab
        // other than 1.
        drawerLayout.addDrawerListener(this);
        //检查版本更新
        String channel = ChannelUtils.getChannel(this);

        // The channel read from ChannelUtils is passed along with the version check.
        apkUpdater.checkVersion(channel);

        //初始化个推
        PushManager.getInstance().initialize(getApplicationContext());
    }

    @Override
    protected void setStatusBarColor() {
        com.jaeger.library.StatusBarUtil.setTransparentForImageView(this, null);

    }

    @Override
    public void configBotNavigateBar() {
        navigationBar.setTabSelectedListener(this);
        navigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        navigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);

        // Item order must match the fragment order in setFragment, because tab index and page
        // index are used as the same number. Index 1 (问吧) is the only tab where the drawer may be
        // dragged open.
        navigationBar.addItem(new BottomNavigationItem(R.drawable.icon_tab_kanba, "看吧").setInactiveIconResource(R.drawable.icon_tab_kanba_def).setActiveColorResource(R.color.minor).setInActiveColorResource(R.color.grey_66))
                .addItem(new BottomNavigationItem(R.drawable.icon_tab_wenba, "问吧").setInactiveIconResource(R.drawable.icon_tab_wenba_def).setActiveColorResource(R.color.minor).setInActiveColorResource(R.color.grey_66))
                .addItem(new BottomNavigationItem(R.drawable.icon_tab_liaoba, "聊吧").setInactiveIconResource(R.drawable.icon_tab_liaoba_def).setActiveColorResource(R.color.minor).setInActiveColorResource(R.color.grey_66))
                .addItem(new BottomNavigationItem(R.drawable.icon_tab_yongba, "用吧").setInactiveIconResource(R.drawable.icon_tab_yongba_def).setActiveColorResource(R.color.minor).setInActiveColorResource(R.color.grey_66))
                .addItem(new BottomNavigationItem(R.drawable.icon_tab_wode, "我的").setInactiveIconResource(R.drawable.icon_tab_wode_def).setActiveColorResource(R.color.minor).setInActiveColorResource(R.color.grey_66))
                .initialise();
    }

    @Override
    public void setFragment() {

        // Fragments are built once and returned by index from getItem, so position 0 is
        // FragmentBarWatch and position 4 is FragmentUserCenter.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentBarWatch());
        fragments.add(new FragmentAsk());
        fragments.add(new FragmentBarChat());
        fragments.add(new FragmentBarUse());
        fragments.add(new FragmentUserCenter());


        // Lets onPageSelected move the bottom bar when the user swipes pages.
        viewPager.addOnPageChangeListener(this);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

    }

    @Override
    protected void onEventReceived(EventMessage message) {
        // Type 100 binds the push alias. Type 103 reloads the filter tags from AppState. Any other
        // type is ignored.
        switch (message.type) {
            case 100:
                PushHelper.bindAlias(this);
                break;
            case 103:
                loadFilterTags();
                break;
            default:
                break;
        }
    }

    private void loadFilterTags() {
        // With no scheduler, Observable.from emits each tag group on the calling thread before
        // subscribe returns. The raw Action1 receives Object, so each group is cast back to
        // TagBean.
        rx.Observable.from(AppState.getInstance().getAskFilterTags().tags)
                .subscribe(new rx.functions.Action1(){
                    @Override
                    public void call(Object o) {
                        applyTags(((ModuleAskFilterTags.TagBean)o));
                    }
                    public void applyTags(ModuleAskFilterTags.TagBean tagsBean) {
                        List<ModuleAskFilterTags.TagBean.TagsBean> tags = tagsBean.getTags();
                        // Only groups "31000" (product) and "32000" (person) are used; any other
                        // group is skipped. A null tag id would throw here.
                        if (tagsBean.getTagId().equals("31000")) {
                            productTags = tags;
                            setupProductFlow(tags);
                        } else if (tagsBean.getTagId().equals("32000")) {
                            personTags = tags;
                            setupPersonFlow(tags);

                        }
                    }
                });
    }

    /**
     * 产品选项设置
     */
    private void setupProductFlow(List<ModuleAskFilterTags.TagBean.TagsBean> tags) {
        // A new adapter is created on every load, so a repeated event 103 rebuilds the layout from
        // the new list.
        TagAdapter<ModuleAskFilterTags.TagBean.TagsBean> tagAdapter = new TagAdapter<ModuleAskFilterTags.TagBean.TagsBean>(this);

        FlowTagHelper.setupTags(flowProduct,
                tags,
                tagAdapter);

        flowProduct.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Only recorded here; nothing is applied until filterOK runs.
                selectedProductPositions = selectedList;
            }
        });

    }


    /**
     * 人群选项设置
     */
    private void setupPersonFlow(List<ModuleAskFilterTags.TagBean.TagsBean> tags) {
        TagAdapter<ModuleAskFilterTags.TagBean.TagsBean> tagAdapter = new TagAdapter<ModuleAskFilterTags.TagBean.TagsBean>(this);

        FlowTagHelper.setupTags(flowPerson,
                tags,
                tagAdapter);

        flowPerson.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                selectedPersonPositions = selectedList;
            }
        });
    }

    /**
     * 筛选结果
     */
    @OnClick(R.id.tv_sliding_filter_ok)
    public void filterOK() {

        // Example: product positions [0, 2] and person positions [1] give selectedTags
        // [productTags[0], productTags[2], personTags[1]], in that order. A position beyond the
        // list size throws IndexOutOfBoundsException.
        if (selectedProductPositions != null && selectedProductPositions.size() > 0 && productTags != null) {
            for (Integer position : selectedProductPositions) {
                ModuleAskFilterTags.TagBean.TagsBean tagsBean = productTags.get(position);
                selectedTags.add(tagsBean);
            }
        }

        if (selectedPersonPositions != null && selectedPersonPositions.size() > 0 && personTags != null) {
            for (Integer position : selectedPersonPositions) {
                ModuleAskFilterTags.TagBean.TagsBean tagsBean = personTags.get(position);
                selectedTags.add(tagsBean);
            }
        }

        // Event 106 is posted even when nothing is selected, carrying an empty list.
        postEvent(new EventMessage(106, selectedTags));

        // Cleared after posting so the next OK starts from an empty list; the drawer then closes.
        selectedTags.clear();
        drawerLayout.closeDrawer(Gravity.RIGHT);

    }

    @OnClick(R.id.tv_sliding_filter_clear)
    public void clearAllOptions() {

        // Clears the visible selection in both layouts, then the stored tags and positions below.
        flowProduct.clearSelection();
        flowPerson.clearSelection();


        if (selectedTags.size() > 0) {
            selectedTags.clear();
        }

        if (selectedPersonPositions != null && selectedPersonPositions.size() > 0) {
            selectedPersonPositions.clear();
        }

        if (selectedProductPositions != null && selectedProductPositions.size() > 0) {
            selectedProductPositions.clear();
        }

        // Re-applies multi-select mode, for the person layout only.
        flowPerson.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);

    }


    /**
     * 双击退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes every Back press, so this activity finishes only through
            // exit.
            exit();
            return true;
        } else
            //不拦截返回键
            return super.onKeyDown(keyCode, event);
    }
    private void exit() {
        // Example: with mExitTime 0, a press at 10000 ms shows the toast and sets mExitTime to
        // 10000. A press at 11500 gives 1500, which is not over 2000, so the activity finishes. A
        // press at 12500 would show the toast again and restart the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            //如果两次按键时间间隔大于2000毫秒，则不退出
            showToast("再次点击退出");
            mExitTime = System.currentTimeMillis();//更新mExitTime
        } else {
            finish();
        }
    }





    /**
     * apk 更新提示
     */
    @Override
    public void showUpdateDialog(ModuleCheckVersion check) {

        // Kept in fields because the permission result may arrive after this dialog has closed.
        domain = check.getDomain();
        url = check.getUrl();

        // Each "." in the description becomes a line break, so "Fix A.Fix B" shows as two lines.
        super.showConfirmDialog("有新版本", check.getDescription().replace(".", "\r\n"), "更新", "取消", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {


                // Below Android 6.0, storage permissions are granted at install, so the download
                // starts directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    apkUpdater.downloadApk(MainActivityV3.this, domain, url);
                } else {
                    verifyStoragePermissions(MainActivityV3.this, domain, url);
                }
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Only the write permission is checked. If it is missing, the user sees a toast and both
     * permissions are requested with request code 1, and onRequestPermissionsResult then continues
     * the download.
     */
    public void verifyStoragePermissions(Activity activity, String domain, String url) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            showToast("请手动打开访问存储apk权限");
            ActivityCompat.requestPermissions(
                    activity,
                    storagePermissions,
                    1
            );
        } else {
            apkUpdater.downloadApk(this, domain, url);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Walks the parallel arrays and acts only on the write-storage entry; the request code is
        // not checked. An empty result, such as a cancelled request, does nothing.
        for (int i = 0; i < permissions.length; i++) {
            if (!permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) continue;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                apkUpdater.downloadApk(this, domain, url);
            } else {
                super.showToast("您拒绝了写入文件的权限，不能下载文件");
            }
        }
    }



    public void showMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    public void forceUpdateDialog(ModuleCheckVersion check) {
        // A forced update shows the same dialog as an optional one, including its cancel button.
        showUpdateDialog(check);
    }

    /** This screen does not request the activity windows. */
    @Override
    public void showActivityWindows(BeanActivityWindows windows) {
    }

    /** This screen opens the award page from its own first-launch flag (initData). */
    @Override
    public void showAwardFresh(ModuleAwardFresh award) {
    }

    /**
     * 底部 导航
     */
    @Override
    public void onTabSelected(int position) {
        // Tab index is used directly as page index.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the bottom bar in step when the page changes by swiping.
        navigationBar.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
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
    public void onDrawerStateChanged(int state) {
        // When the user starts dragging the drawer and the selected tab is not 1 (问吧), the right
        // drawer is closed. This keeps the filter drawer usable only on the ask tab.
        if(state == DrawerLayout.STATE_DRAGGING){
            if (navigationBar.getCurrentSelectedPosition() != 1) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        }

    }
}
