/*
 * Declares the reply screen's view and presenter. buildParams combines the typed content with a
 * PostCommentInfo, which parseIntent returns. postComment sends the resulting map, and the view
 * hears back through onPostSuccess or onPostError.
 */
package com.melvarel.hybx.mvp.post;

import android.app.Activity;
import android.content.Intent;

import com.melvarel.hybx.data.bean.PostCommentInfo;
import com.melvarel.hybx.data.module.ModuleCommon;

import java.util.HashMap;

/**
 * The reply screen of posts (ActivityUserPostComment) and its presenter.
 */
public class PostCommentContract {

    public interface View {
        void checkLogin();

        void onPostSuccess(ModuleCommon data);

        void onPostError(String message);

        void showToast(String str);
    }

    public interface Presenter {
        void attachView(View view);

        PostCommentInfo parseIntent(Intent intent);

        void handleNotLogin(Activity activity);

        HashMap<String, String> buildParams(String content, PostCommentInfo info);

        void postComment(HashMap<String, String> params);
    }
}
