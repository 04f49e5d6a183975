/*
 * Builds the home screen: an image carousel, a product carousel, and short lists of hot questions
 * and headline news, plus shortcut buttons that navigate to other screens, some only after login.
 * HomePresenter is bound in initViews, and loadData fires the four requests; each result arrives
 * through a show method that fills its section and sets its flag. Pull to refresh clears the flags
 * and reissues the requests, and the spinner stops once every flag is set again or on any error.
 * The product carousel is paused and started with the fragment.
 */
package com.melvarel.hybx.mvp.surface.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.AskAdapter;
import com.melvarel.hybx.adapter.NewsAdapter;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleBanner;
import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;
import com.melvarel.hybx.data.module.ModuleHeadlinesNews;
import com.melvarel.hybx.data.module.ModuleInsuranceMallV2;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.mvp.insuranceinfo.fragment.ask.search.ActivitySearch;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.mvp.message.ActivityMessage;
import com.melvarel.hybx.mvp.post.ActivityUserPosting;
import com.melvarel.hybx.mvp.signIn.coin.ActivityCoin;
import com.melvarel.hybx.mvp.surface.recommend.activity.ActivityRecommend;
import com.melvarel.hybx.mvp.tabuse.usev4.ActivityBarUse;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.GlideImageLoader;
import com.melvarel.hybx.widget.mzbanner.MZBannerView;
import com.melvarel.hybx.widget.mzbanner.holder.BannerHolder;
import com.melvarel.hybx.widget.mzbanner.holder.HolderCreator;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主页面
 */
public class FragmentHomeV4 extends BaseFragment implements HomeContract.HomeView {

