/*
 * Drives the home tab: it creates a HomePresenter, asks it for home data, and renders what comes
 * back through the HomeContract callbacks. Banners go to showBanner, topic, guard, customization
 * and product lists go to showHome, and family member codes go to showEvaluate. The family strip
 * is rebuilt from an array of member codes, either from those callbacks, from the result of
 * ActivityFamilyMember, or from bus events. Swipe-to-refresh and reloadData repeat the same
 * presenter load that initViews starts. Event 153 is posted before each of these loads, and 154
 * when the presenter reports completion or failure.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabhome.home_v305;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.bean.BeanEvaluationParams;
import com.melvarel.hybx.data.bean.evaluate.BeanEvaluateInfo;
import com.melvarel.hybx.data.bean.home.BeanHome;
import com.melvarel.hybx.data.module.ModuleBanner;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.evaluate.ActivityFamilyDetail;
import com.melvarel.hybx.mvp.insuranceinfo.fragment.ask.search.ActivitySearch;
import com.melvarel.hybx.mvp.insurancetheme.InsuranceThemeActivity;
import com.melvarel.hybx.mvp.mainactivity.evaluation.activity.ActivityFamilyMember;
import com.melvarel.hybx.mvp.mainactivity.fragment.h5goods.ActivityH5Goods;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabhome.adapter.AdapterInsuranceTheme;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.mvp.welfare.ActivityWelfare;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.ServiceChatLauncher;
import com.melvarel.hybx.widget.GlideImageLoader;
import com.melvarel.hybx.widget.MySwipeRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Home tab view for the presenter; views are bound by the BindView fields and the OnClick method
 * below, and the field lists hold the latest server data that click handlers index into.
 */
