/*
 * Hosts the main screen: a five-page ViewPager kept in step with a bottom navigation bar, a
 * right-hand drawer holding two groups of filter tags, and the update, award and activity popups
 * driven by a MainPresenter. Presenter results arrive through the overridden view methods. The
 * update flow stores the package domain and URL in fields so the storage-permission callback can
 * resume the download later. Filter selections are kept as index lists that filterOK maps back
 * onto the tag lists filled by loadFilterTags and posts as an event, while onEventReceived lets
 * other screens switch tabs, toggle the corner image and reload the filter tags.
 */
package com.melvarel.hybx.mvp.mainactivity.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.igexin.sdk.PushManager;
import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.bean.activity.BeanActivityWindows;
import com.melvarel.hybx.data.module.ModuleAskFilterTags;
import com.melvarel.hybx.data.module.ModuleAwardFresh;
import com.melvarel.hybx.data.module.ModuleCheckVersion;
import com.melvarel.hybx.getui.GeTuiIntentService;
import com.melvarel.hybx.getui.GeTuiPushService;
import com.melvarel.hybx.getui.PushHelper;

import com.melvarel.hybx.helper.FlowTagHelper;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.DeviceUtils;
import com.melvarel.hybx.hybx_lib.util.DialogUtils;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagAdapter;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagLayout;
import com.melvarel.hybx.hybx_lib.widget.flow.FlowTagSelectListener;
import com.melvarel.hybx.mvp.ActivityAwardFresh;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabhome.home_v305.FragmentHome;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabmine.FragmentMine;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabquestion.FragmentQuestion;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabserve.FragmentServe;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.fragmentstore.FragmentInsuranceStore;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.mvp.mall.discount.show.activity.ActivityDiscount;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class MainActivityV4 extends BaseBarActivity
    implements ViewPager.OnPageChangeListener, DrawerLayout.DrawerListener,
    BottomNavigationBar.OnTabSelectedListener,
    MainContract.MainView {

  @BindView(R.id.drawer_main) DrawerLayout drawerLayout;
  @BindView(R.id.main_bottom_navigation) BottomNavigationBar navigationBar;
  @BindView(R.id.iv_main_corner) ImageView ivMainCorner;
  @BindView(R.id.view_pager) ViewPager viewPager;
  private MainPresenter presenter;
  /**
   * Request code handed to requestPermissions; onRequestPermissionsResult does not compare it and
   * matches on the permission name instead.
   */
  private final int requestExternalStorage = 1;
  /**
   * Both storage permissions are requested together, although only the write permission is checked
   * before and after the request.
   */
  private String[] storagePermissions =
      { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
  /**
   * The activity itself, used as the Context for dialogs, inflaters, Glide and navigation.
   */
  private Context context = this;
  /**
   * Set only by showActivityWindows when the response has at least one entry; reused when a login
   * event asks for the popup and read by the popup's click handler.
   */
  private BeanActivityWindows activityWindows;
  @BindView(R.id.flow_product) FlowTagLayout flowProduct;
  @BindView(R.id.flow_person) FlowTagLayout flowPerson;
  /**
   * Time in milliseconds of the back press that last showed the exit toast; starting at 0 makes
   * the first press always show the toast.
   */
  private long lastBackPressTime = 0;
  /**
   * Replaced wholesale by loadFilterTags; the selected index lists refer to positions in these
   * lists, so they must stay the same lists given to the flow layouts.
   */
  private List<ModuleAskFilterTags.TagBean.TagsBean> productTags = new ArrayList<>();
  private List<ModuleAskFilterTags.TagBean.TagsBean> personTags = new ArrayList<>();
  /**
   * Replaced by the list each FlowTagLayout passes to its select listener, and emptied by
   * clearAllOptions.
   */
  List<Integer> selectedProductIndexes = new ArrayList<>();
  List<Integer> selectedPersonIndexes = new ArrayList<>();
  /**
   * Rebuilt by each filterOK; the same list object is posted with event 106 and later cleared in
   * place, so a receiver that keeps the reference sees those changes.
   */
  ArrayList<ModuleAskFilterTags.TagBean.TagsBean> selectedTags = new ArrayList<>();
  /* 筛选标签是否进行过选择 */
  private boolean filterApplied;

  @Override protected void initLayout() {
    setContentView(R.layout.main_activity_v3);
  }

  @Override protected void initViews() {
    setTitleBarVisibility(View.GONE);
  }

  /**
   * The presenter is attached with the shared subscriptions before any request is made; the award
   * request gets "0" on a first launch and "1" afterwards.
   */
  @Override protected void initData() {
    presenter = new MainPresenter();
    presenter.attachView(this, subscriptions);
    if (UserPrefs.isFirstLaunch(this)) {
      presenter.loadAwardFresh("0");
    } else {
      presenter.loadAwardFresh("1");
    }
    UserManager.getInstance().fetchUserInfo(subscriptions); // 获取用户登录信息
    presenter.loadActivityWindows(); // 获取主页活动弹窗

  }

  /**
   * 首次进入主页面，初始化一些配置
   */
  @Override public void initConfig() {
    // Registering here is what routes drag events to onDrawerStateChanged.
    drawerLayout.addDrawerListener(this);
    String currentVersion = DeviceUtils.getAppVersionName(this);
    presenter.checkVersion(currentVersion);
    //个推
    PushManager.getInstance().initialize(this.getApplicationContext(), GeTuiPushService.class);
    //注册个推Intent服务
    PushManager.getInstance()
        .registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
  }

  @Override protected void setStatusBarColor() {
    com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 56, null);
  }

  /*
  配置底部导航栏
   */
  @Override public void configBotNavigateBar() {
    navigationBar.setTabSelectedListener(this);
    navigationBar.setMode(BottomNavigationBar.MODE_FIXED);
    navigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
    BottomNavigationItem bottomHome = new BottomNavigationItem(R.drawable.tab_home_select, "首页").setInactiveIconResource(
        R.drawable.tab_home_no_select).setActiveColorResource(R.color.black).setInActiveColorResource(R.color.grey_66);
    BottomNavigationItem bottomQuestion =
        new BottomNavigationItem(R.drawable.tab_ask_select, "问答").setInactiveIconResource(R.drawable.tab_ask_no_select)
            .setActiveColorResource(R.color.black)
            .setInActiveColorResource(R.color.grey_66);
    BottomNavigationItem bottomStore = new BottomNavigationItem(R.drawable.tab_insurance_store_select, "商城").setInactiveIconResource(
        R.drawable.tab_insurance_store_no_select).setActiveColorResource(R.color.black).setInActiveColorResource(R.color.grey_66);
    BottomNavigationItem bottomServe =
        new BottomNavigationItem(R.drawable.tab_service_select, "服务").setInactiveIconResource(R.drawable.tab_service_no_select)
            .setActiveColorResource(R.color.black)
            .setInActiveColorResource(R.color.grey_66);
    BottomNavigationItem bottomMine =
        new BottomNavigationItem(R.drawable.tab_mine_select, "我的").setInactiveIconResource(R.drawable.tab_mine_no_select)
            .setActiveColorResource(R.color.black)
            .setInActiveColorResource(R.color.grey_66);
    // Item order fixes the tab positions 0 to 4, which must match the fragment order in
    // setFragment and the tab indexes used by onEventReceived.
    navigationBar.addItem(bottomHome)
        .addItem(bottomQuestion)
        .addItem(bottomStore)
        .addItem(bottomServe)
        .addItem(bottomMine)
        .initialise();
    // The corner image is shown only to logged-out users; login and logout events toggle it again
    // later.
    if (UserManager.getInstance().isLoggedIn()) {
      ivMainCorner.setVisibility(View.GONE);
    } else {
      ivMainCorner.setVisibility(View.VISIBLE);
    }
  }

  /*
  配置底部导航栏上边的Fragment
   */
  @Override public void setFragment() {
    // Order must match the navigation items: home, question, store, serve and mine at positions 0
    // to 4.
    final List<Fragment> fragments = new ArrayList<>();
    FragmentHome fragmentHome = new FragmentHome();
    fragments.add(fragmentHome);
    FragmentQuestion fragmentQuestion = new FragmentQuestion();
    fragments.add(fragmentQuestion);
    FragmentInsuranceStore fragmentInsuranceStore = new FragmentInsuranceStore();
    fragments.add(fragmentInsuranceStore);
    FragmentServe fragmentServe = new FragmentServe();
    fragments.add(fragmentServe);
    FragmentMine fragmentMine = new FragmentMine();
    fragments.add(fragmentMine);
    viewPager.addOnPageChangeListener(this);
    // getItem returns the prebuilt instances, so each position always maps to the same fragment
    // object.
    viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override public Fragment getItem(int position) {
        return fragments.get(position);
      }

      @Override public int getCount() {
        return fragments.size();
      }
    });
    // A limit of size minus one, 4 here, keeps every other page alive beside the current one, so
    // switching tabs does not recreate them.
    viewPager.setOffscreenPageLimit(fragments.size() - 1);
  }

  /** 更新包的下载地址 */
  String updateDomain;
  /**
   * Both fields are overwritten by every showUpdateDialog or forceUpdateDialog call and read later
   * by the update button and by onRequestPermissionsResult, so a resumed download uses the most
   * recently announced package.
   */
  String updateUrl;

  @Override public void showUpdateDialog(ModuleCheckVersion data) {
    updateDomain = data.getDomain();
    updateUrl = data.getUrl();
    // The description carries literal backslash-r backslash-n text; replace turns each into a real
    // carriage return and line feed so the dialog shows line breaks.
    String description = data.getDescription().replace("\\r\\n", "\r\n"); // 解决升级描述换行
    showDialog(description, false); // 升级时的对话框
  }

  /**
   * Builds the update dialog from dialog_update. A forced update hides the cancel button and its
   * divider and ignores the back key, while touching outside never dismisses either kind. The
   * update button downloads straight away below Android 6.0 and goes through
   * verifyStoragePermissions otherwise.
   */
  public void showDialog(String description, boolean forceUpdate) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
    TextView messageText = (TextView) dialogView.findViewById(R.id.tv_message);
    TextView cancelButton = (TextView) dialogView.findViewById(R.id.tv_cancel);
    TextView updateButton = (TextView) dialogView.findViewById(R.id.tv_update);
    View viewLine = dialogView.findViewById(R.id.view_line);
    if (forceUpdate) {
      cancelButton.setVisibility(View.GONE); // 隐藏取消更新按钮
      viewLine.setVisibility(View.GONE); // 隐藏分割线
    }
    messageText.setText(description);
    builder.setView(dialogView);
    final AlertDialog dialog = builder.create();
    // Only an optional update can be dismissed with the back key.
    dialog.setCancelable(!forceUpdate);
    dialog.setCanceledOnTouchOutside(false); // 禁止dialog点击外部消失退出
    dialog.show();
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
      }
    });
    updateButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // android 6.0以下不用申请动态权限
          presenter.downloadApk(MainActivityV4.this, updateDomain, updateUrl);
        } else {
          verifyStoragePermissions(MainActivityV4.this, updateDomain, updateUrl);
        }
        // The dialog closes whether the download started or a permission request is still pending.
        dialog.dismiss();
      }
    });
  }

  /**
   * Only WRITE_EXTERNAL_STORAGE is checked. When it is missing, a toast and the permission request
   * are shown, and the download resumes in onRequestPermissionsResult from the updateDomain and
   * updateUrl fields rather than from these arguments; when it is granted, the arguments are used
   * directly.
   */
  public void verifyStoragePermissions(Activity activity, String domain, String url) {

    int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    if (permission != PackageManager.PERMISSION_GRANTED) { // 如果没有写文件的权限
      // We don't have permission so prompt the user
      showToast("请手动打开访问存储apk权限");
      ActivityCompat.requestPermissions(activity, storagePermissions, requestExternalStorage);
    } else {
      presenter.downloadApk(this, domain, url);
    }
  }

  /**
   * Scans every returned permission and acts only on the write entry: granted starts the download
   * from the stored fields, and denied shows a toast. An interrupted request returns empty arrays,
   * so the loop does nothing and no download starts.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    //判断该结果是不是所获取权限的请求结果
    for (int i = 0; i < permissions.length; i++) {
      if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
          presenter.downloadApk(this, updateDomain, updateUrl);
        } else {
          showToast("您拒绝了写入文件的权限，不能下载文件");
        }
      }
    }
  }

  /**
   * Same flow as showUpdateDialog, but with forceUpdate set so the dialog cannot be cancelled.
   */
  @Override public void forceUpdateDialog(ModuleCheckVersion data) {
    updateDomain = data.getDomain();
    updateUrl = data.getUrl();
    String description = data.getDescription().replace("\\r\\n", "\r\n"); // 解决升级描述换行
    showDialog(description, true);
  }

  /**
   * Only a non-empty image opens the award screen. Clearing the first-launch flag here also lets
   * showActivityWindows show its popup on later calls, and makes the next initData request the
   * award with "1".
   */
  @Override public void showAwardFresh(ModuleAwardFresh data) {
    String activeImage = data.getActiveImage();
    if (activeImage != null && !TextUtils.isEmpty(activeImage)) {
      UserPrefs.setFirstLaunch(this, false);
      Bundle bundle = new Bundle();
      bundle.putString("activeImage", activeImage);
      Navigator.startActivityWithExtras(this, ActivityAwardFresh.class, bundle);
    }
  }

  /**
   * Empty or missing lists are ignored. The data is stored even when logged out or on a first
   * launch, so a later login event (100 with payload true) can still show the popup.
   */
  @Override public void showActivityWindows(BeanActivityWindows data) {
    if (data.getData() != null && data.getData().size() > 0) {
      activityWindows = data;
      if (UserManager.getInstance().isLoggedIn()) { // 保证第一次启动有礼包的情况下，礼包弹窗和滚屏弹窗不能重复弹
        if (!UserPrefs.isFirstLaunch(context)) {
          showActivityWindow(data);
        }
      }
    }
  }

  public void showMsg(String msg) {
    super.showToast(msg);
  }

  @Override public void onTabSelected(int position) {
    // false switches pages without the smooth-scroll animation; onPageSelected syncs the other
    // direction by selecting the tab.
    viewPager.setCurrentItem(position, false); // 使用联动
  }

  @Override public void onTabUnselected(int position) {

  }

  @Override public void onTabReselected(int position) {

  }

  // ==================================== 侧边栏部分========================================
  @Override public void onDrawerSlide(View drawerView, float slideOffset) {
  }

  @Override public void onDrawerOpened(View drawerView) {
  }

  @Override public void onDrawerClosed(View drawerView) {

  }

  @Override public void onDrawerStateChanged(int newState) {
    if (newState == DrawerLayout.STATE_DRAGGING) { // 正在拖拽
      int currentSelectedPosition = navigationBar.getCurrentSelectedPosition();
      drawerLayout.closeDrawer(Gravity.RIGHT);
    }
  }

  // ===================================================================================

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {
    navigationBar.selectTab(position);
  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  /**
   *  返回键需在两秒内连按两次才退出
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is always consumed here, so the default handling never runs and exiting goes through
    // confirmExit.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      confirmExit();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private void confirmExit() {
    // Exits only when two presses fall within 2000 ms. Presses at 10000 and 11500 ms finish the
    // activity, while a press at 13000 ms after one at 10000 shows the toast again and restarts
    // the window.
    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
      showToast("再次点击退出");
      lastBackPressTime = System.currentTimeMillis();
    } else {
      finish();
      // The tracking SDK is shut down after finish() has been requested.
      com.reyun.sdk.TrackingIO.exitSdk();
    }
  }

  /**
   * Dispatches by event type; unlisted types are ignored.
   */
  @Override protected void onEventReceived(EventMessage msg) {
    switch (msg.type) {
      case 142: // 跳转保险商城
        navigationBar.selectTab(2);
        break;
      case 143: // 跳转问答主页面
        navigationBar.selectTab(1);
        break;
      // Case 100 rebinds the push alias, hides the corner image and returns to the home tab. A
      // non-null payload must be a Boolean or the cast throws, and true shows the stored activity
      // popup if one was loaded.
      case 100:
        PushHelper.bindAlias(this);
        ivMainCorner.setVisibility(View.GONE);
        navigationBar.selectTab(0);
        if (msg.payload != null) {
          boolean loginFlag = (boolean) msg.payload;
          if (activityWindows != null && loginFlag) {
            showActivityWindow(activityWindows);
          }
        }
        break;
      // Case 99 restores the corner image and returns to the home tab.
      case 99:
        ivMainCorner.setVisibility(View.VISIBLE);
        navigationBar.selectTab(0);
        break;
      case 152:
        // Case 152 repeats the push alias binding, home tab and hidden corner image of case 100,
        // then calls showDiscountDialog with false.
        PushHelper.bindAlias(this);
        navigationBar.selectTab(0);
        ivMainCorner.setVisibility(View.GONE);
        showDiscountDialog(false);
        break;
      case 103:
        loadFilterTags();
        break;
      case 153:
        setTitleBarVisibility(View.VISIBLE);
        break;
      case 154:
        setTitleBarVisibility(View.GONE);
        break;

      default:
        break;
    }
  }

  /**
   * Builds the discount dialog only when the flag is true; tapping its text closes the dialog and
   * opens ActivityDiscount.
   */
  private void showDiscountDialog(boolean freshNewExist) {
    if (freshNewExist) {
      AlertDialog dialog = new AlertDialog.Builder(context).create();
      View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_to_discount, null);
      TextView tvToDiscount = (TextView) dialogView.findViewById(R.id.tv_to_discount);
      DialogUtils.showDialogView(context, dialog, dialogView);
      DensityUtils.styleText(tvToDiscount);
      tvToDiscount.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          dialog.dismiss();
          Navigator.startActivity(context, ActivityDiscount.class);
        }
      });
    }
  }

  /**
   * Observable.from without a scheduler emits synchronously, so both flow layouts are filled
   * before this method returns. Each TagBean is routed by tag id, "31000" to the product group and
   * "32000" to the person group; other ids are ignored, and a null id would throw on equals.
   */
  private void loadFilterTags() {
    rx.Observable.from(AppState.getInstance().getAskFilterTags().tags)
        .subscribe(new rx.functions.Action1() {
      // The Action1 is raw, so each item arrives as Object and is cast back to TagBean.
      @Override public void call(Object o) {
        handleTagBean((ModuleAskFilterTags.TagBean) o);
      }

      public void handleTagBean(ModuleAskFilterTags.TagBean tagBean) {
        List<ModuleAskFilterTags.TagBean.TagsBean> tags = tagBean.getTags();
        if (tagBean.getTagId().equals("31000")) { // 产品类型
          productTags = tags;
          setupProductTags(tags);
        } else if (tagBean.getTagId().equals("32000")) { // 标签角色
          personTags = tags;
          setupPersonTags(tags);
        }
      }
    });
  }

  /**
   * A fresh adapter is made on every load. The listener replaces selectedProductIndexes with the
   * positions chosen in the layout, which index into the same list stored in productTags.
   */
  private void setupProductTags(List<ModuleAskFilterTags.TagBean.TagsBean> tags) {
    FlowTagAdapter flowTagAdapter = new FlowTagAdapter<ModuleAskFilterTags.TagBean.TagsBean>(this);
    FlowTagHelper.setupTags(flowProduct, tags, flowTagAdapter);
    flowProduct.setOnTagSelectListener(new FlowTagSelectListener() {
      @Override public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList) {
        selectedProductIndexes = selectedList;
      }
    });
  }

  /**
   * Mirrors setupProductTags for the person group, writing selections into selectedPersonIndexes.
   */
  private void setupPersonTags(List<ModuleAskFilterTags.TagBean.TagsBean> tags) {
    FlowTagAdapter tagAdapter = new FlowTagAdapter<ModuleAskFilterTags.TagBean.TagsBean>(this);
    FlowTagHelper.setupTags(flowPerson, tags, tagAdapter);
    flowPerson.setOnTagSelectListener(new FlowTagSelectListener() {
      @Override public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList) {
        selectedPersonIndexes = selectedList;
      }
    });
  }

  /**
   * Rebuilds selectedTags from the two index lists, product picks first: product indexes [0, 2]
   * and person index [1] give product 0, product 2, person 1. Each index must fall within its tag
   * list or get throws. The result goes out as event 106 before the drawer closes.
   */
  @OnClick(R.id.btn_ok) public void filterOK() {
    selectedTags.clear();
    if (selectedProductIndexes != null && selectedProductIndexes.size() > 0 && productTags != null) {
      for (Integer selectedProductIndex : selectedProductIndexes) {
        ModuleAskFilterTags.TagBean.TagsBean tagsBean = productTags.get(selectedProductIndex);
        selectedTags.add(tagsBean);
      }
    }
    if (selectedPersonIndexes != null && selectedPersonIndexes.size() > 0 && personTags != null) {
      for (Integer selectedPersonIndex : selectedPersonIndexes) {
        ModuleAskFilterTags.TagBean.TagsBean tagsBean = personTags.get(selectedPersonIndex);
        selectedTags.add(tagsBean);
      }
    }
    postEvent(new EventMessage(106, selectedTags));
    filterApplied = true;
    drawerLayout.closeDrawer(Gravity.RIGHT);
  }

  /**
   * Clears the selections in both layouts and the local lists, then posts event 139 and closes the
   * drawer, leaving filterApplied false.
   */
  @OnClick(R.id.btn_reset) public void clearAllOptions() {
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
    postEvent(new EventMessage(139));
    drawerLayout.closeDrawer(Gravity.RIGHT);
    filterApplied = false;
  }

  /**
   * Shows only the first entry of the activity list as an image popup. The dialog is shown before
   * the image arrives; Glide's callback then resizes the window, and ImageLoader2 separately fills
   * the ImageView from the same URL.
   */
  private void showActivityWindow(BeanActivityWindows data) {
    View activityPopupView =
        LayoutInflater.from(context).inflate(R.layout.layout_activity_popup_window, null);
    final ImageView ivActivityWindow =
        (ImageView) activityPopupView.findViewById(R.id.iv_activity_window);
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
    dialogBuilder.setView(activityPopupView);
    final AlertDialog dialog = dialogBuilder.create();
    // A ColorDrawable of 0 is fully transparent, so only the image is visible.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0)); //去掉Dialog默认的背景
    Glide.with(context)
        .load(data.getData().get(0).getActiveImage())
        .asBitmap()
        .into(new SimpleTarget<Bitmap>() {

          @Override
          public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            int imgWidth = resource.getWidth();
            int imgHeight = resource.getHeight();
            // Height is 70% of the screen width and width keeps the image's aspect ratio: on a
            // 1080 px wide screen, a 600×800 image gives a height of 756 and a width of
            // 756×600/800 = 567.
            dialog.getWindow()
                .setLayout(
                    (int) (DensityUtils.getScreenWidth(context) * 0.7 * imgWidth / imgHeight),
                    (int) (DensityUtils.getScreenWidth(context) * 0.7)); // 根据图片自适应宽高，禁止图片拉伸
          }
        });
    ImageLoader2.loadImage(
        context,
        data.getData().get(0).getActiveImage(),
        0,
        ivActivityWindow);
    dialog.show();
    ivActivityWindow.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Reads the activityWindows field rather than the data argument; both callers pass that
        // same object, since showActivityWindows stores it first.
        String integrationName = activityWindows.getData().get(0).getActiveName();
        String integrationUrl = activityWindows.getData().get(0).getActiveUrl();
        String productId = activityWindows.getData().get(0).getProductId();
        Bundle bundle = new Bundle();
        // Types 1 and 3 open the web view with the entry's URL and name, and type 2 opens the
        // product detail with its productId; any other type only closes the dialog.
        switch (activityWindows.getData().get(0).getActiveType()) {
          case 1:
            Navigator.openX5WebView(integrationUrl, integrationName);
            break;
          case 2: // 产品
            bundle.putString("productId", productId);
            bundle.putBoolean("orderDetail", true);
            Navigator.startActivityWithExtras(context, ActivityInsuranceDetailV2.class, bundle);
            break;
          case 3:
            Navigator.openX5WebView(integrationUrl, integrationName);
            break;
        }
        dialog.dismiss();
      }
    });
  }
}
