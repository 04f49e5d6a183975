/*
 * Shows a paged list of headline news items for the tag given at creation, and opens a detail
 * screen when an item is tapped. initViews creates InfoCommonPresenter, whose attach calls back
 * into initView, and initView sets up the list and asks for page 0. The presenter answers through
 * showNews or showNewsFailed. The list's refresh and load-more callbacks reset or advance the page
 * counter before asking again, and the response callbacks read that same counter to decide whether
 * to replace, append or step back.
 */
package com.melvarel.hybx.mvp.insuranceinfo.fragment.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.data.module.ModuleHeadlinesNews;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.mvp.insuranceinfo.fragment.recommend.adapter.AdapterRecommend;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentInfoCommon extends BaseFragment implements PRecyclerView.LoadingListener, InfoCommonContract.View2 {
    private InfoCommonPresenter presenter;
    private ArrayList<ModuleHeadlinesNews.DataBean> dataList = new ArrayList<>();
    private AdapterRecommend adapter;
    /**
     * Zero-based page index sent as "start": onRefresh resets it, onLoadMore advances it before
     * the request, and showNewsFailed steps it back.
     */
    private int page = 0;
    private Context context;
    private String tagId;
    @BindView(R.id.prv_recommend)
    PRecyclerView prvInfoCommon;

    /**
     * The fragment must be built here, because initView reads the "tag" argument from
     * getArguments() without a null check.
     */
    public static FragmentInfoCommon newInstance(String tag) {
        FragmentInfoCommon fragment = new FragmentInfoCommon();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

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
        // The presenter is assigned before attach because attach calls initView synchronously, and
        // initView already uses the presenter to build and send the first request.
        presenter = new InfoCommonPresenter();
        presenter.attach(this, subscriptions);
    }

    @Override
    public void initView() {
        prvInfoCommon.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AdapterRecommend(context, dataList);
        prvInfoCommon.setAdapter(adapter);
        prvInfoCommon.setFooterText("正在加载", "——   宝宝是有底线的呢   ——");
        prvInfoCommon.setLoadingListener(this);
        // Event 162 is posted before the first request; showNews and showNewsFailed post 163 after
        // every response.
        postEvent(new EventMessage(162));

        Bundle bundle = getArguments();
        tagId = bundle.getString("tag");

        HashMap<String, String> map = presenter.buildParams(page, tagId);
        presenter.requestNews(subscriptions,map);
        adapter.setOnItemClickListener(new AdapterRecommend.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ModuleHeadlinesNews.DataBean bean = dataList.get(position);
                Navigator.openDetailByType(getActivity(), bean.getType(), "" + bean.getPkSid(), bean.getTitle());
            }
        });
    }

    @Override
    public void showNews(ModuleHeadlinesNews news) {
        postEvent(new EventMessage(163));
        // An empty page marks the list as having no more items without calling finishLoading. With
        // data, page 0 clears the old items first, so a refresh replaces them, and later pages
        // append.
        if (news.getData().size() == 0) {
            prvInfoCommon.setNoMore(true);
        } else {
            if (page == 0) {
                dataList.clear();
            }
            dataList.addAll(news.getData());
            adapter.notifyDataSetChanged();
            prvInfoCommon.finishLoading();
        }
    }


    @Override
    public void showNewsFailed() {
        postEvent(new EventMessage(163));
        // A failed load-more is asked again for the same page.
        if (page > 0) {
            page--;
        }
        prvInfoCommon.finishLoading();
    }

    @Override
    public void onRefresh() {
        page = 0;
        loadData();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadData();
    }

    private void loadData() {
        HashMap<String, String> map = presenter.buildParams(page, tagId);
        presenter.requestNews(subscriptions,map);
    }
}
