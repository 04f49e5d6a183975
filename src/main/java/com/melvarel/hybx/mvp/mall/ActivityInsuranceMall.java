/*
 * Shows the insurance mall: a header with a banner, a "my orders" button and a service group
 * button, above a paged product list. The presenter loads banners and product pages and answers
 * through the MallView callbacks. A refresh resets to page 1, load-more asks for the next page,
 * and each response sets currentPage and totalPage, which loadDataCompleted uses to stop further
 * loading. Item taps open one of three detail screens chosen by product id. The back key and the
 * left title text both leave through finish(), which adds a fade transition.
 */
package com.melvarel.hybx.mvp.mall;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.InsuranceMallAdapter;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.data.bean.BindInfo;
import com.melvarel.hybx.data.module.ModuleBannerMall;
import com.melvarel.hybx.data.module.ModuleInsuranceMall;
import com.melvarel.hybx.util.DisplayUtils;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.hybx_lib.callback.MvpView;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.hybx_lib.widget.banner.Banner;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.mall.detail.ActivityInsuranceDetail;
import com.melvarel.hybx.mvp.mall.detail.car.ActivityCarInsuranceDetail;
import com.melvarel.hybx.mvp.mall.detail.yian.weather.ActivityWeatherInsuranceDetail;
import com.melvarel.hybx.mvp.mall.order.ActivityMyOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivityInsuranceMall extends BaseBarActivity implements MvpView,
        PRecyclerView.LoadingListener,
        Banner.BannerAdapter,MallContract.MallView,
        com.melvarel.hybx.hybx_lib.listener.OnItemClickListener{
    @BindView(R.id.recyclerView_gold_mall2)
    PRecyclerView recyclerView;
    private InsuranceMallAdapter adapter;
    /**
     * The adapter shares this list, so it is changed in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    private List<ModuleInsuranceMall.ListBean> goodsList = new ArrayList<>();
    /**
     * This and totalPage start at 0 and change only when a page response arrives, not when a
     * request is sent.
     */
    private int currentPage;
    private int totalPage;
    private MallPresenter presenter;
    /**
     * Replaced on each banner response, and loadBanner and the banner click handler both index
     * into it by position.
     */
    private List<ModuleBannerMall.DataBean> bannerItems;
    private Banner banner;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_insurance_mall);
    }

    @Override
    public void initTitle() {
        titleTextCenter.setText("保险商城");
        titleTextLeft3.setText("社区");
        titleTextLeft4.setText("商城   ");
        titleTextLeft4.setTextColor(Color.parseColor("#069c70"));
        titleTextLeft3.setVisibility(View.VISIBLE);
        titleTextLeft4.setVisibility(View.VISIBLE);

        titleTextLeft3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityInsuranceMall.this.finish();
            }
        });

        toolbar.setNavigationIcon(null);
    }

    @Override
    protected void initViews() {
        initTitle();
    }

    @Override
    protected void initData() {
        presenter = new MallPresenter();
        presenter.attach(this, subscriptions);
        // Banners are fetched here and again on every pull-to-refresh.
        presenter.loadBannerList();

        configRecyclerView();
        UserManager.getInstance().fetchUserInfo(subscriptions);
    }

    public void configRecyclerView() {
        //添加头部
        View header = View.inflate(this, R.layout.header_insurance_mall, null);
        // The header sits ahead of the products in the list, which is why onItemClick shifts
        // positions.
        recyclerView.addHeaderView(header);

        banner = (Banner) header.findViewById(R.id.banner);
        banner.setPageChangeDuration(1000);
        banner.setmAdapter(this);
        // #00000000 is fully transparent in ARGB, so the page indicator has no backing.
        banner.setmPointContainerBakground(Color.parseColor("#00000000"));

        //我的订单
        ImageView iv_my_order = (ImageView) header.findViewById(R.id.iv_my_order);
        DisplayUtils.adjustSize(iv_my_order);
        iv_my_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logged-in users reach the orders screen. Others get a dialog whose confirm
                // button opens login.
                if (UserManager.getInstance().isLoggedIn()) {
                    Navigator.startActivity(ActivityInsuranceMall.this, ActivityMyOrder.class);
                } else {
                    showConfirmDialog("请登录后操作", "", "去登陆", "取消", new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog materialDialog, DialogAction action) {
                                    Navigator.openLogin(ActivityInsuranceMall.this);
                                }
                            },
                            new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog materialDialog, DialogAction action) {
                                    materialDialog.dismiss();
                                }
                            });
                }
            }
        });

        ImageView iv_serviceNum = (ImageView) header.findViewById(R.id.iv_serviceNum);
        DisplayUtils.adjustSize(iv_serviceNum);
        iv_serviceNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinQQGroup("YOUR_QQ_GROUP_KEY");
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(recyclerView.new DividerDecoration(ContextCompat.getDrawable(this, R.drawable.divider_grey_20px)));
        adapter = new InsuranceMallAdapter(this, R.layout.item_insurance_mall, goodsList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        // This activity handles item taps and also acts as the banner adapter and the list's
        // loading listener.
        adapter.setItemClickListener(this);
        recyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        // A refresh always starts again from page 1, and loadGoodsListSuccess clears the old items
        // when that page returns.
        currentPage = 1;
        requestPage(currentPage);
        presenter.loadBannerList();
    }

    @Override
    public void onLoadMore() {
        // The page after currentPage is requested. Nothing is requested once it reaches totalPage.
        if (currentPage < totalPage) {
            // For example, with currentPage 2 and totalPage 5 page 3 is requested. Because
            // currentPage advances only on a response, a second load-more before page 3 arrives
            // asks for page 3 again.
            requestPage(currentPage + 1);
        }
    }

    private void requestPage(int page) {
        Map<String, String> listForm = presenter.buildPageParams(page);
        presenter.loadGoodsList(listForm);
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle mBundle = new Bundle();
        BindInfo bindInfo = new BindInfo();
        // For example, a tap on list position 2 reads goodsList index 0.
        bindInfo.productId = "" + goodsList.get(position - 2).getPkSid();//减去头部占用的位置
        mBundle.putSerializable("toActivityGoodsDetail", bindInfo);

        // Product "1000" opens the weather detail screen and "1006" the car detail screen. Every
        // other id goes to the general detail screen.
        if ("1000".equals(bindInfo.productId)) {
            Navigator.startActivityWithExtras(this, ActivityWeatherInsuranceDetail.class, mBundle);
        } else if("1006".equals(bindInfo.productId)){
            Navigator.startActivityWithExtras(this, ActivityCarInsuranceDetail.class, mBundle);
        }else {
            //跳转到详情
            Navigator.startActivityWithExtras(this, ActivityInsuranceDetail.class, mBundle);
        }
    }

    @Override
    public void loadGoodsListSuccess(ModuleInsuranceMall entity) {
        // Page 1 replaces the list, and any later page appends. For example, 10 items on page 1
        // and 10 on page 2 leave 20 rows.
        if (entity.getCurrentPage() == 1) {
            goodsList.clear();
        }
        List<ModuleInsuranceMall.ListBean> list = entity.getList();
        goodsList.addAll(list);
        adapter.notifyDataSetChanged();

        currentPage = entity.getCurrentPage();
        totalPage = entity.getTotalPage();
    }

    @Override
    public void loadGoodsListFailed(ModuleInsuranceMall entity) {
        showMsg(entity.getMessage());
    }

    @Override
    public void loadDataCompleted() {
        recyclerView.completeLoading();
        // This is currentPage >= totalPage. For example, page 3 of 3 ends loading, and so does 0
        // of 0 if no page has loaded.
        if (currentPage == totalPage||currentPage>totalPage) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void loadBannerListSuccess(ModuleBannerMall entity) {
        bannerItems = entity.getData();
        ArrayList<String> bannerImaList = new ArrayList<>();
        // An empty banner list leaves the banner as it was.
        if (bannerItems.size() > 0) {
            for (ModuleBannerMall.DataBean mItem : bannerItems) {
                String carImage = "";
                bannerImaList.add(carImage);
            }
            // One string is added per banner item. The pictures themselves come from loadBanner,
            // which reads each item's car image by position.
            banner.setData(bannerImaList, bannerImaList);
            banner.setOnItemClickListener(new Banner.OnItemClickListener() {
                @Override
                public void onBannerItemClick(Banner banner, int position) {
                    // Every banner tap opens the weather detail screen with that banner item's
                    // product id.
                    ModuleBannerMall.DataBean bannerItem = bannerItems.get(position);
                    Bundle bundle = new Bundle();
                    BindInfo bindInfo = new BindInfo();
                    bindInfo.productId = bannerItem.getProductId();
                    bundle.putSerializable("toActivityGoodsDetail", bindInfo);
                    Navigator.startActivityWithExtras(ActivityInsuranceMall.this, ActivityWeatherInsuranceDetail.class, bundle);
                }
            });
        }
    }

    @Override
    public void loadBanner(Banner banner, View view, int position) {
        // Called by the Banner for each page position, and it relies on bannerItems being set by
        // loadBannerListSuccess.
        String carImage = bannerItems.get(position).getCarImage();
        ImageLoader2.loadImage(this, carImage, R.drawable.pic_holder_16_9, (ImageView) view);
    }

    /**
     * Returns false when startActivity throws, which Android does when no installed app handles
     * the intent. The key is appended to the encoded query.
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    public void showMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through finish() so the fade transition is also applied.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        //淡入淡出过渡动画
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }
}
