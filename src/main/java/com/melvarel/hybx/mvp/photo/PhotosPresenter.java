/*
 * Runs the network work for the photo viewer through DataRepository: it loads an article's images,
 * sends like and collect records, and builds their parameter maps from the user session. attach
 * must be called before any other method, since each request uses the stored view, subscription
 * set and repository. Every subscription is added to the composite passed in by the activity.
 * Results come back through the PhotosView callbacks, and both server and transport errors are
 * shown as messages.
 */
package com.melvarel.hybx.mvp.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.article.OptionItem;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.data.module.ModulePhotos;
import com.melvarel.hybx.mvp.post.comment.ActivityUserPostComment;

import java.util.HashMap;

public class PhotosPresenter {
    private PhotosContract.PhotosView view;
    private CompositeSubscription subscriptions;
    private DataRepository dataManager;

    public void attach(PhotosContract.PhotosView view, CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.dataManager = DataRepository.getInstance();
    }

    public void loadPhotos(String userId, String articleId) {
        Subscription subscription = dataManager
                .fetchPhotos(userId, articleId)
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The repository emits Object, so each result is cast to the model the
                        // request returns.
                        handlePhotosResult((ModulePhotos) o);
                    }

                    public void handlePhotosResult(ModulePhotos photos) {
                        // Only code 10000 counts as success; any other code shows the message from
                        // the response.
                        if (photos.getCode() == 10000) {
                            view.onPhotosDataArrived(photos);
                        } else {
                            view.showMsg(photos.getMessage());
                        }
                    }
                });
        // Adding to the shared composite ties the request's lifetime to whatever unsubscribes that
        // composite.
        subscriptions.add(subscription);
    }

    public void likePhoto(HashMap<String, String> params) {
        Subscription subscription = dataManager.postCommonRecord(params)
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleLikeResult((ModuleCommon) o);
                    }

                    public void handleLikeResult(ModuleCommon common) {
                        if (common.getCode() == 10000) {
                            view.onLikeSuccess(common);
                        } else {
                            view.showMsg(common.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Same flow as likePhoto, but posted through postCommonRecordAlt, and success passes no
     * payload to the view.
     */
    public void collectPhoto(HashMap<String, String> params) {
        Subscription subscription = dataManager
                .postCommonRecordAlt(params)
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleCollectResult((ModuleCommon) o);
                    }

                    public void handleCollectResult(ModuleCommon common) {
                        if (common.getCode() == 10000) {
                            view.onCollectSuccess();
                        } else {
                            view.showMsg(common.getMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public GoodsDetailParams initFromIntent(Intent intent) {
        // The activity must be started with a GoodsDetailParams under this key; loading begins
        // immediately.
        GoodsDetailParams param = (GoodsDetailParams) intent.getSerializableExtra("toActivityPhotosView");
        // The session token, not a looked-up user id, is sent as the userId of the photo request.
        String userId = UserManager.getInstance().getToken();
        loadPhotos(userId, param.articleId);
        return param;
    }

    public HashMap<String, String> buildLikeParams(Activity activity, String articleId, String state) {
        String userId = UserManager.getInstance().getUserIdOrRedirect(activity);
        HashMap<String, String> params = null;
        // With an empty or null id, null is returned and the caller sends nothing.
        if (!TextUtils.isEmpty(userId)) {
            params = new HashMap<>();
            params.put("userId", userId);
            // Concatenating with an empty string turns a null id into the text "null".
            params.put("articleId", articleId + "");
            // The current state is sent as is; for example, a liked article sends "1", and on
            // success the activity switches to "0".
            params.put("isThumbUp", state);
        }
        return params;
    }

    public HashMap<String, String> buildCollectParams(Activity activity, String articleId, String state) {
        //为1为收藏
        HashMap<String, String> params = null;
        // Parameters are built only when the login check passes, with operate_after_login as its
        // message; otherwise null is returned.
        if (UserManager.getInstance().checkLoginOrRedirect(activity, R.string.operate_after_login)) {
            //已登录
            params = new HashMap<>();
            // As in the photo load, the token goes under userId.
            params.put("userId", UserManager.getInstance().getToken());
            params.put("articleId", articleId);
            params.put("isCollection", state);
        }
        return params;
    }

    public void startPostComment(Activity activity, String articleId) {
        OptionItem articleItem = new OptionItem();
        // The article id travels in the name field of an OptionItem marked as not selected.
        articleItem.name = articleId;
        articleItem.selected = false;

        Bundle bundle = new Bundle();
        bundle.putSerializable(RouteKeys.routeActivityUserPostComment, articleItem);
        Intent intent = new Intent(activity, ActivityUserPostComment.class);
        intent.putExtras(bundle);
        // Started for a result with request code 200; this presenter does not read that result.
        activity.startActivityForResult(intent, 200);
    }
}
