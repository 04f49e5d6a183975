/*
 * Shows a share sheet that takes a web link, title, description and image from the launching
 * intent and shares them to one of four targets through the share library's ShareAction. Each
 * target's click handler rebuilds the UMWeb from the stored extras and attaches a ShareCallback,
 * which reports the outcome by toast, may count a goods-detail share, and calls reportShareForCoin
 * when the getCoin extra is true. reportShareForCoin posts event 122 once the server answers.
 * Events 120 and 121 received by onEvent do the same coin reporting and then close the sheet. The
 * space view, the cancel text, the back key and those events all close through closeWithAnimation,
 * which finishes with a fade-out.
 */
package com.melvarel.hybx.mvp.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Observer;
import rx.Subscription;

import com.tencent.tauth.Tencent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.melvarel.hybx.R;
import com.melvarel.hybx.callback.QqLoginListener;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.BeanRoot;
import com.melvarel.hybx.data.module.ModuleBarWatchAnswer;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.utils.DensityUtils;

import java.io.ByteArrayOutputStream;

public class ActivityShare extends ToolBarActivity {

    @BindView(R.id.rl_share_friends)
    RelativeLayout rlFriends;
    @BindView(R.id.rl_share_qq)
    RelativeLayout rlQQShare;
    @BindView(R.id.rl_share_qzone)
    RelativeLayout rlQQZoneShare;
    @BindView(R.id.rl_share_wechat)
    RelativeLayout rlWeChatShare;

