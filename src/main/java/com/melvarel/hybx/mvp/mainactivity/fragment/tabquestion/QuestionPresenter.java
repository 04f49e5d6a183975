/*
 * Issues the answer tab's three data requests through DataRepository and routes each result back
 * to the attached QuestionView. attach must run first, because it stores the view and the
 * CompositeSubscription that every later subscription is added to. buildAnswerParams and
 * buildUserParams assemble the request maps, and both fill userId from UserManager's token.
 */
package com.melvarel.hybx.mvp.mainactivity.fragment.tabquestion;

import rx.Subscription;
import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.module.ModuleAskFilterTags;
import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;
import com.melvarel.hybx.data.module.ModuleChatGroupList;

import java.util.HashMap;

public class QuestionPresenter {
    private QuestionContract.QuestionView view;
    private CompositeSubscription subscriptions;
    private DataRepository dataManager;

    public void attach(QuestionContract.QuestionView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        // The repository is fetched once here and used by the filter and answer requests;
        // view.hideLoading then runs before any request is made.
        dataManager = DataRepository.getInstance();

        view.hideLoading();
    }

    /**
     * 加载筛选条件
     */
    public void loadFilterTags(android.support.v4.util.ArrayMap<String, String> params) {
        // Errors are swallowed and reach neither the view nor the caller; each result goes to the
        // view and is also stored in AppState.
        Subscription subscription = dataManager.fetchAskFilterTags().subscribe(new Observer<ModuleAskFilterTags>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ModuleAskFilterTags askFilterTags) {
                handleFilterTags(askFilterTags);
            }

            public void handleFilterTags(ModuleAskFilterTags askFilterTags) {
                view.showFilterTags(askFilterTags);
                AppState.getInstance().setAskFilterTags(askFilterTags);
            }
        });
        // Added to the shared CompositeSubscription so it is released together with the owner's
        // other subscriptions.
        subscriptions.add(subscription);
    }

    /**
     * 加载问答
     */
    public void loadAnswers(android.support.v4.util.ArrayMap<String, String> params) {
        Subscription subscription = dataManager.fetchBarWatchAnswersByMap(params).subscribe(new Observer<ModuleBarWatchAnswer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Any error from the answer stream reaches the view as onNetworkError.
                view.onNetworkError();
            }

            @Override
            public void onNext(ModuleBarWatchAnswer moduleBarWatchAnswer) {
                handleAnswer(moduleBarWatchAnswer);
            }

            public void handleAnswer(ModuleBarWatchAnswer moduleBarWatchAnswer) {
                // Only code 10000 counts as success; any other code, e.g. 10001, goes to
                // onBusinessError and the data is not passed on.
                if (moduleBarWatchAnswer.getCode() == 10000) {
                    view.showAnswers(moduleBarWatchAnswer);
                } else {
                    view.onBusinessError();
                }
            }
        });
        subscriptions.add(subscription);
    }

    public void loadBarAttentions(HashMap<String, String> params) {
        // Errors are ignored here too, so the fragment keeps its previous followed-group list when
        // this request fails.
        Subscription subscription = DataRepository.getInstance().fetchChatGroupList(params).subscribe(new Observer<ModuleChatGroupList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ModuleChatGroupList chatGroupList) {
                handleList(chatGroupList);
            }

            public void handleList(ModuleChatGroupList chatGroupList) {
                view.showBarAttentions(chatGroupList.getTalkingBarAttentionDtosNoUser());
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * 更新列表
     *
     * @param order    选中的排序
     * @param page 起始页
     * @param tags     选中的筛选tag
     * @param count    每页数量
     */
    public android.support.v4.util.ArrayMap<String, String> buildAnswerParams(String order, int page, String tags, String count) {
        android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
        // Every answer request sends the fixed type "10003". start is the page as a string (page 3
        // gives "3"), length is the page size, and sources is the comma-terminated tag list, empty
        // when unfiltered.
        params.put("userId", UserManager.getInstance().getToken());
        params.put("type", "10003");
        params.put("order", order);
        params.put("sources", tags);
        params.put("start", "" + page);
        params.put("length", count);
        return params;
    }

    /**
     * Used by the followed-group request at first load, on retry and on event 105; only userId is
     * sent.
     */
    public HashMap<String, String> buildUserParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getToken());
        return params;
    }

}
