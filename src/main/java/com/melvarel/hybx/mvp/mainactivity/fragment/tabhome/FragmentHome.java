/*
 * Builds the home tab as one paged list: six inflated header views (search bar, category
 * shortcuts, image carousel, horizontal topic strip, evaluation card, recommend heading) sit above
 * a product list inside a swipe-to-refresh container. loadData asks HomePresenter for the banner
 * and topics, plus the evaluation summary when logged in (which may in turn request the mall) or
 * the product mall directly when not. The presenter answers through the FragmentHomeView
 * callbacks, each setting one of four loaded flags. finishLoadingIfReady reveals the content and
 * stops the spinner only once all four are true, so every reload path must clear the flags first.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabhome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.bean.BeanEvaluationHome;
import com.melvarel.hybx.data.bean.BeanInsuranceThemeCate;
import com.melvarel.hybx.data.module.ModuleBanner;
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.melvarel.hybx.mvp.evaluate.ActivityFamilyDetail;
import com.melvarel.hybx.mvp.insuranceinfo.fragment.ask.search.ActivitySearch;
import com.melvarel.hybx.mvp.insurancetheme.InsuranceThemeActivity;
import com.melvarel.hybx.mvp.mainactivity.appraisal.ActivityResult;
import com.melvarel.hybx.mvp.mainactivity.evaluation.activity.ActivityFamilyMember;
import com.melvarel.hybx.mvp.mainactivity.fragment.h5goods.ActivityH5Goods;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabhome.adapter.AdapterInsuranceTheme;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabstore.adapter.AdapterFragmentInsuranceStoreType;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.mvp.message.ActivityMessage;
import com.melvarel.hybx.mvp.post.ActivityUserPosting;
import com.melvarel.hybx.mvp.tabsafe.box.ActivitySafetyBox;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.DensityUtils;
import com.melvarel.hybx.utils.ServiceChatLauncher;
import com.melvarel.hybx.widget.ActivityLauncher;
import com.melvarel.hybx.widget.DividerItemDecoration2;
import com.melvarel.hybx.widget.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主页
 */