    /**
     * Rebuilt by buildShareMedia on every share click, so it reflects the current extras; it is a
     * field only so the click handler can pass it to withMedia.
     */
    private UMWeb shareMedia;
    /**
     * Handed to Tencent.onActivityResultData so the QQ SDK can deliver results that come back
     * through this activity.
     */
    private QqLoginListener tencentListener;
    private String shareTitle;
    private String shareDes;
    private String shareImg;
    private String shareUrl;
    /**
     * Only the value "goodsDetailShareCount" has an effect: it makes ShareCallback.onStart fetch
     * root data for a logged-in user.
     */
    private String shareStat;
    /**
     * From the "getCoin" extra, false when absent; when true, a successful share result or event
     * 120/121 triggers reportShareForCoin.
     */
    private boolean awardCoin;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_share);
    }

    @Override
    protected void initData() {
        setToolbarVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        // Each string extra is null when the caller omits it; of these, only a null url stops a
        // share.
        shareUrl = getIntent().getStringExtra("url");
        shareTitle = getIntent().getStringExtra("title");
        shareDes = getIntent().getStringExtra("des");
        shareImg = getIntent().getStringExtra("img");
        shareStat = getIntent().getStringExtra("shareStat");
        awardCoin = getIntent().getBooleanExtra("getCoin", false);
        // Works on the four bound share rows, so it needs the view fields already set by the
        // binding.
        applyShareButtonDensity();
    }

    private void applyShareButtonDensity() {
        DensityUtils.applyDensity(rlQQShare);
        DensityUtils.applyDensity(rlQQZoneShare);
        DensityUtils.applyDensity(rlWeChatShare);
        DensityUtils.applyDensity(rlFriends);
    }


    @OnClick(R.id.rl_share_qq)
    public void qq() {
        // The url is the only required extra: a null title, image or description still shares,
        // while a null url shows the failure toast and starts nothing. An empty url string is not
        // caught here.
        if (shareUrl == null) {
            showToast("分享失败");
        } else {
            // Must run before withMedia, which reads the shareMedia field this call assigns.
            buildShareMedia();
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(shareMedia)
                    .setCallback(new ShareCallback())
                    .share();
        }
    }

    @OnClick(R.id.rl_share_qzone)
    public void qzone() {
        if (shareUrl == null) {
            showToast("分享失败");
        } else {
            // Same flow as qq, sent to the QZONE platform.
            buildShareMedia();
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.QZONE)
                    .withMedia(shareMedia)
                    .setCallback(new ShareCallback())
                    .share();
        }
    }

    @OnClick(R.id.rl_share_wechat)
    public void wechat() {
        if (shareUrl == null) {
            showToast("分享失败");
        } else {
            // Same flow as qq, sent to the WEIXIN platform.
            buildShareMedia();
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(shareMedia)
                    .setCallback(new ShareCallback())
                    .share();
        }
    }

    @OnClick(R.id.rl_share_friends)
    public void friends() {
        if (shareUrl == null) {
            showToast("分享失败");
        } else {
            // Same flow as qq, sent to the WEIXIN_CIRCLE platform.
            buildShareMedia();
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(shareMedia)
                    .setCallback(new ShareCallback())
                    .share();
        }
    }

    // Builds the shared media from the intent extras, with a default description.
    private void buildShareMedia() {
        shareMedia = new UMWeb(shareUrl);
        shareMedia.setTitle(shareTitle);
        // Without an image extra the web media is sent with no thumbnail.
        if (shareImg != null) {
            shareMedia.setThumb(new UMImage(this, shareImg));
        }
        // TextUtils.isEmpty treats null and "" alike, so either one yields the fixed fallback; for
        // example des "" gives the fallback text, while des "abc" is used as is.
        shareMedia.setDescription((!TextUtils.isEmpty(shareDes)) ? shareDes
                : "更多精彩尽在示例App，我们为您的生活保驾护航");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the normal handling so every result also reaches the QQ SDK and, through it,
        // tencentListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, tencentListener);
    }

    @Override
    protected void onEvent(EventMessage msg) {
        switch (msg.type) {
            // Types 120 and 121 share one path: toast, optional coin report, close. Any other type
            // falls through and does nothing.
            case 120:
            case 121:
                showToast("分享成功");
                // ShareCallback.onResult also calls reportShareForCoin when awardCoin is set.
                if (awardCoin) reportShareForCoin();
                // Closes at once; reportShareForCoin does not wait for the server answer before
                // this runs.
                closeWithAnimation();
                break;
        }
    }

    // Reports the share to the server and posts event 122 when it answers.
    public void reportShareForCoin() {
        // Completion and errors are ignored; only onNext posts event 122, which
        // ActivityCoin.onEventReceived answers by reloading coin data with clearData true.
        Subscription subscription = DataRepository.getInstance()
                .fetchBarWatchAnswersCurrent()
                .subscribe(new Observer<ModuleBarWatchAnswer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ModuleBarWatchAnswer moduleBarWatchAnswers) {
                        handleAnswer(moduleBarWatchAnswers);
                    }

                    public void handleAnswer(ModuleBarWatchAnswer moduleBarWatchAnswer) {
                        postEvent(new EventMessage(122));
                    }
                });
        // Tracked in the inherited subscriptions collection along with the activity's other
        // requests.
        subscriptions.add(subscription);
    }

    /**
     * Encodes the bitmap as PNG into memory and returns the bytes; PNG is lossless, so the quality
     * value 100 does not change the output. With needRecycle true the bitmap is recycled after
     * compressing, so the caller must not draw or reuse it afterwards.
     */
    public byte[] bmpToByteArray(Bitmap b, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            b.recycle();
        }

        // The bytes are copied out before close; closing a ByteArrayOutputStream does not affect
        // data already written.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A new instance is attached on every share click; each outcome is reported with a long toast.
     */
    private class ShareCallback implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The counting request runs only for goods-detail shares by a logged-in user. It
            // starts when sharing begins, before the outcome is known, and its response is not
            // used.
            if ("goodsDetailShareCount".equals(shareStat) && UserManager.getInstance().isLoggedIn()) {
                Subscription subscription = DataRepository.getInstance()
                        .fetchRoot()
                        .subscribe(new Observer<BeanRoot>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(BeanRoot beanRoot) {
                                handleRoot(beanRoot);
                            }

                            public void handleRoot(BeanRoot beanRoot) {
                            }
                        });
                subscriptions.add(subscription);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ActivityShare.this, "分享成功", Toast.LENGTH_LONG).show();
            // Same coin report as the onEvent path for types 120 and 121.
            if (awardCoin) reportShareForCoin();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ActivityShare.this, "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ActivityShare.this, "取消分享", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Both the space view and the cancel text close the sheet the same way.
     */
    @OnClick({R.id.view_space, R.id.tv_cancle})
    public void exit() {
        closeWithAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the sheet closes with the fade rather than through the default
        // back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeWithAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeWithAnimation() {
        this.finish();
        // Must follow finish; 0 means no enter animation for the screen revealed underneath, and
        // alpha_out animates this one leaving.
        overridePendingTransition(0, R.anim.alpha_out);
    }
}
