/*
 * Runs the network side of both chat screens. A host attaches either as CustomerChatView or as
 * ChatDetailView, handing over its CompositeSubscription, and the attach call at once asks that
 * view to configure its list. The build methods turn page numbers and input into request maps, and
 * the load and send methods subscribe to DataRepository with them. Each response is routed by its
 * code: 10000 goes to the view's data callback, and anything else goes to showMsg. loadChatList
 * uses only customerView, while loadChatDetail and sendMessage use only detailView, so each needs
 * the matching attach first.
 */
package com.melvarel.hybx.mvp.message.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleLeaveMessage;
import com.melvarel.hybx.data.module.ModuleMessageDetail;

import java.util.HashMap;

public class ChatPresenter {
    private ChatContract.CustomerChatView customerView;
    private ChatContract.ChatDetailView detailView;

    /**
     * Shared with the attached host; each request's Subscription is added here so the owner can
     * unsubscribe them together.
     */
    private CompositeSubscription subscriptions;

    private DataRepository dataRepository;

    public void attachCustomerView(ChatContract.CustomerChatView customerView, CompositeSubscription subscriptions) {
        this.customerView = customerView;
        this.subscriptions = subscriptions;
        this.dataRepository = DataRepository.getInstance();
        // configRecyclerView comes last, after dataRepository and subscriptions are set, because
        // the list setup it triggers can lead straight into a load.
        customerView.configRecyclerView();
    }

    public void attachDetailView(ChatContract.ChatDetailView detailView, CompositeSubscription subscriptions) {
        this.detailView = detailView;
        this.subscriptions = subscriptions;
        this.dataRepository = DataRepository.getInstance();
        detailView.configRecyclerView();
    }

    //获取留言祖先参数
    public GoodsDetailParams getChatParamsFromIntent(Intent intent) {
        // Returns null when the Intent lacks the extra; the key matches the one
        // ActivityCustomerChat puts into its Bundle.
        return (GoodsDetailParams) intent.getSerializableExtra("toActivityChatDetail");
    }

    public GoodsDetailParams getChatParamsFromBundle(Bundle bundle) {
        return (GoodsDetailParams) bundle.getSerializable("toActivityChatDetail");
    }

    //获取客服留言列表
    public void loadChatList(HashMap<String, String> params) {
        // The response arrives as an Object and is cast to ModuleLeaveMessage in onNext; any other
        // type would throw ClassCastException.
        Subscription subscription = dataRepository.fetchMessages(params)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        customerView.onLoadCompleted();
                    }

                    // RxJava calls either onError or onCompleted, so a failed request ends the
                    // load here.
                    @Override
                    public void onError(Throwable e) {
                        customerView.onLoadCompleted();
                        customerView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Object result) {
                        handleChatList((ModuleLeaveMessage) result);
                    }

                    public void handleChatList(ModuleLeaveMessage chatHistory) {
                        // With a code other than 10000, the server message is shown and the list
                        // is left as it was; onCompleted still follows if the stream completes.
                        if (chatHistory.getCode() == 10000) {
                            customerView.onChatListArrived(chatHistory);
                        } else {
                            customerView.showMsg(chatHistory.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    //获取某一留言详情
    public void loadChatDetail(HashMap<String, String> params) {
        Subscription subscription = dataRepository.fetchMessageDetail(params)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // Fires once the detail stream finishes, letting the view stop its refresh
                        // indicator.
                        detailView.onDataCompleted();
                    }

                    // As in loadChatList, a failed load calls onDataCompleted here.
                    @Override
                    public void onError(Throwable e) {
                        detailView.onDataCompleted();
                        detailView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Object result) {
                        handleChatDetail((ModuleMessageDetail) result);
                    }

                    public void handleChatDetail(ModuleMessageDetail chatDetail) {
                        if (chatDetail.getCode() == 10000) {
                            detailView.onChatDetailListArrived(chatDetail);
                        } else {
                            detailView.showMsg(chatDetail.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    //留言
    public void sendMessage(HashMap<String, String> params) {
        Subscription subscription = dataRepository.saveLetter(params)
                .subscribe(new Observer() {
                    // No completion callback reaches the view after a send; only the response code
                    // decides between sendMessageSuccess and showMsg.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the view only shows the error text, and its list and input
                        // are left unchanged.
                        detailView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Object result) {
                        handleSendResult((ModuleLeaveMessage) result);
                    }

                    public void handleSendResult(ModuleLeaveMessage sendResult) {
                        if (sendResult.getCode() == 10000) {
                            detailView.sendMessageSuccess(sendResult);
                        } else {
                            detailView.showMsg(sendResult.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    //构建留言列表参数
    public HashMap<String, String> buildChatListParams(int currentPage) {
        HashMap<String, String> params = new HashMap<>();
        // userId is filled with the token UserManager holds.
        params.put("userId", UserManager.getInstance().getToken());
        // start carries the page number as decimal text, so page 2 becomes "2"; length fixes
        // twenty items per request.
        params.put("start", currentPage+"");
        params.put("length", "20");
        return params;
    }

    //构建留言详情参数
    public HashMap<String, String> buildChatDetailParams(String parentId, int currentPage) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getToken());
        params.put("parentId", parentId);
        params.put("start", currentPage+ "");
        params.put("length", "20");
        return params;
    }

    //构建留言参数
    public HashMap<String, String> buildSendParams(String inputContent, String parentId, String letterType) {
        // Whitespace-only input such as "   " trims to empty and yields null, which callers treat
        // as nothing to send; non-blank content is sent untrimmed.
        if (TextUtils.isEmpty(inputContent.trim())) {
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getToken());
        params.put("letterType", letterType);
        params.put("adminUser", "admin1");
        params.put("content", inputContent);
        params.put("fromFlag", "1");
        // An empty parentId leaves the key out, so the request carries no parentId at all.
        if (!TextUtils.isEmpty(parentId)) {
            params.put("parentId", parentId);
        }
        return params;
    }
}
