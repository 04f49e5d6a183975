/*
 * Shows a paged list of headline news with a banner header, plus a floating login shortcut, on top
 * of PagerFragment. bindViews creates a RecommendPresenter whose bindView calls back into initList
 * and addBannerHeader, so the adapter and banner views exist before any data arrives.
 * loadFirstPage requests a news page and the banner, and loadNextPage requests only news. Results
 * come back through the RecommendView callbacks: showNews merges pages into newsList and updates
 * the inherited paging counters, showBanner fills the banner and sets up its clicks, and the
 * loading and error callbacks map to the base class's finishLoading, checkNetwork and toast
 * helpers.
 */
package com.melvarel.hybx.mvp.surface.recommend.mvp;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.AdapterWatchHeadlines;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleBanner;
import com.melvarel.hybx.data.module.ModuleHeadlinesNews;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.GlideImageLoader;
import com.melvarel.hybx.widget.PagerFragment;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 常规推荐 Fragment
 */

public class RecommendFragment extends PagerFragment implements View.OnClickListener, OnItemClickListener, RecommendContract.RecommendView {

    /**
     * Built in initList over newsList; showNews changes newsList in place and then calls
     * notifyDataSetChanged.
     */
    private AdapterWatchHeadlines adapter;
    private ArrayList<ModuleHeadlinesNews.DataBean> newsList = new ArrayList<>();
    private RecommendPresenter presenter;
    /**
     * Kept as a field so the banner click handler reads the latest response's items by position.
     */
    private List<ModuleBanner.DataBean> bannerData;
    private Banner banner;
    private TextView bannerTitle;
    /**
     * True means the next tap on ivLogin slides the icon instead of opening login; onStart sets it
     * back to true for logged-out users.
     */
    private boolean shortcutExpanded = true;

    @Override
    protected void bindViews() {

        presenter = new RecommendPresenter();
        // bindView calls back into initList and addBannerHeader straight away. So adapter,
        // banner and bannerTitle are set once this line returns.
        presenter.bindView(this, subscriptions);

    }

    @Override
    public void initList() {

        // Runs from presenter.bindView before addBannerHeader, so the header is added to a list
        // that already has its adapter.
        adapter = new AdapterWatchHeadlines(getActivity(), newsList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.refresh();
        mRecyclerView.addItemDecoration(mRecyclerView.new DividerDecoration(android.support.v4.content.ContextCompat.getDrawable(getActivity(), R.drawable.divider_common)));
        adapter.setOnItemClickListener(this);
        toggleFabOnScroll(true);
    }

    @Override
    public void addBannerHeader() {

        // Passing the content view as parent with attachToRoot false gives the header layout
        // params from that parent without adding it there; addHeaderView places it instead.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_banner,
                (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        mRecyclerView.addHeaderView(header);

        banner = (Banner) header.findViewById(R.id.banner);
        bannerTitle = (TextView) header.findViewById(R.id.tv_title);
    }

    @Override
    protected void loadFirstPage() {

        // News and banner are requested one after another, and each result comes back through its
        // own callback.
        requestPage();

        HashMap<String, String> bannerParams = presenter.buildBannerParams();
        presenter.loadBanner(bannerParams);
    }

    @Override
    protected void loadNextPage() {
        requestPage();
    }

    private void requestPage() {
        // currentPage is the inherited counter that showNews updates from each response.
        HashMap<String, String> params = presenter.buildNewsParams(currentPage);
        presenter.loadNews(params);
    }

    @Override
    public void showNews(ModuleHeadlinesNews newsInfo) {

        // When currentPage is 0 the list is cleared first, so a first-page load replaces the old
        // items; any other page appends.
        if (currentPage == 0) {
            newsList.clear();
        }
        newsList.addAll(newsInfo.getData());

        adapter.notifyDataSetChanged();

        // The counters come from the response, so a reply with currentPage 1 makes the next
        // loadNextPage send start "1".
        totalPage = newsInfo.getTotalPage();
        currentPage = newsInfo.getCurrentPage();
    }

    @Override
    public void showBanner(ModuleBanner bannerInfo) {

        bannerData = bannerInfo.getData();

        final ArrayList<String> images = new ArrayList<>();
        final ArrayList<String> titles = new ArrayList<>();

        // images and titles are built as parallel lists from bannerData, so banner position i maps
        // to index i in all three.
        if (bannerData.size() > 0) {
            if (bannerData.size() > 0) {
                for (int i = 0; i < bannerData.size(); i++) {
                    String carImage = bannerData.get(i).getCarImage();
                    String title = bannerData.get(i).getTitle();
                    images.add(carImage);
                    titles.add(title);
                }
            }
        }

        // The first title is set here because onPageSelected only fires when the page changes.
        if (!titles.isEmpty()) {
            bannerTitle.setText(titles.get(0));
        }

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // position indexes bannerData directly, which relies on the images list being
                // built in the same order.
                ModuleBanner.DataBean dataBean = bannerData.get(position);

                // Article type "10014" opens the goods detail screen with the article id as
                // productId. "60003" opens carUrl in the web view. Any other type goes to the
                // generic detail navigation.
                switch (dataBean.getArticleType()) {
                    case "10014":

                        Bundle bundle = new Bundle();
                        GoodsDetailParams params = new GoodsDetailParams();
                        params.productId = dataBean.getArticleId();
                        bundle.putSerializable("toActivityGoodsDetail", params);
                        Navigator.startActivityWithExtras(getActivity(), ActivityInsuranceDetailV2.class, bundle);

                        break;
                    case "60003":

                        Navigator.openX5WebView(dataBean.getCarUrl(), dataBean.getTitle());

                        break;
                    default:

                        Navigator.openDetailByType(getActivity(), dataBean.getArticleType(), dataBean.getArticleId() + "", dataBean.getTitle());

                        break;
                }
            }
        });

