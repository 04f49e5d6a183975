package com.melvarel.hybx.mvp.post;

import android.app.Activity;
import android.content.Intent;

import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.PostCommentInfo;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.utils.Navigator;

import java.util.HashMap;

import rx.Observer;

/**
 * Sends a reply through /comment/store and reports the outcome to the view.
 */
public class PostCommentPresenter implements PostCommentContract.Presenter {

    private PostCommentContract.View view;

    /** The login check runs as soon as the view is attached. */
    @Override
    public void attachView(PostCommentContract.View view) {
        this.view = view;
        view.checkLogin();
    }

    @Override
    public PostCommentInfo parseIntent(Intent intent) {
        return (PostCommentInfo) intent.getSerializableExtra(RouteKeys.routeActivityUserPostComment);
    }

    @Override
    public void handleNotLogin(Activity activity) {
        Navigator.openLogin(activity);
    }

    /** The user's token goes as userId, with the post and the reply text. */
    @Override
    public HashMap<String, String> buildParams(String content, PostCommentInfo info) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getToken());
        params.put("articleId", info.articleId);
        params.put("content", content);
        if (info.parentId != null) {
            params.put("parentId", info.parentId);
            params.put("toUserId", info.toUserId);
        }
        return params;
    }

    /** Code 10000 is success; any other code or a failed request goes to onPostError. */
    @Override
    public void postComment(HashMap<String, String> params) {
        DataRepository.getInstance().saveComment(params).subscribe(new Observer<ModuleCommon>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.onPostError("评论失败");
            }

            @Override
            public void onNext(ModuleCommon result) {
                if (result.getCode() == 10000) {
                    view.onPostSuccess(result);
                } else {
                    view.onPostError(result.getMessage());
                }
            }
        });
    }
}
