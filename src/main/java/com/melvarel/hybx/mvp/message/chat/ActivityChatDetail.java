/*
 * Shows one message thread and lets the user reply to it. The thread's parentId and letterType
 * arrive in the launching Intent, and ChatPresenter fetches pages of twenty and posts replies,
 * calling back into this activity. Pull-to-refresh walks to further pages, which are prepended,
 * while page 0 replaces the list. A successful send stores the returned parentId, reloads page 0
 * and posts event 118, which ActivityCustomerChat answers by refreshing its list. currentPage,
 * totalPage and scrollToBottom are shared by the load, send and event paths.
 */
package com.melvarel.hybx.mvp.message.chat;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.MessageDetailAdapter;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleLeaveMessage;
import com.melvarel.hybx.data.module.ModuleMessageDetail;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 留言详情列表
 */
public class ActivityChatDetail extends ToolBarActivity implements PRecyclerView.LoadingListener, ChatContract.ChatDetailView {

    @BindView(R.id.recyclerView)
    PRecyclerView recyclerView;

    @BindView(R.id.tv_comment_chat_detail)
    EditText editMsg;

    /**
     * Read from the Intent before the presenter attaches; parentId may be empty for a thread with
     * no sent message yet, and is overwritten after a successful send.
     */
    private GoodsDetailParams chatParams;

    private ChatPresenter presenter;
    /**
     * Page number from the last response, sent back as "start" on the next request; 0 means the
     * newest page is loaded next and replaces the list.
     */
    private int currentPage;
    private int totalPage;

    private MessageDetailAdapter adapter;
    private ArrayList<ModuleMessageDetail.ListBean> messages = new ArrayList<>();
    /**
     * When true, the next arrived page scrolls the list to its end and clears the flag; it is set
     * on entry, on refresh and on each send with non-blank input.
     */
    private boolean scrollToBottom;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_chat_detail);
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
        scrollToBottom = true;

        presenter = new ChatPresenter();
        // chatParams must be read before attachDetailView, because attaching calls
        // configRecyclerView, whose refresh can reach loadMessages, and that reads
        // chatParams.parentId.
        chatParams = presenter.getChatParamsFromIntent(getIntent());

        presenter.attachDetailView(this, subscriptions);
    }

    @Override
    public void configRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingListener(this);
        recyclerView.addItemDecoration(recyclerView.new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_transparent_20px)));

        adapter = new MessageDetailAdapter(this,
                R.layout.item_customer_chat_group,
                messages);
        recyclerView.setAdapter(adapter);

        currentPage = 0;
        recyclerView.reset();
        recyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        if (currentPage == 0) {//第一次进入详情
            loadMessages();
        } else {//之前进入过
            // The net condition is currentPage < totalPage: with currentPage 2 and totalPage 3
            // another page loads, while at 3 of 3 only the indicator is stopped.
            if (currentPage <= totalPage && currentPage != totalPage) {
                loadMessages();
            } else {
                //无更多结果时，禁止刷新
                recyclerView.refreshComplete(0);
            }
        }
    }

    @Override
    public void onLoadMore() {
    }

    private void loadMessages() {
        HashMap<String, String> params = presenter.buildChatDetailParams(chatParams.parentId, currentPage);
        presenter.loadChatDetail(params);
    }

    @Override
    public void onChatDetailListArrived(ModuleMessageDetail chatDetail) {
        List<ModuleMessageDetail.ListBean> arrivedMessages = chatDetail.getList();
        if (currentPage == 0) {//第一次进入详情
            messages.clear();
            messages.addAll(arrivedMessages);
            // The input box is cleared only when page 0 arrives, not on loads of older pages.
            editMsg.setText("");
        } else {//向列表顶部加载数据
            // Later pages are inserted at index 0, so a list [c, d] receiving [a, b] becomes [a,
            // b, c, d].
            messages.addAll(0, arrivedMessages);
        }

        if (scrollToBottom) {
            //显示列表底部
            recyclerView.scrollToPosition(messages.size());
            scrollToBottom = false;
        }
        adapter.notifyDataSetChanged();

        //保存分页相关参数
        currentPage = chatDetail.getCurrentPage();
        totalPage = chatDetail.getTotalPage();
    }

    //监听最新消息
    @Override
    protected void onEvent(EventMessage eventMessage) {
        switch (eventMessage.type) {
            // Event type 117 restarts from the newest page through refresh.
            case 117:
                refresh();
                break;
        }
    }

    /**
     * Calls loadMessages directly rather than recyclerView.refresh, so it reloads page 0 even when
     * currentPage has reached totalPage.
     */
    public void refresh() {
        scrollToBottom = true;
        currentPage = 0;
        loadMessages();
    }

    @OnClick(R.id.tv_send_chat_detail)
    public void send() {
        // The two branches differ only in the parentId passed: an empty or null parentId becomes
        // "", which buildSendParams leaves out of the request. Blank input gives null params, so
        // nothing is sent and scrollToBottom stays as it was.
        if (!TextUtils.isEmpty(chatParams.parentId)) {//当前留言已发送成功
            HashMap<String, String> params = presenter.buildSendParams(editMsg.getText().toString(), chatParams.parentId, chatParams.letterType);
            if (params != null) {
                scrollToBottom = true;
                presenter.sendMessage(params);
            }
        } else {//当前留言还未发送过
            HashMap<String, String> params = presenter.buildSendParams(editMsg.getText().toString(), "", chatParams.letterType);
            if (params != null) {
                scrollToBottom = true;
                presenter.sendMessage(params);
            }
        }
    }

    //留言成功，刷新列表
    @Override
    public void sendMessageSuccess(ModuleLeaveMessage model) {
        // Keeping the returned parentId makes later sends from this screen go into the same
        // thread.
        chatParams.parentId = model.getParentId();
        refresh();
        //发送消息成功，重新加载消息列表
        postEvent(new EventMessage(118));
    }

    @Override
    public void onDataCompleted() {
        recyclerView.refreshComplete(0);
    }

    @Override
    public void showMsg(String message) {
        super.showToast(message);
    }
}
