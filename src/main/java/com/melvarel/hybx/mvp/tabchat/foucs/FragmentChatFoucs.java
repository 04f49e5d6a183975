/*
 * Shows watch groups as a paged list and switches between a login button, a focus button and the
 * list. initViews creates the presenter, whose attach calls back initView to set up the list.
 * Refresh and load-more both go through loadPage to the presenter, which answers with showGroups
 * or showMessage and then finishLoading. currentPage and totalPage are shared across these
 * callbacks: showGroups sets them from each response, and onLoadMore and finishLoading read them.
 */
package com.melvarel.hybx.mvp.tabchat.foucs;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.WatchGroupAdapter;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleBarWatchGroup;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentChatFoucs extends BaseFragment implements OnItemClickListener, PRecyclerView.LoadingListener, FoucsContract.FoucsView {

    @BindView(R.id.PagerRecyclerView)
    PRecyclerView precyclerView;
    //登录按钮
    @BindView(R.id.tv_login_myfocus)
    Button btLogin;
    //关注按钮
    @BindView(R.id.tv_focus_myfocus)
    Button btFocus;

    /**
     * Backs the adapter directly, so changes here show only after a notify call. Adapter positions
     * are one higher than indexes in this list, as the position-1 lookups below show.
     */
    private ArrayList<ModuleBarWatchGroup.DataBean> watchGroups=new ArrayList<>();
    private WatchGroupAdapter adapter;
    private FoucsPresenter presenter;

    /**
     * Both come from the last successful response; onRefresh resets currentPage to 0 before
     * loading.
     */
    protected int currentPage;
    protected int totalPage;

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.fragment_chat_myfocus);
    }

    @Override
    protected void initViews() {
        presenter=new FoucsPresenter();
        presenter.attach(this,subscriptions);
        updateVisibility();
    }

    @Override
    public void initView(){
        precyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        precyclerView.setLoadingListener(FragmentChatFoucs.this);
        adapter=new WatchGroupAdapter(getActivity(),R.layout.item_watch_group,watchGroups);
        precyclerView.setAdapter(adapter);
        precyclerView.refresh();
        adapter.setItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        currentPage=0;
        loadPage();
    }

    @Override
    public void onLoadMore() {
        // Requests more only while pages remain: with currentPage 3 and totalPage 3 nothing is
        // loaded.
        if (currentPage < totalPage){
            loadPage();
        }
    }

    private void loadPage() {
        HashMap<String,String> map=presenter.buildParams(20,currentPage,UserManager.getInstance().getToken());
        presenter.loadWatchGroups(map);
    }

    @Override
    public void showGroups(ModuleBarWatchGroup watchGroup) {
        // currentPage is 0 only after onRefresh, so a refresh replaces the list and later pages
        // append to it.
        if (currentPage==0){
            watchGroups.clear();
        }
        watchGroups.addAll(watchGroup.getData());
        adapter.notifyDataSetChanged();
        // The next loadPage sends whatever page the response reported, e.g. a response with
        // currentPage 1 makes the next start "1".
        currentPage=watchGroup.getCurrentPage();
        totalPage=watchGroup.getTotalPage();
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public void finishLoading() {
        precyclerView.loadComplete();
        // Same as currentPage >= totalPage, so e.g. page 2 of 2 turns off load-more. After an
        // error, the values from the last successful response are used.
        if (currentPage>totalPage || currentPage==totalPage){
            precyclerView.setNoMore(true);
        }
    }

    public void showToastMessage(String message){
        super.showShortToast(message);
    }

    private void updateVisibility() {
        // Three exclusive states: not logged in shows only the login button, logged in without
        // ready data only the focus button, otherwise only the list.
        if (!UserManager.getInstance().isLoggedIn()) {
            btLogin.setVisibility(View.VISIBLE);
            btFocus.setVisibility(View.GONE);
            precyclerView.setVisibility(View.GONE);
        }else if(!AppState.getInstance().isDataReady()) {
            btLogin.setVisibility(View.GONE);
            btFocus.setVisibility(View.VISIBLE);
            precyclerView.setVisibility(View.GONE);
        }else {
            btLogin.setVisibility(View.GONE);
            btFocus.setVisibility(View.GONE);
            precyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onEvent(EventMessage event) {
        switch (event.type){
            // Types 99, 100 and 111 each just re-check visibility.
            case 99:
                updateVisibility();
                break;
            case 100:
                updateVisibility();
                break;
            case 111:
                updateVisibility();
                break;
            case 112://同步点赞状态
                GoodsDetailParams params=(GoodsDetailParams) event.payload;
                String pkSid=params.articleId;
                int position=params.position;
                // Accepts adapter positions 1 to size, e.g. with 5 items position 5 maps to index
                // 4 and position 6 is ignored. The id check below skips the update if the row at
                // that index holds another item.
                if (position-1>=0 && position<=watchGroups.size()){
                    ModuleBarWatchGroup.DataBean dataBean=watchGroups.get(position-1);
                    String itemId=dataBean.getPkSid()+"";
                    if (itemId.equals(pkSid)){
                        dataBean.setIsThumbUp(params.isThumbUp);
                        dataBean.setSupportCount(params.supportCount);
                        // Notified with the adapter position, not the list index.
                        adapter.notifyItemChanged(position);
                    }
                }
                break;
        }
    }

    @OnClick(R.id.tv_focus_myfocus)
    public void focus() {
        postEvent(new EventMessage(108,""));
    }

    @OnClick(R.id.tv_login_myfocus)
    public void login() {
        Navigator.openLogin(getActivity());
    }

    @Override
    public void onItemClick(View view, int position) {
        ModuleBarWatchGroup.DataBean dataBean=watchGroups.get(position-1);
        // Passes the adapter position on, the same kind of position the case 112 branch expects
        // back in GoodsDetailParams.
        Navigator.openDetailByTypeWithNumber(getActivity(),dataBean.getType(),dataBean.getPkSid()+"",position,dataBean.getTitle());
    }
}
