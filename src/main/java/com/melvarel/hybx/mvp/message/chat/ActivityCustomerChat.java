/*
 * Lists the user's message threads with customer service, twenty per request, and opens
 * ActivityChatDetail for one of them. Pull-to-refresh resets to page 0 and replaces the list;
 * load-more requests the page number the last response returned and appends it. onLoadCompleted
 * turns load-more off once the current page reaches the total. Bus events supply the parentId used
 * when leaving a new message (116) and trigger a refresh after a reply is sent (118).
 */
package com.melvarel.hybx.mvp.message.chat;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.ServiceMessageAdapter;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleLeaveMessage;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;
import com.melvarel.hybx.utils.Navigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityCustomerChat extends ToolBarActivity implements OnItemClickListener, PRecyclerView.LoadingListener, ChatContract.CustomerChatView {

    @BindView(R.id.recyclerView)
    PRecyclerView recyclerView;

    @BindView(R.id.tv_lev_a_msg_customer_chat)
    TextView tvMsg;

    private ServiceMessageAdapter adapter;
    private List<ModuleLeaveMessage.DataBean> messages = new ArrayList<>();

    private ChatPresenter presenter;
    private int currentPage;
    private int totalPage;
    /**
     * Latest parentId from event 116; it stays null until one arrives, and leaveAMessage then
     * passes "" instead.
     */
    private String parentId;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_customer_chat);
    }

    @Override
    protected void initData() {
        toolbar.setTitle("保险管家");
        toolbar.setTitleTextAppearance(this, R.style.TaxTitle);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_grey_left));
        toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void initViews() {
        presenter = new ChatPresenter();
        presenter.attachCustomerView(this, subscriptions);
    }

    @Override
    public void configRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingListener(this);
        recyclerView.addItemDecoration(recyclerView.new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_transparent_20px)));

        adapter = new ServiceMessageAdapter(this,
                R.layout.item_customer_chat_kefu,
                messages);

        adapter.setItemClickListener(this);

        recyclerView.setAdapter(adapter);
        recyclerView.refresh();
        recyclerView.setFootViewText("正在加载", "暂无更多留言消息");
    }

    @Override
    public void onRefresh() {
        // Page 0 makes onChatListArrived clear the list before appending.
        currentPage = 0;
        loadChatList();
    }

    @Override
    public void onLoadMore() {
        // Uses currentPage as the last response set it, so with currentPage 1 the request carries
        // start "1".
        loadChatList();
    }

    private void loadChatList() {
        HashMap<String, String> params = presenter.buildChatListParams(currentPage);
        presenter.loadChatList(params);
    }

    @Override
    public void onChatListArrived(ModuleLeaveMessage chatHistory) {
        if (currentPage == 0) {
            //如果是第一页，则首先清空列表
            messages.clear();
        }
        //拼接消息
        messages.addAll(chatHistory.getData());
        //刷新
        adapter.notifyDataSetChanged();
        //重新设置分页数据
        currentPage = chatHistory.getCurrentPage();
        totalPage = chatHistory.getTotalPage();
    }

    @Override
    public void onLoadCompleted() {
        recyclerView.loadMoreComplete();
        // Same as currentPage >= totalPage: after a response with currentPage 3 and totalPage 3,
        // load-more is disabled. If no response has arrived yet, both fields are 0 and load-more
        // is turned off as well.
        if (currentPage > totalPage || currentPage == totalPage) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    protected void onEvent(EventMessage eventMessage) {
        switch (eventMessage.type) {
            case 116://接受当前留言父id
                // The payload must be a String; any other type throws ClassCastException here.
                parentId = (String) eventMessage.payload;
                break;

            case 118://留言，刷新
                // Event 118 is posted by ActivityChatDetail after a successful send.
                recyclerView.refresh();
                break;
        }
    }

    @Override
    public void showMsg(String message) {
        super.showToast(message);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Click positions run one ahead of list indexes: position 1 opens messages.get(0).
        ModuleLeaveMessage.DataBean data = messages.get(position - 1);
        GoodsDetailParams chatParams = new GoodsDetailParams();
        chatParams.parentId = data.getParentId();
        chatParams.letterType = data.getLetterType();
        Bundle bundle = new Bundle();
        // This key must match the one ChatPresenter.getChatParamsFromIntent reads in
        // ActivityChatDetail.
        bundle.putSerializable("toActivityChatDetail", chatParams);
        Navigator.startActivityWithExtras(this, ActivityChatDetail.class, bundle);
    }

    @OnClick(R.id.tv_lev_a_msg_customer_chat)
    public void leaveAMessage() {
        GoodsDetailParams chatParams = new GoodsDetailParams();
        // Without a parentId from event 116, the detail screen gets "" and sends without one until
        // a reply returns a parentId; letterType is fixed to "0" here.
        if (!TextUtils.isEmpty(parentId)) {
            chatParams.parentId = parentId;
        } else {
            chatParams.parentId = "";
        }
        chatParams.letterType = "0";
        Bundle bundle = new Bundle();
        bundle.putSerializable("toActivityChatDetail", chatParams);
        Navigator.startActivityWithExtras(this, ActivityChatDetail.class, bundle);
    }
}
