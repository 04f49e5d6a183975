/*
 * Builds intents for the app's screens and starts them, so callers pass only a target class and a
 * few values. Most openers fill a serializable GoodsDetailParams, put it in a Bundle under a key
 * chosen for the target screen, and hand it to startActivityWithExtras, which adds
 * FLAG_ACTIVITY_NEW_TASK so both application and activity contexts work. startActivityClearTop
 * sets only FLAG_ACTIVITY_CLEAR_TOP instead. The share openers also set a fade-in transition on
 * the calling activity, and startActivityWithCircularReveal plays an overlay animation before
 * starting an intent the caller built.
 */
package com.melvarel.hybx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melvarel.hybx.App;
import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.mvp.detail.answer.ActivityAnswerDetail;
import com.melvarel.hybx.mvp.detail.group.ActivityDetailGroup;
import com.melvarel.hybx.mvp.detail.info.ActivityDetailInfo;
import com.melvarel.hybx.mvp.login.bind.ActivityBindPhoneNum;
import com.melvarel.hybx.mvp.login.bind.ActivityBindPhonePsd;
import com.melvarel.hybx.mvp.login.smsLogin.ActivitySmsLogin;
import com.melvarel.hybx.mvp.login.thirdBind.ActivityThirdBindPhone;
import com.melvarel.hybx.mvp.mainactivity.activity.MainActivityV4;
import com.melvarel.hybx.mvp.photo.ActivityPhotosView;
import com.melvarel.hybx.mvp.share.ActivityShare;
import com.melvarel.hybx.mvp.topic.ActivityInfoTopic;
import com.melvarel.hybx.mvp.user.ActivityUserInformation;
import com.melvarel.hybx.mvp.webwiew.ActivityWebView;
import com.melvarel.hybx.mvp.webwiew.ActivityX5WebView;

public class Navigator {

    /**
     * Shortcut with no extras; the target still gets FLAG_ACTIVITY_NEW_TASK from
     * startActivityWithExtras.
     */
    public static void startActivity(Context context, Class<? extends Activity> target) {
        startActivityWithExtras(context, target, null);
    }

    public static void startActivityWithExtras(Context context, Class<? extends Activity> target, Bundle extras) {
        // Both launch helpers lock on Navigator.class, so concurrent callers build and start their
        // intents one at a time.
        synchronized (Navigator.class) {
            Intent intent = new Intent();
            // setClassName with the target's fully qualified name resolves the component inside
            // the package of the given context.
            intent.setClassName(context, target.getName());
            // setFlags replaces any earlier flags rather than adding to them; NEW_TASK is what
            // lets callers pass an application context, from which Android does not start
            // activities without it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A null Bundle just means the target starts with no extras.
            if (extras != null) {
                intent.putExtras(extras);
            }
            context.startActivity(intent);
        }
    }

