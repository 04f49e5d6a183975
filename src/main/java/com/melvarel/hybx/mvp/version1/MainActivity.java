/*
 * Hosts four bottom tabs whose fragments share one container, a title bar that changes with each
 * tab, and a right-side drawer of tag filters for the ask tab. showFragment swaps fragments by
 * looking them up under their class name, showing the one it finds or adds, and hiding the one
 * recorded in currentFragment. onCreate either restores the saved tab or starts on the watch tab,
 * then attaches MainPresenter and asks it to check the app version. A reported update stores the
 * package address and requests storage permission, and granting write permission starts the
 * download. Incoming events refresh the avatar, flag unread messages for the watch toolbar, or
 * load the filter tags, whose chosen entries filterOK posts as event 106.
 */
package com.melvarel.hybx.mvp.version1;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.igexin.sdk.PushManager;
import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.helper.FlowTagHelper;
import com.melvarel.hybx.data.bean.activity.BeanActivityWindows;
import com.melvarel.hybx.data.module.ModuleAskFilterTags;
import com.melvarel.hybx.data.module.ModuleAwardFresh;
import com.melvarel.hybx.data.module.ModuleCheckVersion;
import com.melvarel.hybx.data.module.EntityUser;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.getui.PushHelper;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.DeviceInfoUtils;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagLayout;
import com.melvarel.hybx.hybx_lib.widget.flow.OnTagSelectListener;
import com.melvarel.hybx.hybx_lib.widget.flow.TagListAdapter;
import com.melvarel.hybx.mvp.message.ActivityMessage;
import com.melvarel.hybx.mvp.search.ActivitySearchGroup;
import com.melvarel.hybx.mvp.insuranceinfo.fragment.ask.FragmentAsk;
import com.melvarel.hybx.mvp.mainactivity.activity.MainContract;
import com.melvarel.hybx.mvp.mainactivity.activity.MainPresenter;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabmine.FragmentMine;
import com.melvarel.hybx.mvp.tabchat.FragmentBarChat;
import com.melvarel.hybx.mvp.tabuse.FragmentBarUse;
import com.melvarel.hybx.mvp.tabwatch.FragmentBarWatch;
import com.melvarel.hybx.mvp.version2.MainActivityV2;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MainActivity extends BaseActivity implements DrawerLayout.DrawerListener, BottomNavigationBar.OnTabSelectedListener,
        MainContract.MainView {

    @BindView(R.id.main_bottom_navigation)
    BottomNavigationBar navigationBar;

    @BindView(R.id.main_cotent_container)
    FrameLayout mainContainer;

    @BindView(R.id.drawer_main)
    DrawerLayout drawerLayout;

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private long lastBackPressTime = 0;
    /**
     * Assigned in onCreate or restoreTab before showFragment runs, because showFragment uses it
     * for every lookup and transaction.
     */
    private FragmentManager fragmentManager;
    /**
     * The fragment last shown; showFragment hides it when another tab is chosen and compares
     * against it to ignore taps on the same tab.
     */
    private Fragment currentFragment;

    /**
     * True while the watch tab is showing; unread-message events redraw the toolbar only when this
     * is set.
     */
    private boolean isWatchTabSelected;
    /**
     * Chooses the watch toolbar's message icon; cleared when the message screen is opened from
     * that icon.
     */
    private boolean hasUnreadMessage;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // The watch toolbar is drawn up front because the watch tab is the default tab.
        setupWatchToolbar();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {

        drawerLayout.addDrawerListener(this);

        PushManager.getInstance().initialize(getApplicationContext());

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved state means the activity is being recreated, so the tab position saved in
        // onSaveInstanceState is used instead of the watch tab.
        if (savedInstanceState != null) {

            int selectedItem = savedInstanceState.getInt("MainTabState");
            restoreTab(selectedItem);

        } else {
            currentFragment = new FragmentBarWatch();
            // Must be set before showFragment below, which reads it.
            fragmentManager = getSupportFragmentManager();

            showFragment(FragmentBarWatch.class);
            isWatchTabSelected = true;

            // 设计底部导航栏
            setupNavigation(0);
        }

        // Presenter is attached after the tab setup and shares this activity's subscriptions; its
        // version check may call back into showUpdateDialog or forceUpdateDialog.
        downloadHelper = new MainPresenter();
        downloadHelper.attachView(this, subscriptions);

        String deviceInfo = DeviceInfoUtils.getDeviceInfo(this);
        downloadHelper.checkVersion(deviceInfo);
    }

    /**
     * Re-creates the UI for a saved navigation position. Each case shows that tab's fragment,
     * selects the same position in the bottom bar and sets the title bar as onTabSelected does.
     * Only position 0 sets isWatchTabSelected, and any other value leaves the screen unchanged.
     */
    private void restoreTab(int index) {

        fragmentManager = getSupportFragmentManager();

        switch (index) {
            case 0:
                currentFragment = new FragmentBarWatch();
                showFragment(FragmentBarWatch.class);
                setupNavigation(0);
                isWatchTabSelected = true;

                break;
            case 1:
                currentFragment = new FragmentAsk();
                showFragment(FragmentAsk.class);
                setupNavigation(1);
                dismissAllTitleElement();
                setupAskToolbar();
                break;

            case 2:
                currentFragment = new FragmentBarChat();
                showFragment(FragmentBarChat.class);
                setupNavigation(2);
                dismissAllTitleElement();
                setupChatToolbar();

                break;
            case 3:
                currentFragment = new FragmentBarUse();
                showFragment(FragmentBarUse.class);
                setupNavigation(3);
                dismissAllTitleElement();
                setTitleBarVisibility(View.GONE);

                break;

            case 4:
                currentFragment = new FragmentMine();
                showFragment(FragmentMine.class);
                setupNavigation(4);

                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Saved under "MainTabState", the key onCreate reads back to pick the tab on recreation.
        int position = navigationBar.getCurrentSelectedPosition();
        outState.putInt("MainTabState", position);

        super.onSaveInstanceState(outState);
    }

    /**
     * Rebuilds the bottom bar from scratch. clearAll runs first so repeated calls do not duplicate
     * items. The four items occupy positions 0 to 3 in the order watch, ask, chat, use, which is
     * the numbering onTabSelected and restoreTab switch on.
     */
    private void setupNavigation(int position) {
        navigationBar.clearAll();

        navigationBar.setTabSelectedListener(this);
        navigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        navigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);

        navigationBar
                .addItem(new com.ashokvarma.bottomnavigation.BottomNavigationItem
                        (R.drawable.icon_home_tab_watch_selected,
                                "看吧")
                        .setInactiveIconResource(R.drawable.icon_home_tab_watch_def)
                        .setActiveColorResource(R.color.primary))
                .addItem(new com.ashokvarma.bottomnavigation.BottomNavigationItem
                        (R.drawable.icon_home_tab_ask_selected,
                                "问吧")
                        .setInactiveIconResource(R.drawable.icon_home_tab_ask_def)
                        .setActiveColorResource(R.color.primary))
                .addItem(new com.ashokvarma.bottomnavigation.BottomNavigationItem
                        (R.drawable.icon_home_tab_chat_selected,
                                "聊吧")
                        .setInactiveIconResource(R.drawable.icon_home_tab_chat_def)
                        .setActiveColorResource(R.color.primary))
                .addItem(new com.ashokvarma.bottomnavigation.BottomNavigationItem
                        (R.drawable.icon_home_tab_use_selected,
                                "用吧")
                        .setInactiveIconResource(R.drawable.icon_home_tab_use_def)
                        .setActiveColorResource(R.color.primary))
                .setFirstSelectedPosition(position)
                .initialise();
    }

    // 底部导航点击事件
    @Override
    public void onTabSelected(int position) {

        // Each case shows the tab's fragment, updates isWatchTabSelected and redraws the title
        // bar. Tabs 0 to 2 make the bar visible again because tab 3 hides it.
        switch (position) {
            case 0:

                setTitleBarVisibility(View.VISIBLE);

                dismissAllTitleElement();
                showFragment(FragmentBarWatch.class);
                isWatchTabSelected = true;

                setupWatchToolbar();

                break;
            case 1:

                setTitleBarVisibility(View.VISIBLE);

                showFragment(FragmentAsk.class);
                dismissAllTitleElement();
                isWatchTabSelected = false;

                setupAskToolbar();

                break;

            case 2:
                setTitleBarVisibility(View.VISIBLE);

                dismissAllTitleElement();
                showFragment(FragmentBarChat.class);
                isWatchTabSelected = false;

                setupChatToolbar();

                break;

            case 3:
                showFragment(FragmentBarUse.class);

                dismissAllTitleElement();
                isWatchTabSelected = false;

                setTitleBarVisibility(View.GONE);

                break;

            case 4:
                showFragment(FragmentMine.class);

                // unused now
                setupWatchToolbar();

                break;


            default:
                break;
        }
    }

    /**
     * Ask toolbar: the avatar opens the user's information or the login screen, and the right menu
     * icon opens the filter drawer on the right.
     */
    private void setupAskToolbar() {

        new TitleElement(titleBarLeftIcon())
                .setImage(getResources().getDrawable(R.drawable.icon_avatar_default_72))
                .setImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.openUserInformationOrLogin(MainActivity.this);
                    }
                });

        // Runs after the default avatar image is set, so the user's picture replaces it once
        // loaded.
        loadUserAvatar();

        new TitleElement(titleBarCenterTxt())
                .setText("问吧")
                .setTextSize(18);

        new TitleElement(titleBarRightIcon())
                .setImage(getResources().getDrawable(R.drawable.icon_menu_white))
                .setPadding(3, 3, 3, 3)
                .setImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawerLayout.openDrawer(Gravity.RIGHT);
                    }
                });

    }

    /**
     * Watch toolbar: tapping the centre title opens MainActivityV2, and the right icon depends on
     * hasUnreadMessage. It redraws itself after the message screen opens, so the icon falls back
     * to the plain one.
     */
    private void setupWatchToolbar() {

        new TitleElement(titleBarLeftIcon())
                .setImage(getResources().getDrawable(R.drawable.icon_avatar_default_72))
                .setImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.openUserInformationOrLogin(MainActivity.this);
                    }
                });

        loadUserAvatar();

        new TitleElement(titleBarCenterTxt())
                .setText("保险姐")
                .setTextSize(18)
                .setTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.startActivity(MainActivity.this, MainActivityV2.class);
                    }
                });

        if (hasUnreadMessage) {
            new TitleElement(titleBarRightIcon())
                    .setImage(getResources().getDrawable(R.drawable.icon_msg_new))
                    .setImageClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cleared before the redraw so the toolbar switches back to the icon
                            // for no new messages.
                            hasUnreadMessage = false;
                            Navigator.startActivity(MainActivity.this, ActivityMessage.class);
                            setupWatchToolbar();
                        }
                    });

        } else {
            new TitleElement(titleBarRightIcon())
                    .setImage(getResources().getDrawable(R.drawable.icon_msg_white))
                    .setImageClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hasUnreadMessage = false;
                            Navigator.startActivity(MainActivity.this, ActivityMessage.class);
                            setupWatchToolbar();
                        }
                    });
        }
    }


    /**
     * Chat toolbar: the right icon opens the group search screen, and the centre title has no
     * click action.
     */
    private void setupChatToolbar() {
        new TitleElement(titleBarLeftIcon())
                .setImage(getResources().getDrawable(R.drawable.icon_avatar_default_72))
                .setImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Navigator.openUserInformationOrLogin(MainActivity.this);
                    }
                });

        loadUserAvatar();

        new TitleElement(titleBarCenterTxt())
                .setText("保险姐")
                .setTextSize(18);

        new TitleElement(titleBarRightIcon())
                .setImage(getResources().getDrawable(R.drawable.icon_search_white))
                .setImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Navigator.startActivity(MainActivity.this, ActivitySearchGroup.class);
                    }
                });
    }


    /**
     * show Fragment
     **/
    private void showFragment(Class fragmentClass) {

        // Fragments are tagged with their class name, so each tab class has at most one instance
        // in the manager and switching back reuses it with its state.
        Fragment temp = fragmentManager.findFragmentByTag(fragmentClass.getName());

        if (temp != null) {

            // Re-tapping the visible tab does nothing, which also keeps it from being hidden
            // below.
            if (currentFragment == temp) {
                // 点击同一个tab
                return;
            }

            fragmentManager.beginTransaction().show(temp).commit();
        } else {

            // Created through its no-argument constructor by class name and added under that same
            // name as tag for later lookups.
            temp = Fragment.instantiate(this, fragmentClass.getName());
            fragmentManager
                    .beginTransaction()
                    .add(R.id.main_cotent_container, temp, fragmentClass.getName())
                    .commit();

        }

        // Hidden in its own transaction after the new fragment is shown or added, so the container
        // never has both fragments visible once both transactions are committed.
        if (currentFragment != null) {
            fragmentManager.beginTransaction().hide(currentFragment).commit();
        }

        currentFragment = temp;
    }


    @Override
    protected void onEventReceived(EventMessage event) {
        // Types 99 and 100 reload the avatar, and 100 also binds the push alias. Types 117 and 119
        // set the unread flag and redraw the watch toolbar if it is showing. Type 103 loads the
        // drawer's filter tags, and any other type is ignored.
        switch (event.type) {

            case 99:
                loadUserAvatar();
                break;


            case 100:

                loadUserAvatar();

                PushHelper.bindAlias(this);

                break;


            case 117:
                hasUnreadMessage = true;
                // On other tabs the flag is only stored, and the watch toolbar picks it up when
                // that tab is next selected.
                if (isWatchTabSelected) {
                    setupWatchToolbar();
                }
                break;

            case 119:
                hasUnreadMessage = true;
                if (isWatchTabSelected) {
                    setupWatchToolbar();
                }
                break;

            case 103:
                loadFilterTags();
                break;

        }
    }


    private void loadUserAvatar() {

        // Draws into the title bar's left icon, so it must run after a toolbar setup has placed
        // the avatar there.
        EntityUser user = UserManager.getInstance().getUser();

        if (user != null) {

            ImageLoader2.loadAvatar(this,
                    user.getUserImage(),
                    titleBarLeftIcon());
        } else {

            ImageLoader2.loadAvatar(this,
                    "none sense",
                    titleBarLeftIcon());
        }
    }


    /**
     * Recreated each time filter tags are loaded, together with their flow layouts' contents.
     */
    private TagListAdapter productFilterAdapter;
    private TagListAdapter personFilterAdapter;
    @BindView(R.id.flow_product)
    FlowTagLayout flowProduct;
    @BindView(R.id.flow_person)
    FlowTagLayout flowPerson;

    private void loadFilterTags() {

        // Reads the cached filter groups from AppState. The group with tag id "31000" fills the
        // product filter and "32000" fills the person filter, and any other group is skipped. The
        // tag lists are kept so filterOK can turn selected positions back into tags.
        rx.Observable.from(AppState.getInstance().getAskFilterTags().tags)
                .subscribe(new rx.functions.Action1<ModuleAskFilterTags.TagBean>() {
                    @Override
                    public void call(ModuleAskFilterTags.TagBean tagBean) {

                        List<ModuleAskFilterTags.TagBean.TagsBean> tags = tagBean.getTags();
                        if (tagBean.getTagId().equals("31000")) {
                            productTags = tags;
                            setupProductFilter(tags);
                        } else if (tagBean.getTagId().equals("32000")) {
                            personTags = tags;
                            setupPersonFilter(tags);
                        }
                    }
                });
    }

    /**
     * Fills the product flow layout and records the selected positions each time the selection
     * changes.
     */
    private void setupProductFilter(List<ModuleAskFilterTags.TagBean.TagsBean> tags) {

        productFilterAdapter = new TagListAdapter<>(this);

        FlowTagHelper.setupTags(flowProduct, tags, productFilterAdapter);

        flowProduct.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {

                // Keeps the list object the layout passes in; clearAllOptions empties that same
                // list.
                selectedProductIndexes = selectedList;
            }
        });
    }

    private void setupPersonFilter(List<ModuleAskFilterTags.TagBean.TagsBean> tags) {

        personFilterAdapter = new TagListAdapter<>(this);
        FlowTagHelper.setupTags(flowPerson, tags, personFilterAdapter);

        flowPerson.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                selectedPersonIndexes = selectedList;
            }
        });

    }

    /**
     * Set by showUpdateDialog and read when the storage permission result arrives, since the
     * download starts only after that.
     */
    String downloadUrl;
    String downloadFileName;
    /**
     * Positions into personTags and productTags, as reported by the flow layouts.
     */
    List<Integer> selectedPersonIndexes;
    List<Integer> selectedProductIndexes;
    private List<ModuleAskFilterTags.TagBean.TagsBean> productTags;
    private List<ModuleAskFilterTags.TagBean.TagsBean> personTags;

    /**
     * Buffer reused by every filterOK call; it is emptied after each post.
     */
    ArrayList<ModuleAskFilterTags.TagBean.TagsBean> selectedTags = new ArrayList<>();

    private MainPresenter downloadHelper;
    /**
     * Passed with storagePermissions to requestPermissions; the result is handled in
     * onRequestPermissionsResult.
     */
    private final int requestCode = 1;
    private String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Turns the selected positions into tags, product tags first and then person tags. For
     * example, product positions [0, 2] and person position [1] give productTags[0],
     * productTags[2] and personTags[1]. Those tags are posted as event 106, then the buffer is
     * emptied and the drawer closes.
     */
    @OnClick(R.id.tv_sliding_filter_ok)
    public void filterOK() {

        if (selectedProductIndexes != null && selectedProductIndexes.size() > 0 &&
                productTags != null) {

            for (Integer index : selectedProductIndexes) {
                ModuleAskFilterTags.TagBean.TagsBean tag = productTags.get(index);
                selectedTags.add(tag);
            }
        }
        if (selectedPersonIndexes != null && selectedPersonIndexes.size() > 0 && personTags != null) {

            for (Integer index : selectedPersonIndexes) {
                ModuleAskFilterTags.TagBean.TagsBean tag = personTags.get(index);
                selectedTags.add(tag);
            }
        }

        postEvent(new EventMessage(
                106,
                selectedTags));

        // 清空
        selectedTags.clear();

        // hide sliding view
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Resets both flow layouts and the cached selections, so a later filterOK posts no tags until
     * something is chosen again.
     */
    @OnClick(R.id.tv_sliding_filter_clear)
    public void clearAllOptions() {
        flowProduct.clearAllOption();
        flowPerson.clearAllOption();

        if (selectedTags.size() > 0) {
            selectedTags.clear();
        }
        if (selectedPersonIndexes != null && selectedPersonIndexes.size() > 0) {
            selectedPersonIndexes.clear();
        }
        if (selectedProductIndexes != null && selectedProductIndexes.size() > 0) {
            selectedProductIndexes.clear();
        }
    }

    @OnClick(R.id.rl_sliding_main)
    public void sliding() {
    }

    /**
     * Every back key press is consumed here and sent to the double-press exit check; other keys
     * follow the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isEventConsumed;
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            handleBackPress();
            isEventConsumed = true;
        } else {
            isEventConsumed = super.onKeyDown(keyCode, event);
        }
        return isEventConsumed;
    }

    private void handleBackPress() {

        // Two presses within 2000 ms exit. A press at time t shows the hint and records t. Another
        // press at t+1500 finishes the activity, while one at t+2500 shows the hint again and
        // records the new time.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再次点击退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    // drawer layout listener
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

        // The filter drawer belongs to the ask tab at position 1, so a drag that starts on any
        // other tab closes it at once.
        if (newState == DrawerLayout.STATE_DRAGGING &&
                navigationBar.getCurrentSelectedPosition() != 1) {

            // current tab is not 'ask' tab

            // close drawer
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }

    }

    /**
     * These MainView callbacks have no work to do in this activity.
     */
    @Override
    public void initConfig() {
    }

    @Override
    public void configBotNavigateBar() {
    }

    @Override
    public void setFragment() {
    }

    /**
     * Keeps the package address for onRequestPermissionsResult, which starts the download once
     * storage may be written.
     */
    @Override
    public void showUpdateDialog(ModuleCheckVersion version) {
        downloadUrl = version.getDomain();
        downloadFileName = version.getUrl();
        ActivityCompat.requestPermissions(this, storagePermissions, requestCode);
    }

    @Override
    public void forceUpdateDialog(ModuleCheckVersion version) {
        // A forced update goes through the same permission-then-download path as an optional one.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the write permission's result matters. A grant downloads from the address and file
        // name stored by showUpdateDialog, and a denial shows a toast, while the read permission's
        // entry is skipped.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                    downloadHelper.downloadApk(this,
                            downloadUrl, downloadFileName);
                } else {

                    // permission denied by the user
                    super.showToast("您拒绝了写入文件的权限，不能下载文件");
                }
            }
        }
    }

}