public class FragmentHome extends BaseFragment
        implements View.OnClickListener, FragmentHomeContract.FragmentHomeView {

    @BindView(R.id.srl_home_fragment)
    SwipeRefreshLayout srlHomeFragment;

    @BindView(R.id.prv_home_fragment)
    PRecyclerView prvHomeFragment;

    private Context context;

    private HomePresenter presenter;
    /**
     * Each flag turns true when its part of the page has arrived; finishLoadingIfReady waits for
     * all four, and pull-to-refresh and reloadData reset them to false.
     */
    private boolean bannerLoaded;
    private boolean topicLoaded;
    private boolean productLoaded;
    private boolean evaluationLoaded;

    private View searchView;
    private ImageView searchIcon;
    private ImageView messageIcon;

    private View bannerView;
    private Banner banner;
    /**
     * Replaced on each showBanner; the carousel click listener indexes into it by slide position.
     */
    private List<ModuleBanner.DataBean> bannerList;
    private View categoryView;
    private LinearLayout claimLayout;
    private LinearLayout counselorLayout;
    private LinearLayout safeBoxLayout;
    private LinearLayout welfareLayout;
    private View themeView;
    private LinearLayout themeContainer;
    private RecyclerView themeRecycler;
    private AdapterInsuranceTheme themeAdapter;
    /**
     * Same list instance the theme adapter holds, so showTopics refills it in place instead of
     * reassigning it, and topic clicks index into it by position.
     */
    private List<BeanInsuranceThemeCate.DataBean.TopicListBean> topicList = new ArrayList<>();

    private View customMadeView;
    private BeanEvaluationHome evaluationHome;
    private ImageView customMadeImage;
    private LinearLayout resultTagLayout;
    private ImageView resultImage;

    private View recommendView;

    private AdapterFragmentInsuranceStoreType storeTypeAdapter;
    /**
     * Rows currently shown, shared by reference with storeTypeAdapter; showProducts,
     * showMoreProducts, appendCachedProducts and showEvaluationHome all mutate it in place.
     */
    private List<ModuleInsuranceMallV2.DataBean.ProductListBean> productList = new ArrayList<>();
    private TextView tagATextView;
    private TextView tagBTextView;
    /**
     * Starts at 1 and is reset by a refresh; showMoreProducts overwrites it with the page number
     * the server reports.
     */
    private int pageNumber = 1;
    /**
     * True after showProducts while items past the first four of allProductList are still unshown;
     * onLoadMore then appends those locally instead of requesting a page. Set false once they are
     * appended or after a page request returns.
     */
    private boolean hasMorePages;
    /**
     * Full first-page list from the last showProducts; only its first four items are shown at
     * first, and the rest are appended by appendCachedProducts. Stays null until showProducts
     * first runs.
     */
    private List<ModuleInsuranceMallV2.DataBean.ProductListBean> allProductList;

    /**
     * Set by events 100 and 160 so the next onResume reloads; cleared when a load completes or on
     * event 99.
     */
    private boolean needsReload;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Hides the title and, on API levels above 18, the status bar through the base fragment's
     * holder.
     */
    @Override
    public void hideLoading() {
        setTitleVisibility(View.GONE);
        if (Build.VERSION.SDK_INT > 18 )
            holder.setStatusBarVisibility( View.GONE );
    }

    /**
     * Inflates each header against the activity content view without attaching it, so each header
     * receives that parent's FrameLayout layout params; those params are what the banner height is
     * then adjusted through.
     */
    public void setupHeaders() {
        searchView = LayoutInflater.from(context).inflate(R.layout.layout_home_search, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        searchIcon = (ImageView) searchView.findViewById(R.id.iv_search);
        messageIcon = (ImageView) searchView.findViewById(R.id.iv_message);
        searchIcon.setOnClickListener(this);
        messageIcon.setOnClickListener(this);

        bannerView = LayoutInflater.from(context).inflate(R.layout.layout_home_banner, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        banner = (Banner) bannerView.findViewById(R.id.banner_surface);
        FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
        // The banner height is 0.443 of the screen width, truncated to int; on a 1080 px wide
        // screen that is (int) 478.44 = 478 px.
        bannerParams.height = (int) (DensityUtils.getScreenWidth(context) * 0.443);
        bannerView.setLayoutParams(bannerParams);
        // LinearLayout
        categoryView = LayoutInflater.from(context).inflate(R.layout.layout_home_cate, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        claimLayout = (LinearLayout) categoryView.findViewById(R.id.ll_claim);
        counselorLayout = (LinearLayout) categoryView.findViewById(R.id.ll_counselor);
        safeBoxLayout = (LinearLayout) categoryView.findViewById(R.id.ll_safe_box);
        welfareLayout = (LinearLayout) categoryView.findViewById(R.id.ll_welfare);
        claimLayout.setOnClickListener(this);
        counselorLayout.setOnClickListener(this);
        safeBoxLayout.setOnClickListener(this);
        welfareLayout.setOnClickListener(this);
        // RecyclerView
        themeView = LayoutInflater.from(context).inflate(R.layout.layout_home_insurance_theme, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        // The theme layout's root is a LinearLayout; showTopics hides or shows this whole
        // container depending on whether any topics arrived.
        themeContainer = (LinearLayout) themeView;
        themeRecycler = (RecyclerView) themeView.findViewById(R.id.rv_home_insurance_theme);
        themeRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        themeAdapter = new AdapterInsuranceTheme(context, topicList);
        themeRecycler.setAdapter(themeAdapter);
        // Evaluation
        customMadeView = LayoutInflater.from(context).inflate(R.layout.layout_home_custom_made, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        // ImageView
        customMadeImage = (ImageView) customMadeView.findViewById(R.id.iv_custom_made);
        // TextView
        tagATextView = (TextView) customMadeView.findViewById(R.id.tv_evaluation_tag_a);
        tagBTextView = (TextView) customMadeView.findViewById(R.id.tv_evaluation_tag_b);
        resultTagLayout = (LinearLayout) customMadeView.findViewById(R.id.ll_home_result_tag);
        resultImage = (ImageView) customMadeView.findViewById(R.id.home_iv_result);
        customMadeImage.setOnClickListener(this);
        resultImage.setOnClickListener(this);

        recommendView = LayoutInflater.from(context).inflate(R.layout.layout_home_recommend, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        // Headers appear in the order they are added, so the search bar comes first and the
        // recommend heading sits directly above the products.
        prvHomeFragment.addHeaderView(searchView);
        prvHomeFragment.addHeaderView(categoryView);
        prvHomeFragment.addHeaderView(bannerView);
        prvHomeFragment.addHeaderView(themeView);
        prvHomeFragment.addHeaderView(customMadeView);
        prvHomeFragment.addHeaderView(recommendView);

        storeTypeAdapter = new AdapterFragmentInsuranceStoreType( context, productList );
        prvHomeFragment.setLayoutManager( new LinearLayoutManager( context ) );
        prvHomeFragment.setAdapter( storeTypeAdapter );
        prvHomeFragment.addItemDecoration( new DividerItemDecoration2( context,
                LinearLayoutManager.VERTICAL , 1) );
        // The SwipeRefreshLayout handles pull-to-refresh, so the recycler's own pull gesture is
        // turned off.
        prvHomeFragment.setPullRefreshEnabled( false );
        prvHomeFragment.setFooterTexts("上拉查看更多", "已加载所有数据");

        // Pull to refresh reloads everything from the first page
        srlHomeFragment.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting paging and all four flags makes finishLoadingIfReady wait for fresh
                // answers before the spinner stops.
                pageNumber = 1;
                hasMorePages = true;

                bannerLoaded = false;
                topicLoaded = false;
                productLoaded = false;
                evaluationLoaded = false;
                loadData();
            }
        } );

        // 滑倒底部后继续加载
        prvHomeFragment.setLoadingListener( new PRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {  // load more
                // With cached items left over from the first page, they are appended after a
                // one-second pause; otherwise the next page is requested from the server.
                if ( hasMorePages ) {
                    new Thread( new Runnable() {
                        @Override
                        public void run() {
                            // The sleep runs on a plain background thread; the update is posted
                            // back to the UI thread, and nothing happens if the fragment has
                            // detached by then.
                            try { Thread.sleep( 1000 );
                                Activity activity = getActivity();
                                if ( activity == null ) return;
                                activity.runOnUiThread( new Runnable() {
                                    @Override
                                    public void run() {
                                        appendCachedProducts();
                                    }
                                } );
                            } catch (InterruptedException e) { e.printStackTrace(); }
                        }
                    } ).start();

                } else {
                    // The page number goes to the presenter as a string, so page 1 becomes a
                    // request for "2".
                    pageNumber++;
                    presenter.loadInsuranceMallByKey( pageNumber + "" );
                }
            }
        } );

        storeTypeAdapter.setListener( new AdapterFragmentInsuranceStoreType.StoreItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if ( !IntentUtils.isRapidCopy() ) {

                    Bundle bundle = new Bundle();
                    GoodsDetailParams goodsParams = new GoodsDetailParams();
                    try {
                        // The product id is sent as a string. An empty or null detailH5 opens the
                        // native detail screen; otherwise the H5 page opens with that URL. Any
                        // exception, such as a stale position, is printed and the click is
                        // dropped.
                        goodsParams.productId = productList.get( position ).getProductId() + "";
                        String detailH5 = productList.get( position ).getDetailH5();
                        if (detailH5 == null || detailH5.isEmpty()) {
                            bundle.putSerializable( "toActivityGoodsDetail", goodsParams );
                            Navigator.startActivityWithExtras( getActivity(),
                                     ActivityInsuranceDetailV2.class, bundle );
                        } else {
                            Intent intent = new Intent( context, ActivityH5Goods.class);
                            intent.putExtra("detailH5", detailH5);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace(); }

                }
            }
        });
    }

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.fragment_tab_home);
    }

    @Override
    protected void initViews() {
        // The presenter must exist before setupHeaders and loadData, and themeAdapter, which
        // setupHeaders creates, must exist before its click listener is set below.
        presenter = new HomePresenter();
        presenter.attach( this, subscriptions );
        setupHeaders();
        postEvent(new EventMessage(153));
        loadData();

        themeAdapter.setOnItemClickListener(new AdapterInsuranceTheme.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Both the topic id and the topic name are passed to the theme screen.
                bundle.putString( "topicId", topicList.get( position ).getId() );
                bundle.putString("topicName", topicList.get(position).getTopicName());
                Navigator.startActivityWithExtras( context, InsuranceThemeActivity.class, bundle );
            }
        });
    }

    /**
     * The banner and topics are always requested. When logged out there is no evaluation to wait
     * for, so its flag is set immediately and the mall is loaded with load-more enabled.
     */
    private void loadData() {
        HashMap<String, String> query = presenter.buildBannerParams();
        presenter.loadBanner( query );

        if ( UserManager.getInstance().isLoggedIn() ) {
            String sid = UserManager.getInstance().getSid();
            presenter.loadEvaluationHome( sid );
        } else {
            evaluationLoaded = true;
            presenter.loadInsuranceMall();
            prvHomeFragment.setLoadingMoreEnabled( true );
        }

        presenter.loadInsuranceThemes();
    }

    @Override
    public void showBanner(final ModuleBanner banner) {
        // The flag is set before the slides are built, so if this is the last part to arrive the
        // content is shown while the carousel is still being filled.
        bannerLoaded = true;
        finishLoadingIfReady();

        bannerList = banner.getData();
        ArrayList images = new ArrayList();
        ArrayList<String> titles = new ArrayList<>();
        if (bannerList.size() > 0) {
            if (bannerList.size() > 0) {
                for (int i = 0; i < bannerList.size(); i++) {
                    images.add( bannerList.get(i).getCarImage() );
                    // Each slide gets an empty title, so the titles list always matches the images
                    // list in length.
                    titles.add( "" );
                }
            }
        }

        this.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ModuleBanner.DataBean dataBean = bannerList.get(position);
                // Article type "10014" opens the H5 goods page when carUrl starts with http, and
                // otherwise the native detail page by article id. "60003" opens carUrl in the X5
                // web view. Every other type goes to Navigator.openDetailByType.
                switch (dataBean.getArticleType()) {
                    case "10014":
                        //保险商品详情
                        Bundle bundle = new Bundle();
                        if (dataBean.getCarUrl() != null && dataBean.getCarUrl().startsWith( "http" )) {
                            bundle.putString( "detailH5", dataBean.getCarUrl() );
                            Navigator.startActivityWithExtras( getActivity(), ActivityH5Goods.class, bundle );
                        } else {
                            GoodsDetailParams goodsParams = new GoodsDetailParams();
                            goodsParams.productId = dataBean.getArticleId();
                            bundle.putSerializable( "toActivityGoodsDetail", goodsParams );
                            Navigator.startActivityWithExtras( getActivity(),
                                    ActivityInsuranceDetailV2.class, bundle );
                        }
                        break;
                    case "60003":
                        Navigator.openX5WebView(dataBean.getCarUrl(), dataBean.getTitle());
                        break;
                    default:
                        Navigator.openDetailByType(getActivity(), dataBean.getArticleType(),
                                dataBean.getArticleId() + "", dataBean.getTitle());
                        break;
                }
            }
        });
        // Slides advance every 4000 ms, and the images are loaded through Glide.
        this.banner.setImages(images).setBannerTitles(titles)
                .setImageLoader(new GlideImageLoader()).setDelayTime(4000).start();
    }

    @Override
    public void showTopics(List<BeanInsuranceThemeCate.DataBean.TopicListBean> topicList) {
        topicLoaded = true;
        finishLoadingIfReady();

        // An empty result clears the strip and hides its container rather than leaving the
        // previous topics.
        this.topicList.clear();
        this.topicList.addAll( topicList );
        themeAdapter.notifyDataSetChanged();

        if ( topicList.size() == 0 ) {
            themeContainer.setVisibility( View.GONE );
        } else {
            themeContainer.setVisibility( View.VISIBLE );
        }
    }

    @Override
    public void showProducts(ModuleInsuranceMallV2 mall) {
        // Marks the leftovers past item four as pending for the next load-more. For example, 10
        // products show 4 now, and the other 6 are added on the next scroll to the bottom.
        hasMorePages = true;
        productLoaded = true;
        productList.clear();
        finishLoadingIfReady();

        allProductList = mall.getData().getProductList();
        for ( int i = 0; i < 4 && i < allProductList.size(); i++ ) {
            productList.add( allProductList.get( i ) );
        }
        storeTypeAdapter.notifyDataSetChanged();
        // Ends any footer loading state left from an earlier load-more.
        prvHomeFragment.loadMoreComplete();
    }

    @Override
    public void showMoreProducts(ModuleInsuranceMallV2 mall) {
        prvHomeFragment.loadMoreComplete();
        hasMorePages = false;
        // Integer.parseInt throws NumberFormatException if the reported page number is not
        // numeric. An empty page switches the footer to its no-more text instead of adding rows.
        pageNumber = Integer.parseInt( mall.getData().getProductPageNumber() );
        List<ModuleInsuranceMallV2.DataBean.ProductListBean> list = mall.getData().getProductList();
        if ( list.size() == 0 ) {
            prvHomeFragment.setNoMore( true );
        } else {
            productList.addAll( list );
        }
        storeTypeAdapter.notifyDataSetChanged();
    }

    public void appendCachedProducts() {
        hasMorePages = false;
        // Appends everything from index 4 on, which is the part showProducts held back; with four
        // or fewer items nothing is added.
        for ( int i = 4; i < allProductList.size(); i++ ) {
            productList.add( allProductList.get( i ) );
        }
        storeTypeAdapter.notifyDataSetChanged(); prvHomeFragment.loadMoreComplete();
    }

    private void finishLoadingIfReady() {
        // Runs only when all four parts have arrived. It then shows the content, posts event 154,
        // stops the refresh spinner and clears the pending reload.
        if ( bannerLoaded && topicLoaded && productLoaded && evaluationLoaded ) {
            super.showContent();
            postEvent( new EventMessage( 154 ) );
            srlHomeFragment.setRefreshing( false );
            needsReload = false;
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText( context, msg, Toast.LENGTH_SHORT ).show();
    }

    @Override
    public void onClick(View v) {
        // Search, the claim shortcut and the welfare shortcut open without a login; every other
        // target sends a logged-out user to the login screen instead.
        boolean isLoggedIn = UserManager.getInstance().isLoggedIn();
        switch (v.getId()) {
            case R.id.ll_claim:
                ServiceChatLauncher.startChat( getActivity() );
                break;
            case R.id.ll_counselor:
                if (isLoggedIn) {
                    Bundle bundle = new Bundle();
                    GoodsDetailParams params = new GoodsDetailParams();
                    // The posting screen reads the params under
                    // RouteKeys.routeActivityUserPosting, with type set to "10003".
                    params.type = "10003";
                    /**
                     * 传递参数(ActivityUserPosting需要数据的参数类型bundle方式):
                     * 请求全局变量：ActivityUserPosting->RouteKeys.routeActivityUserPosting
                     */
                    bundle.putSerializable( RouteKeys.routeActivityUserPosting, params );

                    Intent intent = new Intent();
                    intent.setClass(context, ActivityUserPosting.class);
                    intent.putExtras(bundle);
                    // The new screen opens with a circular reveal that starts from the tapped
                    // view, in the primary color.
                    ActivityLauncher.startActivityWithCircularReveal(((Activity) context), intent, v, R.color.primary);
                } else {
                    Navigator.openLogin( getActivity() ); }
                break;
            case R.id.ll_safe_box:
                if (isLoggedIn) {
                    Navigator.startActivity( context, ActivitySafetyBox.class );
                } else {
                    Navigator.openLogin( getActivity() );
                }
                break;
            case R.id.ll_welfare:
                Navigator.startActivity( context, ActivityFamilyDetail.class ); break;
            case R.id.iv_search:
                Navigator.startActivity( getActivity(), ActivitySearch.class ); break;
            case R.id.iv_message:
                if ( isLoggedIn ) {
                    Navigator.startActivity( getActivity(), ActivityMessage.class );
                } else {
                    Navigator.openLogin( getActivity() );
                }
                break;
            case R.id.home_iv_result:
                if ( isLoggedIn ) {
                    Bundle evaluation = new Bundle();
                    evaluation.putBoolean("isHome",true);
                    Navigator.startActivityWithExtras( getActivity(), ActivityResult.class,evaluation );
                } else {
                    Navigator.openLogin( getActivity() );
                } break;

            case R.id.iv_custom_made:
                if ( UserManager.getInstance().isLoggedIn() ) {
                    Navigator.startActivity( context, ActivityFamilyMember.class );
                } else {
                    Navigator.openLogin( getActivity() );   }
                break; default: break;
        }
    }

    @Override
    public void showEvaluationHome(BeanEvaluationHome bean) {
        // evaluationLoaded is set for any isAssess value. finishLoadingIfReady is called here only
        // in the "1" branch; in the "0" branch it waits for showProducts.
        evaluationHome = bean;
        evaluationLoaded = true;

        String isAssess = bean.getData().getIsAssess();
        if ( "1".equals( isAssess ) ) {//已填写评估页,
            // The card is swapped only from the opposite state, so repeated calls leave it as it
            // is.
            if (customMadeImage.getVisibility() == View.VISIBLE &&
                    resultTagLayout.getVisibility() == View.INVISIBLE) {
                customMadeImage.setVisibility(View.INVISIBLE);
                resultTagLayout.setVisibility(View.VISIBLE);
            }

            List<String> tagName = bean.getData().getTags();
            for (int i = 0; i < tagName.size(); i++) {
                // A tag containing "0" fills tag A with a trailing space, and a tag containing
                // "家庭" fills tag B; when several tags match, the last one wins.
                if (tagName.get(i).contains("0")) {
                    tagATextView.setText(tagName.get(i) + " ");
                } else if (tagName.get(i).contains("家庭")) {
                    tagBTextView.setText(tagName.get(i));
                 }
            }

            // Proposal products replace whatever mall rows were shown.
            productList.clear();

            List proposalProductList = bean.getData().getProposalProductList();//产品信息
            for (int i = 0; i < proposalProductList.size(); i++) {
                List<BeanEvaluationHome.DataBean.ProposalProductListBean.ProductListBean> productInformation =
                        ((BeanEvaluationHome.DataBean.ProposalProductListBean) proposalProductList.get(i)).getProductList();
                for (int j = 0; j < productInformation.size(); j++) {
                    ModuleInsuranceMallV2.DataBean.ProductListBean productListBean = new ModuleInsuranceMallV2.DataBean.ProductListBean();
                    productListBean.setDefaultCoverage( productInformation.get( j ).getDefaultCoverage() );
                    productListBean.setFirstImage( productInformation.get( j ).getFirstImage() );
                    productListBean.setProductId( productInformation.get( j ).getProductId());
                    productListBean.setProductDesc( productInformation.get( j ).getProductDesc() );
                    productListBean.setProductName( productInformation.get( j ).getProductName() );
                    productListBean.setProductTag( productInformation.get( j ).getProductTag() );
                    productListBean.setProductPublicityImg( productInformation.get( j ).getProductPublicityImg() );
                    productListBean.setDetailH5( productInformation.get( j ).getDetailH5() );
                    // Duplicates are skipped according to ProductListBean.equals.
                    if ( !productList.contains( productListBean ) ) {
                        productList.add( productListBean );
                    }
                }
            }

            productLoaded = true;
            finishLoadingIfReady();

            storeTypeAdapter.notifyDataSetChanged();
            // Load-more is turned off because the proposal list is shown whole, with no further
            // pages.
            prvHomeFragment.setLoadingMoreEnabled( false );

        } else if ( "0".equals( isAssess ) ) {//未填写评估页
            if (customMadeImage.getVisibility() == View.INVISIBLE &&
                    resultTagLayout.getVisibility() == View.VISIBLE) {
                customMadeImage.setVisibility(View.VISIBLE);
                resultTagLayout.setVisibility(View.INVISIBLE);
            }

            // Without an assessment the page falls back to the mall list, which showProducts will
            // fill and use to complete loading.
            presenter.loadInsuranceMall();
            prvHomeFragment.setLoadingMoreEnabled( true );
        }
    }


    @Override
    public void onLoadFailed() {

    }

    @Override
    protected void onEvent(EventMessage event) { switch (event.type) {
        case 99:
            prvHomeFragment.setLoadingMoreEnabled( true );
            presenter.loadInsuranceMall();
            needsReload = false;
            customMadeImage.setVisibility(View.VISIBLE);
            resultTagLayout.setVisibility(View.INVISIBLE); break;

        case 100:
        case 160:
            needsReload = true; break;

        default: break;
    } }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when an event requested it while the fragment was away; this does not reset
        // the loaded flags, so they keep their last values.
        if ( needsReload ) {
            loadData();
        }
    }


    @Override
    public void onRefreshDone() {
        // Shows the failure screen and posts event 154, the same event finishLoadingIfReady posts
        // on success.
        super.checkNetwork();
        // 显示加载失败
        super.showLoadFailed();
        postEvent( new EventMessage( 154 ) );
    }

    @Override
    protected void reloadData() {
        // Follows the same resets as pull-to-refresh, but posts event 153 first, as initViews does
        // before its first load.
        postEvent( new EventMessage( 153 ) );
        // 重新加载数据
        pageNumber = 1;
        hasMorePages = true;
        bannerLoaded = false;
        topicLoaded = false;
        productLoaded = false;
        evaluationLoaded = false;
        loadData();
    }
}