        // Pages rotate every 4000 ms; start is called last, after the images, loader and timing
        // are set.
        banner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .setDelayTime(4000)
                .setIndicatorGravity(7)
                .start();

        // Keeps the title under the banner in step with the visible page by indexing titles with
        // the selected position.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                bannerTitle.setText(titles.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

        // position indexes newsList; the item's pkSid is passed to the detail screen as text.
        ModuleHeadlinesNews.DataBean dataBean = newsList.get(position);
        Navigator.openDetailByType(getActivity(), dataBean.getType(), dataBean.getPkSid() + "", dataBean.getTitle());
    }

    @Override
    public void onNewsArrived() {
        // The presenter calls this after showNews on a successful page, so the list is updated
        // before the content view is shown.
        super.showContent();
    }

    @Override
    public void showError(String error) {
        // News code failures from the presenter end up here and show the same toast as banner
        // failures.
        showBannerError(error);
    }

    @Override
    protected void reloadData() {
        mRecyclerView.refresh();
    }

    @Override
    public void hideLoading() {
        super.finishLoading();
    }

    @Override
    public void showBannerError(String error) {
        super.showShortToast(error);
    }

    @Override
    public void onLoadFailed() {
        // Also runs on banner stream errors, so a failed banner load ends the loading state as
        // well.
        super.checkNetwork();
        hideLoading();
    }

//添加悬浮按钮----------------------------------------------------------------------------------------------------
    @Override
    public void onClick(View v) {

        // Two-step shortcut. The first tap swaps the icon, slides it 200px right and clears
        // shortcutExpanded. The next tap opens login and sets the flag back.
        if (shortcutExpanded) {
            ivLogin.setImageResource(R.drawable.home_login_shortcut);
            shortcutExpanded = false;

            ObjectAnimator animator = new ObjectAnimator();
            animator = ObjectAnimator.ofFloat(ivLogin, "translationX", 0f, 200f);
            animator.setDuration(1000);
            animator.start();
        } else {
            Navigator.openLogin(getActivity());
            shortcutExpanded = true;
        }
    }
//添加悬浮按钮 end ----------------------------------------------------------------------------------------------------


    @Override
    protected void onEvent(EventMessage event) {

        // Event type 100 hides the login shortcut and 99 shows it; other event types are ignored.
        if (event.type == 100) {

            ivLogin.setVisibility(View.GONE);
        } else if (event.type == 99) {

            ivLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {

        // Logged-in users never see the shortcut; for others the icon and flag are reset, so the
        // first tap after each start runs the slide step.
        if (UserManager.getInstance().isLoggedIn()) {
            ivLogin.setVisibility(View.GONE);
        } else {
            shortcutExpanded = true;
            ivLogin.setImageResource(R.drawable.home_login_default);
        }
        super.onStart();
    }
}
