/*
 * Implements the comment presenter on top of DataRepository. Attaching runs the view's login
 * check, the reply target comes from the launch intent, and buildCommentParams checks the text
 * before packing the request fields. submitComment sends the request and routes the server's code
 * to the success or failure callback, adding its subscription to the composite passed in at
 * attach.
 */
package com.melvarel.hybx.mvp.post.comment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.OptionItem;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.utils.Navigator;

import java.util.HashMap;
import java.util.Map;

public class CommentPresenterImpl implements CommentContract.CommentPresenter {

    private CommentContract.CommentView view;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private DataRepository dataRepository;

    @Override
    public void attach(CommentContract.CommentView view, rx.subscriptions.CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        dataRepository = DataRepository.getInstance();
        // The login check runs during attach, so the view must be usable before attach returns.
        view.checkLoginState();

    }


    @Override
    public OptionItem getCommentModel(Intent intent) {
        // Returns null when the intent lacks the extra; buildCommentParams would then throw on
        // valid content.
        return (OptionItem) intent.getSerializableExtra(RouteKeys.routeActivityUserPostComment);
    }

    @Override
    public void openLogin(Activity activity) {
        Navigator.openLogin(activity);
    }

    @Override
    public void submitComment(Map<String, String> params) {
        Subscription subscription = dataRepository.saveComment(params).subscribe(new Observer() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.onCommentsFailed("评论失败");
            }

            @Override
            public void onNext(Object common) {
                handleCommentResult((ModuleCommon) common);
            }

            private void handleCommentResult(ModuleCommon result) {
                int code = result.getCode();
                // Only code 10000 counts as success. Any other code passes the server's message to
                // the failure callback, while transport errors use a fixed text.
                if (code==10000){
                    view.onCommentsSuccess(result);
                }else {
                    view.onCommentsFailed(result.getMessage());
                }
            }
        });

        subscriptions.add(subscription);
    }

    /**
     * 构建评论接口数据
     */
    @Override
    public HashMap<String, String> buildCommentParams(String content, OptionItem replyTarget) {
        HashMap<String, String> param = null;
        // Length is measured in Java chars, so 1000 is allowed and 1001 is rejected.
        if (TextUtils.isEmpty(content)) {
            view.showMsg("请输入评论内容");
        } else if (content.length() > 1000) {
            view.showMsg("发表的评论长度应小于1000字");
        } else {
            param = new HashMap<>();
            //获取用户Token
            String token = UserManager.getInstance().getToken();
            // The value stored under userId is the user's token, not a separate id.
            param.put("userId", token);
            param.put("articleId", replyTarget.name);
            param.put("content", content);
            // A selected target marks a reply: its value becomes parentId and its label toUserId.
            // Otherwise the comment goes on the article itself, identified by the target's name.
            if (replyTarget.selected) {
                param.put("parentId", replyTarget.value);
                param.put("toUserId", replyTarget.label);
            }
        }
        return param;
    }

}