public class FragmentHome
        extends BaseFragment
        implements HomeContract.HomeView {

    @BindView(R.id.banner_surface)
    Banner         banner;
    @BindView(R.id.second_banner)
    Banner         secondBanner;
    @BindView(R.id.fl_family_container)
    FrameLayout    flFamilyContainer;
    @BindView(R.id.iv_baby_guard)
    ImageView      ivBabyGuard;
    @BindView(R.id.iv_family_guard)
    ImageView      ivFamilyGuard;
    @BindView(R.id.iv_company_made)
    ImageView      ivCompanyMade;
    @BindView(R.id.iv_personal_made)
    ImageView      ivPersonalMade;
    @BindView(R.id.ll_goods_container)
    LinearLayout   llGoodsContainer;
    @BindView(R.id.iv_partner_logo)
    ImageView      ivPartnerLogo;
    @BindView(R.id.srl_home_fragment)
    MySwipeRefreshLayout   srlHomeFragment;
    @BindView(R.id.iv_search)
    ImageView      ivSearch;
    @BindView(R.id.iv_message)
    ImageView      ivMessage;
    @BindView(R.id.rv_home_insurance_theme)
    RecyclerView   rvHomeInsuranceTheme;

    /**
     * Replaced by the server list on every showBanner call; the split copies for the two banners
     * are built from it.
     */
    private List<ModuleBanner.DataBean> bannerList = new ArrayList<>();
    /**
     * Set in onAttach and used for inflating, sizing and navigation, so it is non-null from attach
     * onwards.
     */
    private Context                     context;
    private HomePresenter               homePresenter;
    private AdapterInsuranceTheme       insuranceThemeAdapter;

    /**
     * Created once and handed to the adapter's constructor; showHome refills this same object
     * instead of replacing it.
     */
    private List<BeanHome.DataBean.TopicListBean>        topicList        = new ArrayList<>();
    /**
     * Start empty so the size checks in onViewClicked hold before the first showHome; showHome
     * then swaps in the server's list objects.
     */
    private List<BeanHome.DataBean.CommentateListBean>   commentateList   = new ArrayList<>();
    private List<BeanHome.DataBean.CustomizationListBean> customizationList = new ArrayList<>();
    private List<BeanHome.DataBean.CreditListBean>        creditList       = new ArrayList<>();
    private List<BeanHome.DataBean.ProductListBean>       productList      = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.fragment_tab_home_v305);
    }

    @Override
    protected void initViews() {
        // The presenter must be attached before any load, because refreshHomeData calls
        // buildParams and loadHomeData on it.
        homePresenter = new HomePresenter();
        homePresenter.attach(this, subscriptions);
        // Views are sized and the adapter is set before the first load, so showHome can notify the
        // adapter as soon as data arrives.
        setupBannerAndList();
        postEvent(new EventMessage(153));
        refreshHomeData();
        // A pull repeats the same request; showBanner and onLoadFailed clear the spinner.
        srlHomeFragment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshHomeData();
            }
        });
    }

    /**
     * Builds the request map through the presenter and passes it straight back to its
     * loadHomeData.
     */
    private void refreshHomeData() {
        HashMap<String, String> map = homePresenter.buildParams();
        homePresenter.loadHomeData(map);
    }

    /**
     * Starts the family strip in its empty state, then sizes both banners from the usable width.
     * That width is the screen width minus the dp_26 dimension. For a usable width of 1000 px, the
     * top banner gets 443 px and the second 215 px.
     */
    private void setupBannerAndList() {
        // 初始化界面UI
        refreshFamilyMembers(new String[]{});
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        float screenWidth  = DensityUtils.getScreenWidth(context) - getResources().getDimension(R.dimen.dp_26);
        double bannerHeight = screenWidth * 0.443;
        bannerParams.height = (int) bannerHeight;
        banner.setLayoutParams(bannerParams);

        LinearLayout.LayoutParams secondBannerParams = (LinearLayout.LayoutParams) secondBanner.getLayoutParams();
        double secondBannerHeight=screenWidth*0.215;
        secondBannerParams.height=(int) secondBannerHeight;
        secondBanner.setLayoutParams(secondBannerParams);

        // Four topic tiles per grid row.
        rvHomeInsuranceTheme.setLayoutManager(new GridLayoutManager(context, 4));
        insuranceThemeAdapter = new AdapterInsuranceTheme(context, topicList);
        rvHomeInsuranceTheme.setAdapter(insuranceThemeAdapter);
    }

    // 刷新家庭成员
    private void refreshFamilyMembers(String[] familyMembers) {
        // Rebuilt from scratch on each call, so only the strip for the latest array stays.
        flFamilyContainer.removeAllViews();
        // Zero members shows the "none" layout, one or two the "less" layout, and three or more
        // the "more" layout. For ["0","6"] that is the "less" layout with three tiles, two members
        // plus the add tile.
        int memberCount = familyMembers.length;
        if (memberCount == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_home_family_member_none, null);
            flFamilyContainer.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The empty-state tap goes to ActivityFamilyMember only for a logged-in user
                    // and opens login otherwise.
                    if (UserManager.getInstance().isLoggedIn()) {
                        Navigator.startActivity(context, ActivityFamilyMember.class);
                    } else {
                        Navigator.openLogin(getActivity());
                    }
                }
            });
        } else if (memberCount < 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_home_family_member_less, null);
            flFamilyContainer.addView(view);
            addFamilyMemberItems(view, familyMembers);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_home_family_member_more, null);
            flFamilyContainer.addView(view);
            addFamilyMemberItems(view, familyMembers);
        }
    }

    /**
     * Heads and names are looked up once from the member codes and indexed by tile position. For
     * ["0","6"], tile 0 gets evaluation_me and "本人", tile 1 gets icon_evaluate_child_a and "子女1",
     * and tile 2 is the add tile.
     */
    private void addFamilyMemberItems(View view, String[] familyMembers) {
        int                              memberCount = familyMembers.length;
        final List<Integer>              familyHeads = getFamilyHeadIcons(familyMembers);
        final List<String>               names       = getFamilyNames(familyMembers);
        LinearLayout   llFamilyContainer = (LinearLayout) view.findViewById(R.id.ll_family_container);
        LinearLayout   llReplan          = (LinearLayout) view.findViewById(R.id.ll_replan);
        // The re-plan button always asks for confirmation first.
        llReplan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReEvaluateDialog();
            }
        });
        // One tile per member plus a trailing "添加" tile, so n members give n + 1 tiles; each
        // tile's tag is its index, and the tile whose tag equals memberCount is the add tile.
        for (int i = 0; i < memberCount + 1; i++) {
            final View familyMemberView = LayoutInflater.from(context).inflate(R.layout.item_family_member, null);
            familyMemberView.setTag(i);
            llFamilyContainer.addView(familyMemberView);
            RelativeLayout rlFamilyMember = (RelativeLayout) familyMemberView.findViewById(R.id.rl_family_member);
            ImageView      ivHead         = (ImageView) familyMemberView.findViewById(R.id.iv_head_family);
            TextView       tvFamilyMember = (TextView) familyMemberView.findViewById(R.id.tv_family_member);
            if (i == memberCount) {
                ivHead.setImageResource(R.drawable.icon_add_family_member);
                tvFamilyMember.setText("添加");
            } else {
                ivHead.setImageResource(familyHeads.get(i));
                tvFamilyMember.setText(names.get(i));
            }
            LinearLayout.LayoutParams tileParams = (LinearLayout.LayoutParams) rlFamilyMember.getLayoutParams();
            // Each tile gets a quarter of the usable width, e.g. 1000 px gives 250 px tiles.
            tileParams.width = (int) ((DensityUtils.getScreenWidth(context) - getResources().getDimension(R.dimen.dp_26)) / 4);
            rlFamilyMember.setLayoutParams(tileParams);
            familyMemberView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag says which tile was tapped. The add tile opens ActivityFamilyMember
                    // with the current codes and flag true, and waits for a result under request
                    // code 222.
                    if ((int) v.getTag() == memberCount) {
                        Intent intent = new Intent(context, ActivityFamilyMember.class);
                        intent.putExtra("flag", true);
                        intent.putExtra("familyMember", familyMembers);
                        startActivityForResult(intent, 222);
                    } else {
                        Intent intent  = new Intent(context, ActivityFamilyDetail.class);
                        // Member tiles open the detail screen with isFirstEvaluate "2" plus that
                        // member's name, head drawable and raw code, all taken at the tag index.
                        int    memberIndex = (int) v.getTag();
                        BeanEvaluationParams evaluate = new BeanEvaluationParams();
                        evaluate.setIsFirstEvaluate("2");
                        evaluate.setFamilyName(names.get(memberIndex));
                        evaluate.setFamilyHead(familyHeads.get(memberIndex));
                        evaluate.setFamilyTag(familyMembers[memberIndex]);
                        intent.putExtra("evaluate", evaluate);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the add tile's request with RESULT_OK rebuild the strip, using the
        // "familyMember" string array the child screen returns.
        if (resultCode == Activity.RESULT_OK && requestCode == 222) {
            refreshFamilyMembers(data.getStringArrayExtra("familyMember"));
        }
    }

    @Override
    public void showLoading() {
        // The title is hidden every time. The status bar is hidden only on API levels above
        // JELLY_BEAN_MR2, that is 19 and up.
        setTitleVisibility(View.GONE);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            holder.setStatusBarVisibility(View.GONE);
        }
    }

    @Override
    public void showBanner(ModuleBanner moduleBanner) {
        // Stops the pull-to-refresh spinner once banners arrive.
        srlHomeFragment.setRefreshing(false);
        bannerList = moduleBanner.getData();
        ArrayList<ModuleBanner.DataBean> topBannerList    = new ArrayList<>();
        ArrayList<ModuleBanner.DataBean> bottomBannerList = new ArrayList<>();
        if (bannerList.size() > 0 && bannerList.size() > 0) {
            // getCarPosition is parsed as an integer, and below 10 goes to the top banner,
            // otherwise to the second one. "3" goes top and "12" goes bottom, while a non-numeric
            // value makes Integer.valueOf throw NumberFormatException.
            for (int i = 0; i < bannerList.size(); i++) {
                if (Integer.valueOf(bannerList.get(i).getCarPosition()) <10) {
                    topBannerList.add(bannerList.get(i));
                } else {
                    bottomBannerList.add(bannerList.get(i));
                }
            }

        }
        // Both banners are reconfigured on every call, even when one of the split lists is empty.
        configBanner(banner, topBannerList);
        configBanner(secondBanner,bottomBannerList);
    }

    // 设置Banner
    private void configBanner(Banner bannerSurface, final ArrayList<ModuleBanner.DataBean> banners) {
        // Click position indexes the same list that the image URLs are built from, so each tap
        // maps to the banner shown.
        bannerSurface.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ModuleBanner.DataBean bean = banners.get(position);
                // Type "10014" opens an H5 goods page when carUrl starts with "http", and
                // otherwise the native product detail with articleId as productId. Type "60003"
                // opens carUrl in the X5 web view. Any other type goes to
                // Navigator.openDetailByType.
                switch (bean.getArticleType()) {
                    case "10014":
                        //如果是商品详情
                        Bundle bundle= new Bundle();
                        if(bean.getCarUrl()!=null &&bean.getCarUrl().startsWith("http")){
                            bundle.putString("detailH5",bean.getCarUrl());
                            Navigator.startActivityWithExtras(getActivity(), ActivityH5Goods.class, bundle);
                        }else {
                            GoodsDetailParams params = new GoodsDetailParams();
                            params.productId=bean.getArticleId();
                            bundle.putSerializable("toActivityGoodsDetail", params);
                            Navigator.startActivityWithExtras(getActivity(), ActivityInsuranceDetailV2.class, bundle);
                        }
                        break;
                    case "60003":
                        Navigator.openX5WebView(bean.getCarUrl(),bean.getTitle());
                        break;
                    default:
                        Navigator.openDetailByType(getActivity(), bean.getArticleType(), bean.getArticleId()+"" , bean.getTitle());
                }

            }
        });
        // URLs are added in list order, which keeps image positions aligned with the click
        // handler's banners.get(position).
        ArrayList<String> bannerUrls = new ArrayList<>();
        for (int i=0;i<banners.size();i++){
            bannerUrls.add(banners.get(i).getCarImage());
            Log.i("TAG","bannerConfig: ===>"+banners.get(i).getCarImage());
        }
        //设置图片加载器
        bannerSurface.setImages(bannerUrls).setImageLoader(new GlideImageLoader()).setIndicatorGravity(7).setDelayTime(4000).start();
    }

    @Override
    public void showEvaluate(BeanEvaluateInfo beanEvaluate) {
        // The evaluation codes come as a list and are copied into an array because
        // refreshFamilyMembers and the child activity's extras work with String[].
        super.showContent();
        List<String> list = beanEvaluate.getData();
        String[]     arr  = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i);
        }
        refreshFamilyMembers(arr);
    }

    @Override
    public void showHome(BeanHome beanHome) {
        // Topics are cleared and refilled in place, because the adapter was built with this list
        // object. The other lists are replaced by the server's list references.
        topicList.clear();
        topicList.addAll(beanHome.getData().getTopicList());
        commentateList=beanHome.getData().getCommentateList();
        customizationList = beanHome.getData().getCustomizationList();
        creditList = beanHome.getData().getCreditList();
        productList = beanHome.getData().getProductList();
        updateHomeView();
    }

    private void updateHomeView(){
        // The click listener is set again on every refresh. Each tap reads topicList at tap time,
        // so it sees the newest topics.
        insuranceThemeAdapter.notifyDataSetChanged();
        insuranceThemeAdapter.setOnItemClickListener(new AdapterInsuranceTheme.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("topicId",topicList.get(position).getId());
                bundle.putString("topicName",topicList.get(position).getTopicName());
                Navigator.startActivityWithExtras(context,InsuranceThemeActivity.class,bundle);
            }
        });

        // The first two commentate entries feed the baby and family guard images, and the first
        // two customization entries feed the company and personal images. onViewClicked opens the
        // same indexes.
        ImageLoader2.loadImage(context, commentateList.get(0).getCommentateImageUrl(), R.drawable.place_holder_store_113_86,ivBabyGuard);
        ImageLoader2.loadImage(context, commentateList.get(1).getCommentateImageUrl(), R.drawable.place_holder_store_113_86,ivFamilyGuard);
        ImageLoader2.loadImage(context, customizationList.get(0).getCustomizationImageUrl(),R.drawable.place_holder_store_113_86,ivCompanyMade);
        ImageLoader2.loadImage(context, customizationList.get(1).getCustomizationImageUrl(),R.drawable.place_holder_store_113_86,ivPersonalMade);

        for(int i=0;i<customizationList.size();i++){
            Log.i("TAG","updateHomeView: ===>"+customizationList.get(i).getCustomizationImageUrl());
        }
        // Product rows are cleared first so repeated refreshes don't pile up duplicates.
        llGoodsContainer.removeAllViews();
        for (int i = 0; i < productList.size(); i++) {
            //修改item View 中的值
            View      itemGoodsView = LayoutInflater.from(context).inflate(R.layout.layout_item_goods, null);
            ImageView ivGoods       = (ImageView) itemGoodsView.findViewById(R.id.iv_goods);
            TextView  tvGoodsTitle  = (TextView) itemGoodsView.findViewById(R.id.tv_goods_title);
            TextView  tvGoodsDetail = (TextView) itemGoodsView.findViewById(R.id.tv_goods_detail);
            TextView  tvGoodsPrice  = (TextView) itemGoodsView.findViewById(R.id.tv_goods_price);
            ImageLoader2.loadImage(context, productList.get(i).getFirstImage(), R.drawable.place_holder_store_113_86,ivGoods);
            tvGoodsTitle.setText(productList.get(i).getProductName());
            tvGoodsDetail.setText(productList.get(i).getProductDesc());
            tvGoodsPrice.setText(productList.get(i).getDefaultCoverage());

            //添加itemGoodsView到容器中
            llGoodsContainer.addView(itemGoodsView);
            // The row's index is stored as its tag, and the click handler reads it back to pick
            // the product.
            itemGoodsView.setTag(i);
            itemGoodsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag();
                    // Navigation runs only when IntentUtils.isRapidCopy() returns false. Any
                    // exception while reading the product or starting the screen is caught and
                    // only printed.
                    if (!IntentUtils.isRapidCopy()) {
                        Bundle bundle = new Bundle();
                        GoodsDetailParams params = new GoodsDetailParams();
                        try {
                            params.productId = productList.get(tag).getProductId() + "";
                            String detailH5 =  productList.get(tag).getDetailH5();
                            // A non-empty detailH5 opens the H5 goods page. A null or empty one
                            // falls back to the native detail with productId turned into a string.
                            if(detailH5!=null && !detailH5.isEmpty()){
                                Intent intent = new Intent(context, ActivityH5Goods.class);
                                intent.putExtra("detailH5",detailH5);
                                startActivity(intent);
                            }else {
                                bundle.putSerializable("toActivityGoodsDetail", params);
                                Navigator.startActivityWithExtras(context, ActivityInsuranceDetailV2.class, bundle);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onLoadComplete() {
        // Event 154 is posted on both success and failure, pairing with the 153 posted before each
        // load.
        super.showContent();
        postEvent(new EventMessage(154));
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFailed() {
        // Stops the spinner, then lets the base class check the network and show its failed state.
        srlHomeFragment.setRefreshing(false);
        super.checkNetwork();
        super.showLoadFailed();
        postEvent(new EventMessage(154));
    }

    @OnClick({R.id.iv_service_contract, R.id.iv_baby_guard, R.id.iv_family_guard, R.id.iv_company_made, R.id.iv_personal_made, R.id.iv_partner_logo, R.id.iv_message,R.id.iv_search})
    public void onViewClicked(View view) {
        boolean isLogged;
        isLogged=UserManager.getInstance().isLoggedIn();
        // Each guarded entry opens its description URL only when the list holds that index, so
        // taps before the first showHome do nothing.
        switch (view.getId()) {
            case R.id.iv_service_contract://客服点击事件
                ServiceChatLauncher.startChat(context);
                break;
            case R.id.iv_baby_guard://孕婴保障点击事件
                if (commentateList.size() > 0) Navigator.openX5WebView(commentateList.get(0).getCommentateDescUrl(),"");
                break;
            case R.id.iv_family_guard://家庭保障点击事件
                if (commentateList.size() > 1) Navigator.openX5WebView(commentateList.get(1).getCommentateDescUrl(),"");
                break;
            case R.id.iv_company_made://独家定制点击事件
                if (customizationList.size() > 0) Navigator.openX5WebView(customizationList.get(0).getCustomizationDescUrl(),"");
                break;
            case R.id.iv_personal_made://个人定制点击事件
                if (customizationList.size() > 1) Navigator.openX5WebView(customizationList.get(1).getCustomizationDescUrl(),"");
                break;
            case R.id.iv_partner_logo://信任伙伴点击事件
                if (creditList.size() > 0) Navigator.openX5WebView(creditList.get(0).getCreditDescUrl(),"");
                break;
            case R.id.iv_search://搜索点击事件
                Navigator.startActivity(getActivity(), ActivitySearch.class);
                break;
            case R.id.iv_message://消息点击事件
                Navigator.startActivity(context, ActivityWelfare.class);
                break;

        }
    }

    // 获取头像ID
    private List<Integer> getFamilyHeadIcons(String[] members) {
        // Maps member codes "0" to "7" to head drawables in input order. Other codes add no entry,
        // so the list matches the input length only when every code is in that range.
        List<Integer> list = new ArrayList<>();
        for (String member : members) {
            switch (member) {
                case "0":
                    list.add(R.drawable.evaluation_me);
                    break;
                case "1":
                    list.add(R.drawable.icon_evaluate_partner);
                    break;
                case "2":
                    list.add(R.drawable.icon_evaluate_father);
                    break;
                case "3":
                    list.add(R.drawable.evaluation_mother);
                    break;
                case "4":
                    list.add(R.drawable.icon_evaluate_partner_father);
                    break;
                case "5":
                    list.add(R.drawable.icon_evaluate_partner_mother);
                    break;
                case "6":
                    list.add(R.drawable.icon_evaluate_child_a);
                    break;
                case "7":
                    list.add(R.drawable.icon_evaluate_child_b);
                    break;
            }
        }
        return list;
    }

    // 根据类型ID获取名称
    private List<String> getFamilyNames(String[] members) {
        // Uses the same codes and order as getFamilyHeadIcons, so index i in both lists describes
        // the same member.
        List<String> list = new ArrayList<>();
        for (String member : members) {
            switch (member) {
                case "0":
                    list.add("本人");
                    break;
                case "1":
                    list.add("我的配偶");
                    break;
                case "2":
                    list.add("父亲");
                    break;
                case "3":
                    list.add("母亲");
                    break;
                case "4":
                    list.add("配偶父亲");
                    break;
                case "5":
                    list.add("配偶母亲");
                    break;
                case "6":
                    list.add("子女1");
                    break;
                case "7":
                    list.add("子女2");
                    break;
            }
        }
        return list;
    }

    @Override
    protected void onEvent(EventMessage event) {
        // Event 99 resets the strip to its empty state. Events 100 and 160 both ask the presenter
        // to load the evaluation again, and the result comes back through showEvaluate.
        switch (event.type) {
            case 99: //重置了家庭成员列表
                refreshFamilyMembers(new String[]{});
                break;
            case 100:
                homePresenter.loadEvaluate();
                break;
            case 160:
                homePresenter.loadEvaluate();
                break;
        }
    }

    // 显示重新测评的dialog
    public void showReEvaluateDialog() {
        showDialog(
                "重新测评可能导致家庭成员被重置，是否继续？", "确定", "取消",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog
                                                dialog,
                                        DialogAction which) {
                        Bundle bundle = new Bundle();
                        BeanEvaluationParams evaluate = new BeanEvaluationParams();
                        // Confirming opens ActivityFamilyMember with isFirstEvaluate "1" under the
                        // "reEvaluate" key, unlike the "2" used when opening a single member. Both
                        // buttons dismiss the dialog.
                        evaluate.setIsFirstEvaluate("1");
                        bundle.putSerializable("reEvaluate", evaluate);
                        Navigator.startActivityWithExtras(context, ActivityFamilyMember.class, bundle);
                        dialog.dismiss();
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }
        );
    }

    @Override
    protected void reloadData() {
        // A retry posts 153 and loads again, the same as the first load in initViews.
        super.reloadData();
        postEvent(new EventMessage(153));
        refreshHomeData();
    }
}