    @BindView(R.id.listview_hot_asks)
    ListView listViewAsk;
    @BindView(R.id.listview_hot_news)
    ListView listViewNews;
    @BindView(R.id.swipe_home)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.banner_surface)
    Banner banner;
    @BindView(R.id.banner_mall)
    MZBannerView mzBanner;

    private HomePresenter presenter;
    private List<ModuleBanner.DataBean> bannerData;
    private ArrayList<ModuleBarWatchAnswer.DataBean> askList = new ArrayList<>();
    private ArrayList<ModuleHeadlinesNews.DataBean> newsList = new ArrayList<>();

    /**
     * Each flag is set when its section's data arrives and is reset when a pull to refresh starts.
     */
    private boolean bannerLoaded;
    private boolean mallLoaded;
    private boolean askLoaded;
    private boolean newsLoaded;

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.fragment_home_v4);
    }

    @Override
    protected void initViews() {
        presenter = new HomePresenter();
        // The presenter must exist before loadData, since every request is built and sent through
        // it.
        presenter.bindView(this, subscriptions);

        loadData();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // loadData only issues requests. The flags are cleared first, and each show method
                // stops the spinner once all four sections have arrived.
                swipeRefresh.setRefreshing(true);
                bannerLoaded = mallLoaded = askLoaded = newsLoaded = false;
                loadData();
                // This check passes only if all four results were delivered during loadData
                // itself; otherwise the show methods stop the spinner.
                if (bannerLoaded && mallLoaded && askLoaded && newsLoaded && swipeRefresh.isRefreshing())
                    swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Shared by all four show methods; the isRefreshing check keeps it from touching the spinner
     * when no refresh is running.
     */
    private void stopRefreshIfLoaded() {
        if (bannerLoaded && mallLoaded && askLoaded && newsLoaded && swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(false);
    }

    private void loadData() {
        HashMap<String, String> params = presenter.buildBannerParams();
        presenter.loadBanner(params);

        android.support.v4.util.ArrayMap<String, String> answerParams = presenter.buildAnswerParams("", 0, "", "5");
        presenter.loadAnswers(answerParams);

        // The mall request takes no parameters, unlike the other three.
        presenter.loadMall();

        HashMap<String, String> newsParams = presenter.buildNewsParams(0);
        presenter.loadNews(newsParams);
    }

    /**
     * 动态设置listView的高度
     */
    private static void setListViewHeight(ListView listView) {
        // Sets the ListView's height to the sum of every row's measured height plus dividers, so
        // all rows show at once; with no adapter nothing changes.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                // measure(0, 0) passes an unspecified spec of size 0, so each row reports its
                // natural height whatever the list's width.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Dividers sit only between rows: three rows of 100px with a 1px divider give 300 + 2
            // = 302, and an empty list gives 0 instead of -1.
            params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }


    @OnClick(R.id.btn_home_search)
    public void serachAll() {
        Navigator.startActivity(getActivity(), ActivitySearch.class);
    }

    @OnClick(R.id.ll_home_message)
    public void toMessage() {
        // Opening messages requires login; otherwise the login screen opens instead.
        if (UserManager.getInstance().isLoggedIn())
            Navigator.startActivity(getActivity(), ActivityMessage.class);
        else
            Navigator.openLogin(getActivity());
    }

    @OnClick(R.id.ll_home_mall)
    public void toMall() {
        // Posts an EventMessage instead of starting an activity from this fragment.
        postEvent(new EventMessage(142));
    }

    @OnClick(R.id.ll_home_sign)
    public void toSign() {
        if (UserManager.getInstance().isLoggedIn())
            Navigator.startActivity(getActivity(), ActivityCoin.class);
        else
            Navigator.openLogin(getActivity());
    }

    @OnClick(R.id.ll_home_instrument_use)
    public void toUseInstrument() {
        Navigator.startActivity(getActivity(), ActivityBarUse.class);
    }

    @OnClick(R.id.ll_home_service)
    public void toService() {
        // The boolean result of startQqChat is ignored, so a failed launch does nothing visible.
        startQqChat();
    }


    /**
     * 启动qq聊天界面
     */

    private boolean startQqChat() {
        Intent intent = new Intent();
        // Implicit intent on a custom URI scheme; when no installed app handles it, startActivity
        // throws and the catch returns false.
        intent.setData(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000001&version=1"));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @OnClick(R.id.ll_home_ask)
    public void toBarAsk() {
        // Only logged-in users reach the posting screen, which receives a GoodsDetailParams with
        // serachTyp 10003 under the routeActivityUserPosting key.
        if (UserManager.getInstance().isLoggedIn()) {
            Bundle bundle = new Bundle();
            GoodsDetailParams params = new GoodsDetailParams();
            params.serachTyp = "10003";
            bundle.putSerializable(RouteKeys.routeActivityUserPosting, params);
            Navigator.startActivityWithExtras(getActivity(), ActivityUserPosting.class, bundle);
        } else {
            Navigator.openLogin(getActivity());
        }
    }

    @OnClick(R.id.ll_home_answer)
    public void toHomeAnswer() {
        postEvent(new EventMessage(143));
    }

    @OnClick(R.id.ll_home_recomend)
    public void toHomeRecomend() {
        Navigator.startActivity(getActivity(), ActivityRecommend.class);
    }

    /**
     * 设置轮播图
     */
    @Override
    public void showBanner(ModuleBanner banner) {
        // Each show method sets its flag before checking, so whichever of the four results arrives
        // last is the one that stops the spinner.
        bannerLoaded = true;
        stopRefreshIfLoaded();

        bannerData = banner.getData();
        ArrayList<String> imageUrlList = new ArrayList<>();
        ArrayList<String> bannerTitleList = new ArrayList<>();
        // Titles are all empty strings, one per image, so the two lists handed to the banner stay
        // the same length.
        if (bannerData.size() > 0 && bannerData.size() > 0) {
            for (int i = 0; i < bannerData.size(); i++) {
                imageUrlList.add(bannerData.get(i).getCarImage());
                bannerTitleList.add("");
            }
        }
        //设置监听
        this.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // Each showBanner call installs a new listener, and it reads the bannerData field
                // at click time, so position indexes the latest list.
                ModuleBanner.DataBean data = bannerData.get(position);

                // Type 10014 opens the insurance detail screen with the article id as product id,
                // 60003 opens the item's URL in the web view, and any other type goes through
                // openDetailByType.
                switch (data.getArticleType()) {
                    case "10014":
                        final Bundle bundle = new Bundle();
                        final GoodsDetailParams params = new GoodsDetailParams();
                        params.productId = data.getArticleId();
                        bundle.putSerializable("toActivityGoodsDetail", params);
                        Navigator.startActivityWithExtras(getActivity(), ActivityInsuranceDetailV2.class, bundle);
                        break;
                    case "60003":
                        Navigator.openX5WebView(data.getCarUrl(), data.getTitle());
                        break;
                    default:
                        Navigator.openDetailByType(getActivity(), data.getArticleType(),
                                data.getArticleId() + "", data.getTitle());
                        break;
                }
            }
        });
        //设置轮播要显示的标题和图片对应
        //设置轮播图片间隔时间
        this.banner.setImages(imageUrlList).setBannerTitles(bannerTitleList)
                .setImageLoader(new GlideImageLoader()).setDelayTime(4000).start();

    }


    /**
     * 商城精选
     */
    @Override
    public void showMall(final ModuleInsuranceMallV2 mall) {
        mallLoaded = true;
        stopRefreshIfLoaded();

        // Clicks read the product id from the captured mall's banner list at the clicked position,
        // the same list handed to setPages.
        List<ModuleInsuranceMallV2.DataBean.BannerListBean> mallData = mall.getData().getBannerList();
        mzBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                int productId = mall.getData().getBannerList().get(position).getProductId();
                Bundle bundle = new Bundle();
                GoodsDetailParams params = new GoodsDetailParams();
                params.productId = productId + "";
                bundle.putSerializable("toActivityGoodsDetail", params);
                Navigator.startActivityWithExtras(FragmentHomeV4.this.getActivity(), ActivityInsuranceDetailV2.class, bundle);
            }
        });
        mzBanner.setPages(mallData, new HolderCreator() {
            @Override
            public BannerHolder createViewHolder() {
                return new BannerImageHolder();
            }
        });
    }

    @Override
    public void showAnswers(ModuleBarWatchAnswer answer) {
        askLoaded = true;
        stopRefreshIfLoaded();
        // Both lists are cleared and refilled rather than replaced, then rebound, so a refresh
        // shows only the newest results.
        askList.clear();
        askList.addAll(answer.getData());
        bindAskList();
    }

    @Override
    public void showNews(ModuleHeadlinesNews news) {
        newsLoaded = true;
        stopRefreshIfLoaded();
        newsList.clear();
        newsList.addAll(news.getData());
        bindNewsList();
    }

    @Override
    public void showLoading() {
        setTitleVisibility(View.GONE);
        // The status bar is hidden only above API 18; the title is hidden on every version.
        if (Build.VERSION.SDK_INT > 18)
            holder.setStatusBarVisibility(View.GONE);
    }

    public void bindAskList() {
        // A new adapter is created on each call; the height is computed last because it depends on
        // the divider height of 1 set just before.
        AskAdapter adapter = new AskAdapter(getActivity(), askList);
        listViewAsk.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listViewAsk.setDivider(new ColorDrawable(Color.parseColor("#e8e8e8")));
        listViewAsk.setDividerHeight(1);
        setListViewHeight(listViewAsk);

        //热门问答条目点击事件
        listViewAsk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every question opens as type 10003 using its pkSid, while news rows use each
                // item's own type.
                Navigator.openDetailByType(getActivity(), "10003", askList.get(position).getPkSid() + "", askList.get(position).getTitle());
            }
        });

    }

    /**
     * 新闻绑定数据
     */
    public void bindNewsList() {
        NewsAdapter adapter = new NewsAdapter(getActivity(), newsList);
        listViewNews.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // No divider is set here, so the list's existing divider height feeds the height
        // calculation.
        setListViewHeight(listViewNews);
        //头条新闻条目点击事件
        listViewNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final ModuleHeadlinesNews.DataBean data = newsList.get(position);
                Navigator.openDetailByType(getActivity(), data.getType(), data.getPkSid() + "", data.getTitle());
            }
        });
    }

    @Override
    public void showError(String error) {
        super.showShortToast(error);
        // An error from any request ends the refresh even if other sections are still pending.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with start in onResume, so the product carousel only runs while the fragment is
        // resumed.
        mzBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mzBanner.start();
    }

    /**
     * MZBannerView 设置Holder
     */
    public static class BannerImageHolder implements BannerHolder<ModuleInsuranceMallV2.DataBean.BannerListBean> {
        /**
         * Set in createView and used by bindItem, so bindItem needs createView to have run first
         * on the same holder.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.mzbanner_item, null);
            imageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void bindItem(Context context, int position, ModuleInsuranceMallV2.DataBean.BannerListBean data) {
            ImageLoader2.loadImage(context, data.getBannerImg(), R.drawable.pic_holder_3_2, imageView);
        }
    }
}
