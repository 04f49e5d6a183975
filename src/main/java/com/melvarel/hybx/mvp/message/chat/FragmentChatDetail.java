/*
 * Fragment form of the single-thread screen: it reads the thread's parentId and letterType from
 * its arguments and pages through replies with ChatPresenter the way ActivityChatDetail does. Page
 * 0 replaces the list and scrolls to its end, while later pages, fetched by pull-to-refresh, are
 * prepended. Sending posts the input through the presenter, but a successful send triggers nothing
 * here, so the list reloads only on a pull or on event 117.
 */
package com.melvarel.hybx.mvp.message.chat;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.MessageDetailAdapter;
import com.melvarel.hybx.base.BaseFragment;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleLeaveMessage;
import com.melvarel.hybx.data.module.ModuleMessageDetail;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.pager.PRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>留言详情列表</p>
 */
@Deprecated
public class FragmentChatDetail extends BaseFragment implements PRecyclerView.LoadingListener, ChatContract.ChatDetailView {

    @BindView(R.id.recyclerView)
    PRecyclerView recyclerView;

    @BindView(R.id.tv_comment_chat_detail)
    EditText editMsg;

    /**
     * Read from getArguments before attachDetailView, since attaching configures the list and its
     * refresh can reach loadMessages, which reads chatParams.parentId.
     */
    private GoodsDetailParams chatParams;

    private ChatPresenter presenter;
    /**
     * Page number from the last response, sent back as "start"; 0 selects the newest page and
     * makes the next arrival replace the list.
     */
    private int currentPage;
    private int totalPage;

    private MessageDetailAdapter adapter;
    private ArrayList<ModuleMessageDetail.ListBean> messages = new ArrayList<>();

    @Override
    protected void setupLayout() {
        setContentLayout(R.layout.fragment_chat_detail);
    }

    @Override
    protected void initViews() {
        presenter = new ChatPresenter();
        chatParams = presenter.getChatParamsFromBundle(getArguments());

        presenter.attachDetailView(this, subscriptions);
    }

    @Override
    public void configRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setLoadingListener(this);
        recyclerView.addItemDecoration(recyclerView.new DividerItemDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.divider_transparent_20px)));

        adapter = new MessageDetailAdapter(getActivity(),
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
            // This works out to currentPage < totalPage: at page 1 of 4 another page loads, while
            // at 4 of 4 only the indicator stops.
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
            //显示列表底部
            recyclerView.scrollToPosition(messages.size());
            // The input box is cleared only when page 0 arrives, not on loads of older pages.
            editMsg.setText("");
        } else {//下滑加载
            // Later pages go to index 0, so a list [c, d] receiving [a, b] becomes [a, b, c, d],
            // and the scroll position is left alone.
            messages.addAll(0, arrivedMessages);
        }

        adapter.notifyDataSetChanged();

        //保存分页相关参数
        currentPage = chatDetail.getCurrentPage();
        totalPage = chatDetail.getTotalPage();
    }

    @Override
    public void showMsg(String message) {
        super.showShortToast(message);
    }

    @Override
    public void onDataCompleted() {
        // Called after each detail request ends or fails, stopping the pull-to-refresh indicator.
        recyclerView.refreshComplete(0);
    }

    //监听最新消息
    @Override
    protected void onEvent(EventMessage eventMessage) {
        switch (eventMessage.type) {
            case 117:
                // currentPage is reset here, so this refresh reloads the newest page.
                currentPage = 0;
                // This goes through onRefresh rather than calling loadMessages directly as
                // ActivityChatDetail.refresh does.
                recyclerView.refresh();
                break;
        }
    }


    @Override
    public void sendMessageSuccess(ModuleLeaveMessage model) {
    }

    @OnClick(R.id.tv_send_chat_detail)
    public void send() {
        // An empty or null parentId is replaced by "", which buildSendParams omits; blank input
        // gives null params, and nothing is sent.
        if (!TextUtils.isEmpty(chatParams.parentId)) {//当前留言已发送成功
            HashMap<String, String> params = presenter.buildSendParams(editMsg.getText().toString(), chatParams.parentId, chatParams.letterType);
            if (params != null){
                presenter.sendMessage(params);
            }
        } else {//当前留言还未发送过
            HashMap<String, String> params = presenter.buildSendParams(editMsg.getText().toString(), "", chatParams.letterType);
            if (params != null) {
                presenter.sendMessage(params);
            }
        }
    }
}
