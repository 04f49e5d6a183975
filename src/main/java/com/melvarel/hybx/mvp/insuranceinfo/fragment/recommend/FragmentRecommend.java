/*
 * Shows a recommended-news list topped by an image carousel, and opens the matching screen when a
 * news item or a carousel page is tapped. initViews creates RecommendPresenter, whose attach calls
 * initView at once; initView builds the carousel header, wires the list, and requests both the
 * carousel and the first news page. The presenter answers through showBanner, showNews or
 * showNewsFailed. Refresh and load-more move the page counter and request again, and showNews and
 * showNewsFailed read that counter to replace, append or step back.
 */
package com.melvarel.hybx.mvp.insuranceinfo.fragment.recommend;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleBanner;
import com.melvarel.hybx.data.module.ModuleHeadlinesNews;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.mvp.insuranceinfo.fragment.recommend.adapter.AdapterRecommend;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 推荐资讯
 */

public class FragmentRecommend extends BaseFragment implements PRecyclerView.LoadingListener, RecommendContract.View2 {

    private Context context;
    private RecommendPresenter presenter;
    private AdapterRecommend adapter;
    private Banner banner;
    private TextView titleView;
    private List<ModuleHeadlinesNews.DataBean> dataList = new ArrayList<>();
    /**
     * Replaced on each showBanner call. The carousel click listener reads this field at click
     * time, so it always uses the latest list.
     */
    private List<ModuleBanner.DataBean> bannerList = new ArrayList<>();
    private int page = 0;
    private View headerView;
    @BindView(R.id.prv_recommend)
    PRecyclerView prvRecommend;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.fragment_recommend);
    }

    @Override
    protected void initViews() {
        // Assigned before attach because attach calls initView synchronously, and initView sends
        // its requests through the presenter.
        presenter = new RecommendPresenter();
        presenter.attach(this, subscriptions);
    }

    @Override
    public void initView() {
        final ViewGroup parent = (ViewGroup) getActivity().findViewById(android.R.id.content);
        // Inflated against the activity's content view only to get layout parameters; attachToRoot
        // is false, and addHeaderView then places it at the top of the list.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_banner, parent, false);
         banner = (Banner) headerView.findViewById(R.id.banner);

        titleView = (TextView) headerView.findViewById(R.id.tv_title);
        prvRecommend.addHeaderView(headerView);
        adapter = new AdapterRecommend(getActivity(), dataList);

        prvRecommend.setLayoutManager(new LinearLayoutManager(context));
        prvRecommend.setAdapter(adapter);
        prvRecommend.setLoadingListener(this);
        // Event 162 is posted before the requests; showNews and showNewsFailed post 163 after a
        // news response.
        postEvent(new EventMessage(162));


        HashMap<String, String> bannerMap = presenter.bannerParams();
        presenter.requestBanner(bannerMap);
        HashMap<String, String> newsMap = presenter.newsParams(page);
        presenter.requestNews(newsMap);
        /**
         * recycleView的item的点击事件的监听
         */
        adapter.setOnItemClickListener(new AdapterRecommend.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ModuleHeadlinesNews.DataBean bean = dataList.get(position);
                Log.i("TAG", "onItemClick: ===>" + bean.getType() + bean.getPkSid() + bean.getTitle());
                Navigator.openDetailByType(getActivity(), bean.getType(), "" + bean.getPkSid(), bean.getTitle());
            }
        });
    }

    @Override
    public void showBanner(ModuleBanner moduleBanner) {
        bannerList = moduleBanner.getData();
        // Builds parallel image and title lists, so index i of each refers to the same carousel
        // item. The title view starts on the first title, and onPageSelected keeps it in step.
        final List<String> images = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        if (bannerList.size() > 0) {
            for (int i = 0; i < bannerList.size(); i++) {
                String img = bannerList.get(i).getCarImage();
                String title = bannerList.get(i).getTitle();
                images.add(img);
                titles.add(title);
            }
        }
        if (!titles.isEmpty()) {
            titleView.setText(titles.get(0));
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ModuleBanner.DataBean bean = bannerList.get(position);
                // Article type "10014" opens the insurance detail screen with the article id as
                // product id. "60003" opens the carousel URL in a web view, and any other type
                // goes through the generic detail navigator.
                switch (bean.getArticleType()) {
                    case "10014":
                        Bundle bundle = new Bundle();
                        GoodsDetailParams params = new GoodsDetailParams();
                        params.productId = bean.getArticleId();
                        bundle.putSerializable("toActivityGoodsDetail", params);
                        Navigator.startActivityWithExtras(getActivity(), ActivityInsuranceDetailV2.class, bundle);
                        break;
                    case "60003":
                        Navigator.openX5WebView(bean.getCarUrl(),bean.getTitle());
                        break;
                    default:
                        Navigator.openDetailByType(getActivity(), bean.getArticleType(), "" + bean.getArticleId(), bean.getTitle());
                        break;
                }

            }
        });
        // Images are set after the click listener. The delay of 4000 sets how long each page stays
        // before the carousel turns.
        banner.setImages(images).setImageLoader(new GlideImageLoader()).setDelayTime(4000).setIndicatorGravity(7).start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes the titles list built above, which has one entry per image.
                titleView.setText(titles.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showNews(ModuleHeadlinesNews news) {
        postEvent(new EventMessage(163));
        // An empty page marks the list as having no more items and leaves the loading state as it
        // was. Otherwise page 0 clears the old items first, so a refresh replaces them, and later
        // pages append.
        if (news.getData().size() == 0) {
            prvRecommend.setNoMore(true);
        } else {
            if (page == 0) {
                dataList.clear();
            }
            dataList.addAll(news.getData());
            adapter.notifyDataSetChanged();
            prvRecommend.finishLoading();
        }
    }

    @Override
    public void showNewsFailed() {
        postEvent(new EventMessage(163));
        // A failed load-more is asked again for the same page.
        if (page > 0) {
            // For example, if page 3 fails, page returns to 2, and the next onLoadMore asks for 3
            // again.
            page--;
        }
        prvRecommend.finishLoading();
    }

    @Override
    public void onRefresh() {
        page = 0;
        // Refresh always asks for page 0, which showNews treats as a replacement of the current
        // list.
        HashMap<String, String> map = presenter.newsParams(page);
        presenter.requestNews(map);
    }

    @Override
    public void onLoadMore() {
        // The counter moves before the request, so showNews and showNewsFailed see the page that
        // was asked for.
        page++;
        HashMap<String, String> map = presenter.newsParams(page);
        presenter.requestNews(map);
    }

}
