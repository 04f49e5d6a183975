/*
 * Shows the question-and-answer screen: a header with search, a rotating banner and hot/newest
 * toggles above a paged list of answers. initViews builds an AskPresenter and this fragment acts
 * as its view, so attach calls back into showLoading, initHeader and initList in that order.
 * Refresh, load-more and tag-filter events all build request maps through the presenter and call
 * loadAnswers, whose results arrive in showAnswers. The fields orderType, filtered, filterIds,
 * currentPage and totalPage carry the list state between those calls. Adapter positions run two
 * ahead of indexes in answers, so item click, long click and delete subtract two.
 */
package com.melvarel.hybx.mvp.insuranceinfo.fragment.ask;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.WatchAnswerAdapter;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleAskFilterTags;
import com.melvarel.hybx.data.module.ModuleBanner;
import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.listener.OnItemLongClickListener;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.insuranceinfo.fragment.ask.search.ActivitySearch;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.mvp.post.ActivityUserPosting;
import com.melvarel.hybx.utils.Analytics;
import com.melvarel.hybx.utils.LoginGuard;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.ActivityLauncher;
import com.melvarel.hybx.widget.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 问吧首页
 */
public class FragmentAsk extends BaseFragment implements OnItemClickListener,OnItemLongClickListener,PRecyclerView.LoadingListener,AskContract.View2 {


    @BindView(R.id.action_bt_bar_ask)
    ImageButton actionButton;
    @BindView(R.id.PagerRecyclerView)
    PRecyclerView mRecyclerView;
    /**
     * currentPage and totalPage come from the last answer response. onLoadMore only requests more
     * while currentPage is below totalPage, and a currentPage of 0 makes showAnswers replace the
     * list instead of appending.
     */
    protected int currentPage;
    protected int totalPage;

    private List<ModuleBanner.DataBean> banners;
    /**
     * Set by a tag-filter event and cleared by the reset event; while it is true, refreshes and
     * further pages send filterIds as the sources parameter.
     */
    private boolean filtered;
    /**
     * Comma-joined tag ids with a trailing comma; for example, tags 5 and 8 give "5,8,".
     */
    private StringBuilder filterIds;

    //** header *
    private TextView titleView;
    private Banner bannerView;
    private TextView hotButton;
    private TextView newButton;
    //*******/