    public static void startActivityClearTop(Context context, Class<? extends Activity> target, Bundle extras) {
        synchronized (Navigator.class) {
            Intent intent = new Intent();
            intent.setClassName(context, target.getName());
            // Only CLEAR_TOP is set, so an existing instance of the target in the task comes
            // forward with the activities above it finished; without NEW_TASK the context passed
            // should be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (extras != null) {
                intent.putExtras(extras);
            }
            context.startActivity(intent);
        }
    }

    public static void startMainActivity(Context context) {
        startActivity(context, MainActivityV4.class);
    }

    public static void openUserInformationOrLogin(final Activity activity) {
        // Logged-in users go to their own profile screen; everyone else is sent to the SMS login
        // screen instead.
        if (UserManager.getInstance().isLoggedIn()) {
            GoodsDetailParams param = new GoodsDetailParams();
            param.userId = "" + UserManager.getInstance().getToken();
            Bundle bundle = new Bundle();
            // openUserInformation uses the same RouteKeys key, so the profile screen receives its
            // parameters the same way from both entry points.
            bundle.putSerializable(RouteKeys.routeActivityUserInformation, param);
            startActivityWithExtras(activity, ActivityUserInformation.class, bundle);
        } else {
            openLogin(activity);
        }
    }

    public static void openUserInformation(final Context context, String userId) {
        GoodsDetailParams param = new GoodsDetailParams();
        param.userId = userId;
        Bundle bundle = new Bundle();
        bundle.putSerializable(RouteKeys.routeActivityUserInformation, param);
        startActivityWithExtras(context.getApplicationContext(), ActivityUserInformation.class, bundle);
    }

    public static void setUserInformationClick(View view, final Context context, final String userId) {
        // Replaces any click listener already on the view; the context and userId are captured
        // when this method is called.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openUserInformation(context, userId);
            }
        });
    }

    public static void openWebView(Context context, String url) {
        GoodsDetailParams param = new GoodsDetailParams();
        param.url = url;
        Bundle bundle = new Bundle();
        // openWebViewWithTitle uses the same key; the two differ only in whether title is filled.
        bundle.putSerializable("toActivityWebView", param);
        startActivityWithExtras(context, ActivityWebView.class, bundle);
    }

    public static void openWebViewWithTitle(Context context, String url, String title) {
        GoodsDetailParams param = new GoodsDetailParams();
        param.url = url;
        param.title = title;
        Bundle bundle = new Bundle();
        bundle.putSerializable("toActivityWebView", param);
        startActivityWithExtras(context, ActivityWebView.class, bundle);
    }

    /**
     * Uses App.getInstance() as the context, so it can be called without an Activity; isShowToken
     * travels in the showToken field.
     */
    public static void openX5WebViewWithFlag(String url, String title, boolean isShowToken) {
        GoodsDetailParams param = new GoodsDetailParams();
        param.url = url;
        param.title = title;
        param.showToken = isShowToken;
        Bundle bundle = new Bundle();
        // Both X5 openers share this key; openX5WebView differs only by leaving showToken unset.
        bundle.putSerializable("toQQx5WebView", param);
        startActivityWithExtras(App.getInstance(), ActivityX5WebView.class, bundle);
    }

    public static void openX5WebView(String url, String title) {
        GoodsDetailParams param = new GoodsDetailParams();
        param.url = url;
        param.title = title;
        Bundle bundle = new Bundle();
        bundle.putSerializable("toQQx5WebView", param);
        startActivityWithExtras(App.getInstance(), ActivityX5WebView.class, bundle);
    }

    public static void openShare(Context context, String url, String title, String des) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("des", des);
        // After starting, the context is cast to Activity to apply a fade-in with no exit
        // animation, so this must be called with an Activity or it throws ClassCastException; the
        // transition applies because it comes right after startActivity.
        startActivityWithExtras(context, ActivityShare.class, bundle);
        ((Activity) context).overridePendingTransition(R.anim.alpha_in, 0);
    }

    /**
     * Same as openShare with two more string extras, img and shareStat, and the same Activity
     * requirement for the transition.
     */
    public static void openShareWithImage(Context context, String url, String title, String des, String img,String shareStat) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("des", des);
        bundle.putString("img", img);
        bundle.putString("shareStat", shareStat);
        startActivityWithExtras(context, ActivityShare.class, bundle);
        ((Activity) context).overridePendingTransition(R.anim.alpha_in, 0);
    }

    public static void openDetailByType(Context context, String type, String tid, String topicTitle) {
        GoodsDetailParams param = new GoodsDetailParams();
        param.tid = tid;
        // the detail screens read the article id from articleId
        param.articleId = tid;
        param.title = topicTitle;
        Bundle bundle = new Bundle();
        // type picks both the screen and the bundle key: "10002" group detail, "10003" answer
        // detail, "10011" photo viewer, "10013" topic, and any other value the info detail; for
        // example type "10003" with tid "42" starts ActivityAnswerDetail with articleId "42" under
        // "toActivityAnswerDetail". A null type throws NullPointerException, as any switch on a
        // String does.
        switch (type) {
            case "10002":
                bundle.putSerializable("toActivityDetailGroup", param);
                startActivityWithExtras(context.getApplicationContext(), ActivityDetailGroup.class, bundle);
                break;
            case "10003":
                bundle.putSerializable("toActivityAnswerDetail", param);
                startActivityWithExtras(context.getApplicationContext(), ActivityAnswerDetail.class, bundle);
                break;
            case "10011":
                bundle.putSerializable("toActivityPhotosView", param);
                startActivityWithExtras(context.getApplicationContext(), ActivityPhotosView.class, bundle);
                break;
            case "10013":
                bundle.putSerializable("toActivityInfoTopic", param);
                startActivityWithExtras(context.getApplicationContext(), ActivityInfoTopic.class, bundle);
                break;
            default:
                bundle.putSerializable("toActivityDetailInfo", param);
                startActivityWithExtras(context.getApplicationContext(), ActivityDetailInfo.class, bundle);
                break;
        }
    }

    /**
     * Same routing as openDetailByType with number added to the parameters; the two switches have
     * to be changed together to keep the type codes in step.
     */
    public static void openDetailByTypeWithNumber(Context context, String type, String tid,int number, String topicTitle) {
        GoodsDetailParams param = new GoodsDetailParams();
        param.tid = tid;
        // the detail screens read the article id from articleId
        param.articleId = tid;
        param.number = number;
        param.title = topicTitle;
        Bundle bundle = new Bundle();
        switch (type) {
            case "10002":
                bundle.putSerializable("toActivityDetailGroup", param);
                startActivityWithExtras(context.getApplicationContext(), ActivityDetailGroup.class, bundle);
                break;
            case "10003":
                bundle.putSerializable("toActivityAnswerDetail", param);
                startActivityWithExtras(context.getApplicationContext(), ActivityAnswerDetail.class, bundle);
                break;
            case "10011":
                bundle.putSerializable("toActivityPhotosView", param);
                startActivityWithExtras(context.getApplicationContext(), ActivityPhotosView.class, bundle);
                break;
            case "10013":
                bundle.putSerializable("toActivityInfoTopic", param);
                startActivityWithExtras(context.getApplicationContext(), ActivityInfoTopic.class, bundle);
                break;
            default:
                bundle.putSerializable("toActivityDetailInfo", param);
                startActivityWithExtras(context.getApplicationContext(), ActivityDetailInfo.class, bundle);
                break;
        }
    }

    public static void openLogin(Activity activity) {
        // Starts SMS login with no extras, so the screen gets no isMainToLogin value, unlike
        // openLoginFromMain.
        startActivity(activity,ActivitySmsLogin.class);
    }
    public static void openLoginFromMain(Activity activity, boolean isMainToLogin) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMainToLogin", isMainToLogin);
        startActivityWithExtras(activity, ActivitySmsLogin.class, bundle);
    }

    public static void openBindPhoneNum(Activity activity, String action, boolean showSkip) {
        GoodsDetailParams param = new GoodsDetailParams();
        param.action = action;
        param.showSkip = showSkip;
        Bundle bundle = new Bundle();
        bundle.putSerializable("toActivityBindPhoneNum", param);
        // showSkip goes both inside the parameter object and as a plain boolean extra, so the
        // screen can read either; the two must stay in step if one changes.
        bundle.putBoolean("showSkip",showSkip);
        startActivityWithExtras(activity,ActivityBindPhoneNum.class, bundle);
    }

    /**
     * Carries a third-party login result (token, openid, nickname, head image, unionid and login
     * type) to the bind-phone screen under "thirdToBindPhone".
     */
    public static void openThirdBindPhone(Activity activity, String type, boolean showSkip, String access_token,String openid,String nickname,String headimgurl,String unionid, String loginType, boolean isMainToLogin) {
        GoodsDetailParams param = new GoodsDetailParams();
        param.type = type;
        param.showSkip = showSkip;
        param.accessToken = access_token;
        param.openId = openid;
        param.nickname = nickname;
        param.headImgUrl = headimgurl;
        param.unionId = unionid;
        param.loginType=loginType;
        Bundle bundle = new Bundle();
        // isMainToLogin travels as its own extra next to the parameter object rather than inside
        // it.
        bundle.putBoolean("isMainToLogin", isMainToLogin);
        bundle.putSerializable("thirdToBindPhone", param);
        startActivityWithExtras(activity,ActivityThirdBindPhone.class, bundle);
    }
    public static void openBindPhonePassword(Activity activity,String phone, boolean showSkip) {
        GoodsDetailParams param = new GoodsDetailParams();
        param.phone = phone;
        param.showSkip = showSkip;
        Bundle bundle = new Bundle();
        bundle.putSerializable("toActivityBindPhonePsd", param);
        // As in openBindPhoneNum, showSkip is sent twice, in the object and as a plain extra.
        bundle.putBoolean("showSkip",showSkip);
        startActivityWithExtras(activity,ActivityBindPhonePsd.class, bundle);
    }

    /**
     * Covers the screen with a circle of the colour growing from the centre of the view, then
     * starts the intent; the overlay goes once the animation ends.
     */
    public static void startActivityWithCircularReveal(final Activity activity, final Intent intent, View from, int colorRes) {
        // The overlay is added to the decor view so that, at MATCH_PARENT, it covers the whole
        // window.
        final android.view.ViewGroup decor = (android.view.ViewGroup) activity.getWindow().getDecorView();
        int[] location = new int[2];
        from.getLocationInWindow(location);
        // Centre of the source view in window coordinates; a 100x100 view at (150, 250) gives cx
        // 200 and cy 300.
        int cx = location[0] + from.getWidth() / 2;
        int cy = location[1] + from.getHeight() / 2;
        final View overlay = new View(activity);
        overlay.setBackgroundColor(activity.getResources().getColor(colorRes));
        decor.addView(overlay, new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        // Distance from the centre to the farthest window corner, so the circle ends up covering
        // everything; with a 1080x1920 decor and centre (200, 300) this is hypot(880, 1620), about
        // 1843.6.
        float radius = (float) Math.hypot(Math.max(cx, decor.getWidth() - cx), Math.max(cy, decor.getHeight() - cy));
        // A reveal cannot run on a view that is detached or not laid out yet, so in that case the
        // overlay is removed and the intent starts at once, without the fade-in transition.
        if (!decor.isAttachedToWindow() || decor.getWidth() == 0) {
            decor.removeView(overlay);
            activity.startActivity(intent);
            return;
        }
        android.animation.Animator anim = android.view.ViewAnimationUtils.createCircularReveal(overlay, cx, cy, 0, radius);
        anim.setDuration(300);
        anim.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // The intent starts as given, not through startActivityWithExtras, so only its own
                // flags apply.
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.alpha_in, 0);
                // The overlay stays another 300 ms after the launch so the old screen is not
                // uncovered while the new one fades in.
                overlay.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        decor.removeView(overlay);
                    }
                }, 300);
            }
        });
        anim.start();
    }
}