    private AskPresenter presenter;
    private WatchAnswerAdapter adapter;
    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is notified,
     * rather than being replaced.
     */
    private ArrayList<ModuleBarWatchAnswer.DataBean> answers = new ArrayList<>();
    /**
     * Empty selects the hot ordering and "1" selects the newest ordering, as set by the two header
     * toggles.
     */
    private String orderType = "";


    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.fragment_bar_ask);
    }

    @Override
    protected void initViews() {
        // The presenter must exist before attach, because initList, which attach calls, uses it to
        // load tags.
        presenter = new AskPresenter();
        presenter.attach(this, subscriptions);
    }

    @Override
    public void showLoading() {
        setTitleVisibility(View.GONE);
    }

    @Override
    public void initHeader() {
        // The header is inflated against the activity's content view only for layout params,
        // without being attached there, and is then added as a recycler header.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_bar_ask_header, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        mRecyclerView.addHeaderView(header);
        header.findViewById(R.id.ll_search_ask_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //搜索
                Analytics.trackEvent(getActivity(),"问吧","搜索");
                Navigator.startActivity(getActivity(), ActivitySearch.class);
            }
        });
        bannerView = (Banner) header.findViewById(R.id.banner);
        titleView = (TextView) header.findViewById(R.id.tv_title);
        hotButton = (TextView) header.findViewById(R.id.tv_hot_bar_ask);
        newButton = (TextView) header.findViewById(R.id.tv_new_bar_ask);


        hotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //热门问题
                showTransparentLoading();
                // Moves the highlight to the hot button, clears orderType and reloads from page 0;
                // the newest button below mirrors this with orderType "1".
                hotButton.setBackgroundColor(getResources().getColor(R.color.minor));
                hotButton.setTextColor(Color.parseColor("#ffffff"));
                newButton.setBackgroundColor(getResources().getColor(R.color.white));
                newButton.setTextColor(getResources().getColor(R.color.minor));
                orderType = "";
                onRefresh();
                Analytics.trackEvent(getActivity(),"问吧","热门问题");
            }
        });
        newButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //最新问题
                showTransparentLoading();
                newButton.setBackgroundColor(getResources().getColor(R.color.minor));
                newButton.setTextColor(Color.parseColor("#ffffff"));
                hotButton.setBackgroundColor(getResources().getColor(R.color.white));
                hotButton.setTextColor(getResources().getColor(R.color.minor));
                //最新问题
                orderType = "1";
                onRefresh();
                Analytics.trackEvent(getActivity(),"问吧","最新问题");
            }
        });

    }


    @Override
    public void initList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.addItemDecoration(mRecyclerView.new DividerItemDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.divider_common)));
        adapter = new WatchAnswerAdapter(getActivity(), R.layout.item_watch_answer, answers);
        mRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        //删帖权限仅安全团队开放

        if(UserManager.getInstance().getSafeTeamSign().equals("Y")){
            adapter.setItemLongClickListener(this);
        }

        // Starts the first load through the recycler view, which has this fragment as its loading
        // listener; the tags are then requested separately.
        mRecyclerView.refresh();

        presenter.loadTags(null);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 0 makes showAnswers clear the old rows when the first page arrives;
        // the banners are reloaded on every refresh.
        currentPage = 0;
        HashMap<String, String> bannerParams = presenter.buildBannerParams();
        presenter.loadBanners(bannerParams);

        // A filtered refresh keeps the chosen tags, otherwise sources is empty; both ask for 20
        // items from start 0.
        if (filtered) {
            ArrayMap<String, String> params = presenter.buildParams(orderType, 0, filterIds.toString(),"20");
            presenter.loadAnswers(params);
        } else {
            ArrayMap<String, String> params = presenter.buildParams(orderType, 0, "","20");
            presenter.loadAnswers(params);
        }
    }

    @Override
    public void onLoadMore() {
        // currentPage holds the page number the last response reported and is sent as start. For
        // example, after a response with currentPage 1 and totalPage 3, the next call asks for
        // start 1, and once currentPage reaches 3 nothing more is requested.
        if (currentPage < totalPage) {
            if (filtered) {
                ArrayMap<String, String> params = presenter.buildParams(orderType, currentPage, filterIds.toString(),"20");
                presenter.loadAnswers(params);
            } else {
                ArrayMap<String, String> params = presenter.buildParams(orderType, currentPage, "","20");
                presenter.loadAnswers(params);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onEvent(EventMessage event) {
        switch (event.type) {
            // Type 106 carries the chosen tag list as its payload. Each tag is tracked and its id
            // appended to filterIds, then the list is emptied before the filtered results load
            // from start 0.
            case 106:
                filtered = true;
                ArrayList<ModuleAskFilterTags.TagBean.TagsBean> list = (ArrayList<ModuleAskFilterTags.TagBean.TagsBean>) event.payload;
                filterIds = new StringBuilder();
                for (ModuleAskFilterTags.TagBean.TagsBean bean : list) {
                    Analytics.trackEvent(getActivity(),"问吧筛选",bean.getTagName());
                    filterIds.append(bean.getTagId() + ",");
                }
                answers.clear();
                adapter.notifyDataSetChanged();
                // With the newest ordering, the filtered request asks for 20 items; with the hot
                // ordering (empty orderType), it asks for 70.
                if (!TextUtils.isEmpty(orderType)) {
                    ArrayMap<String, String> params = presenter.buildParams(orderType, 0, filterIds.toString(),"20");
                    presenter.loadAnswers(params);
                } else {
                    ArrayMap<String, String> params = presenter.buildParams(orderType, 0, filterIds.toString(),"70");
                    presenter.loadAnswers(params);
                }
                break;
            // Type 139 drops the filter, refreshes the list and reloads the tags; type 109 only
            // refreshes.
            case 139:
                filtered = false;
                mRecyclerView.refresh();
                presenter.loadTags(null);
                break;
            case 109:
                mRecyclerView.refresh();
                break;
        }
    }

    @Override
    public void showBanner(ModuleBanner banner) {
        banners = banner.getData();
        final ArrayList<String> images = new ArrayList<>();
        final ArrayList<String> titles = new ArrayList<>();
        // When the response has no banners, nothing in the header changes, so the previous images
        // and title stay.
        if (banners.size() > 0) {
            if (banners.size() > 0) {
                for (int i = 0; i < banners.size(); i++) {
                    String image = banners.get(i).getCarImage();
                    String title = banners.get(i).getTitle();
                    images.add(image);
                    titles.add(title);
                }
            }
            // The title label starts at the first banner and then follows the page selected below,
            // using the same index into titles.
            titleView.setText(titles.get(0));
            bannerView.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Reads from the banners field, which a later showBanner call replaces.
                    ModuleBanner.DataBean bean = banners.get(position);
                    // Type 10014 opens ActivityInsuranceDetailV2 with the article id as productId,
                    // 60003 opens the banner URL in a web view, and any other type is routed by
                    // openDetailByType.
                    switch (bean.getArticleType()) {
                        case "10014"://保险的详情
                            Bundle bundle = new Bundle();
                            GoodsDetailParams params = new GoodsDetailParams();
                            params.productId = bean.getArticleId();
                            bundle.putSerializable("toActivityGoodsDetail", params);
                            Navigator.startActivityWithExtras(getActivity(), ActivityInsuranceDetailV2.class, bundle);
                            break;
                        case "60003":
                            Navigator.openX5WebView(bean.getCarUrl(), bean.getTitle());
                            break;
                        default:
                            Navigator.openDetailByType(getActivity(), bean.getArticleType(), "" + bean.getArticleId(), bean.getTitle());
                    }
                }
            });
            // Rotates every 4000 ms, with the images loaded through GlideImageLoader.
            bannerView.setImages(images).setImageLoader(new GlideImageLoader()).setDelayTime(4000).setIndicatorGravity(7).start();
            bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    titleView.setText(titles.get(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public void showAnswers(ModuleBarWatchAnswer answer) {
        // While currentPage is 0, as it is after onRefresh, the old rows are dropped; otherwise
        // the response is appended.
        if (currentPage == 0) {
            answers.clear();
        }
        super.hideTransparentLoading();
        answers.addAll(answer.getData());
        adapter.notifyDataSetChanged();
        // The page counters come from the response, so onLoadMore knows where to continue and when
        // to stop.
        currentPage = answer.getCurrentPage();
        totalPage = answer.getTotalPage();
    }

    @Override
    public void onLoadFail() {
        // Only hides the overlay; the list and the page counters stay as they were.
        super.hideTransparentLoading();
    }

    @Override
    public void finishRefresh() {
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onDeleteSuccess(int position) {
        hideTransparentLoading();
        showToast4("删帖成功");
        // position is the adapter position, so the matching answer sits at position - 2 in
        // answers; for example, adapter row 4 removes answers[2] and notifies row 4.
        answers.remove(position - 2);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onDeleteFail() {
        hideTransparentLoading();
        showToast4("删帖失败，请重试");
    }

    @Override
    public void loadTags() {
        // Event 103 with an empty payload is posted after the presenter has stored the tags in
        // AppState.
        postEvent(new EventMessage(103, ""));
    }

    @OnClick(R.id.action_bt_bar_ask)
    public void setActionButton() {
        // Only a logged-in user goes on. The posting screen gets type 10003 in its params and
        // opens with a circular reveal from the action button.
        if (LoginGuard.checkLoggedIn(getActivity(), "请登录后继续操作")) {
            Bundle bundle = new Bundle();
            GoodsDetailParams params = new GoodsDetailParams();
            params.type = "10003";
            bundle.putSerializable(RouteKeys.routeActivityUserPosting, params);
            Intent intent = new Intent();
            intent.setClass(getActivity(), ActivityUserPosting.class);
            intent.putExtras(bundle);
            ActivityLauncher.startActivityWithCircularReveal(getActivity(), intent, actionButton, R.color.primary);
        }
    }


    int selectedPosition;

    @Override
    public boolean onItemLongClick(View view, final int position) {
        // The confirm callback looks up the answer two below the adapter position, sends its id
        // with the user's token for deletion and shows the loading overlay; cancel does nothing.
        showDialog("删除帖子", "安全团队请确认是否删帖，点击确定删除此贴", "确定", "取消"
                , new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        String userId = UserManager.getInstance().getToken();
                        String id = "" + answers.get(position-2).getPkSid();
                        presenter.deleteAnswer(userId, id, position);
                        showTransparentLoading();
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                });

        return false;
    }

    @Override
    public void onItemClick(View view, int position) {

        selectedPosition = position;

        //复用了banner的条目点击事件,同时也处理了头部的偏移
        ModuleBarWatchAnswer.DataBean bean = answers.get(position - 2);
        // Opens the detail screen chosen by the answer's own type, passing its id and title.
        Navigator.openDetailByType(getActivity(), bean.getType(), "" + bean.getPkSid(), bean.getTitle());
    }

    public void showToast4(String msg) {
        super.showShortToast(msg);
    }

    //网络请求错误
    @Override
    public void onError() {
        // Network errors from the banner load end up here, and finishing the refresh stops the
        // pull-to-refresh state.
        super.checkNetwork();
        finishRefresh();
    }


}
