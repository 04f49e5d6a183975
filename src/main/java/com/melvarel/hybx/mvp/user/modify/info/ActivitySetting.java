/*
 * A settings screen that shows the logged-in user's avatar, name, intro, masked phone and password
 * label, plus the real-name status passed in through intent extras. Most click handlers first
 * check the login state, then open a sub-screen. Checking for a new version leads to a confirm
 * dialog and, if needed, a storage permission request. It then downloads the APK with progress in
 * a notification, checks the signature and starts the system installer. downloadDomain and
 * downloadUrl are set in the dialog callback and read later by the permission path. The real-name
 * fields start from the intent and are replaced by a successful result from RealNameActivity.
 */
package com.melvarel.hybx.mvp.user.modify.info;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import rx.Subscriber;
import rx.Subscription;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.api.RawApi;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.EntityUser;
import com.melvarel.hybx.data.module.ModuleCheckVersion;
import com.melvarel.hybx.getui.PushHelper;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.DeviceUtils;
import com.melvarel.hybx.hybx_lib.util.IntentUtils;
import com.melvarel.hybx.hybx_lib.widget.download.ApkDownloader;
import com.melvarel.hybx.hybx_lib.widget.download.DownloadProgressListener;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.login.bind.ActivityBindPhoneNum;
import com.melvarel.hybx.mvp.mainactivity.activity.MainActivityV4;
import com.melvarel.hybx.mvp.realnameactivity.checkrealname.CheckRealNameActivity;
import com.melvarel.hybx.mvp.realnameactivity.confirmrealname.RealNameActivity;
import com.melvarel.hybx.mvp.user.modify.ActivityMsgSetting;
import com.melvarel.hybx.mvp.user.modify.password.ActivityModifyPassword;
import com.melvarel.hybx.utils.ImageLoader2;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.ServiceChatLauncher;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ActivitySetting extends BaseBarActivity {
	@BindView(R.id.avatar_image_view) ImageView avatar;
	@BindView(R.id.tv_setting_logout) TextView logout;//退出登录
	@BindView(R.id.tv_name_setting) TextView tvName;
	@BindView(R.id.tv_des_setting) TextView tvDes;
	@BindView(R.id.tv_password_setting) TextView psdTxt;
	@BindView(R.id.tv_is_real_name) TextView tvIsRealName;
	@BindView(R.id.tv_update_setting) TextView tvVersion;
	@BindView(R.id.tv_phone) TextView tvPhone;
    /**
     * 0 is shown as not verified and any other value as verified. It starts from the isRealName
     * extra and becomes 1 after request 678 returns RESULT_OK.
     */
    private int realNameStatus;
    private String realName;
    private String cardNumber;

    /**
     * Both storage permissions are requested together. Only WRITE_EXTERNAL_STORAGE is checked
     * before the request and in its result.
     */
    private static String[] storagePermissions = {//获得权限 读取文件存储 写入文件存储的权限
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_setting);
	}

	@Override
	protected void initViews() {
		titleTextCenter.setText("设置");
	}

	@Override
	protected void initData() {
        // When logged out, the user fields keep their layout defaults and the logout entry is
        // hidden.
        if(UserManager.getInstance().isLoggedIn()) {
            setUserView();
        }else {
            logout.setVisibility(View.GONE);
        }

        // A missing isRealName extra defaults to 0, so the screen shows not verified. Missing
        // realName or cardNumber stay null.
        realNameStatus = getIntent().getIntExtra("isRealName",0);
        realName = getIntent().getStringExtra("realName");
        cardNumber = getIntent().getStringExtra("cardNumber");

        if(realNameStatus == 0) {
            tvIsRealName.setText("未认证");
        }else {
            tvIsRealName.setText("已认证");
        }
        // Puts the running app's version name into the update row label.
        tvVersion.setText("版本更新"+"  （当前版本" + DeviceUtils.getAppVersionName(this) + "）");
	}

	@Override
	protected void onEventReceived(EventMessage event) {
		// Event 100 refreshes every user field from UserManager. Event 115 only sets the password
		// label to its has-password text. Other types are ignored.
		switch (event.type) {
			case 100:
				setUserView();
				break;
			case 115:
				psdTxt.setText("密码");
				break;
		}
	}

	private void setUserView() {
		EntityUser user = UserManager.getInstance().getUser();
        // With no user object, nothing is changed.
        if (user != null) {
            ImageLoader2.loadAvatar(this, user.getUserImage(), avatar);
            tvName.setText(user.getUserName());
            tvDes.setText(user.getPersonIntroduce());
            // Only the exact value "Y" counts as having a password. Null or any other value shows
            // the set-password label.
            if("Y".equals(user.getHasPassword())){
                psdTxt.setText("密码");
            }else{
                psdTxt.setText("设置密码");
            }

            String phone = user.getPhone();

            Log.i("TAG", "setUserView: ===>" + phone);
            Log.i("TAG", "setUserView: ===>" + user);

            // Keeps the first three and the eighth to eleventh characters and masks the middle.
            // For example, 12345678901 becomes 123****8901. The phone must have at least 11
            // characters for the substring calls.
            if (!TextUtils.isEmpty(phone)&&phone!=null) {
                tvPhone.setText(phone.substring(0,3)+ "****" + phone.substring(7, 11));
            }
        }
	}

	@OnClick(R.id.rl_user_info_setting) public void gotoSettingDetail() {
		// The detail screen opens only when checkLoginOrRedirect returns true.
		if (UserManager.getInstance().checkLoginOrRedirect(this, R.string.operate_after_login)) {
			Navigator.startActivity(this, ActivitySettingDetail.class);
		}
	}

	@OnClick(R.id.ll_phone) public void gotoBindPhone() {
		if (UserManager.getInstance().checkLoginOrRedirect(this, R.string.operate_after_login)) {

            EntityUser user = UserManager.getInstance().getUser();

            if(user != null){
                String phone = user.getPhone();

                // With a bound phone, a dialog shows the masked number. Its positive button opens
                // the service chat and its negative button dismisses the dialog.
                if(!TextUtils.isEmpty(phone)) {
                    showConfirmDialog("手机已绑定，如需变更请联系客服",
                            "当前绑定手机号码：" +  phone.substring(0,3)+ "****" + phone.substring(7, 11),
                            "联系客服",
                            "取消", new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    ServiceChatLauncher.startChat(ActivitySetting.this);
                                }
                            }, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                }else {
                    // With no phone yet, the bind screen opens in "bind" mode with flag false and
                    // no skip option.
                    GoodsDetailParams bindParams = new GoodsDetailParams();
                    bindParams.action = "bind";
                    bindParams.flag = false;
                    Bundle arguments = new Bundle();
                    arguments.putSerializable("toActivityBindPhoneNum", bindParams);
                    arguments.putBoolean("showSkip", false);
                    Navigator.startActivityWithExtras(this, ActivityBindPhoneNum.class, arguments);
                }
            }



        }
	}

    /**
     * Appends key as the last query parameter of the URI. Returns true only when startActivity
     * does not throw.
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

	@OnClick(R.id.ll_msg_setting) public void gotoMsgSetting() {
		if (UserManager.getInstance().checkLoginOrRedirect(this, R.string.operate_after_login)) {
			Navigator.startActivity(this, ActivityMsgSetting.class);
		}
	}

	@OnClick(R.id.ll_dial_service) public void dialKefu() {
		super.showSingleChoiceDialog("联系我们", R.array.contact, GravityEnum.START, new MaterialDialog.ListCallback() {
			@Override
			public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
				// Positions 0 to 2 each copy one fixed contact string to the clipboard.
				switch (position) {
					case 0:
						IntentUtils.copyToClipboard(ActivitySetting.this, "400-000-0000");
						break;
					case 1:
						IntentUtils.copyToClipboard(ActivitySetting.this, "bd@company.example");
						break;
					case 2:
						IntentUtils.copyToClipboard(ActivitySetting.this, "kefu@company.example");
						break;
				}
				// Shown after the switch for every selected position.
				ActivitySetting.super.showToast("复制成功");
			}
		});
	}

	@OnClick(R.id.ll_about) public void about() {
		// The current version name is passed as the param query value of the page URL.
		Navigator.openX5WebView("http://www.company.example/txt/bxabout.html?param="+DeviceUtils.getAppVersionName(this), "关于我们");
	}

    @OnClick(R.id.tv_password_setting) public void modifyPassword(){
        // Unlike the other entries, this one checks isLoggedIn and opens the login screen itself
        // instead of using checkLoginOrRedirect.
        if(UserManager.getInstance().isLoggedIn()){

            EntityUser user = UserManager.getInstance().getUser();
            String phone = user.getPhone();
            String hasPassword = user.getHasPassword();

            // With a phone bound: a "Y" password flag opens the change-password screen, anything
            // else opens the set-password flow for that phone.
            if(!TextUtils.isEmpty(phone)){
                if("Y".equals(hasPassword)) {
                    Navigator.startActivity(this, ActivityModifyPassword.class);
                }else{
                    Navigator.openBindPhonePassword(this, phone, false);
                }
            }else{
                // With no phone, the same bind screen as gotoBindPhone opens, with showPrompt also
                // set to true.
                GoodsDetailParams bindParams = new GoodsDetailParams();
                bindParams.action = "bind";
                bindParams.flag = false;
                Bundle arguments = new Bundle();
                arguments.putSerializable("toActivityBindPhoneNum", bindParams);
                arguments.putBoolean("showSkip", false);
                arguments.putBoolean("showPrompt", true);
                Navigator.startActivityWithExtras(this, ActivityBindPhoneNum.class, arguments);
            }
        }else{
            Navigator.openLogin(this);
        }
    }

	@OnClick(R.id.tv_setting_logout) public void logout() {
		// Only after logout returns true: event 99 is posted, the push alias is unbound and the
		// main activity is started. On false, only a failure toast is shown.
		boolean loggedOut = UserManager.getInstance().logout();
		if (!loggedOut) {
			super.showToast("当前用户退出失败");
		} else {
			postEvent(new EventMessage(99 ,""));
			PushHelper.unbindAlias(this);

			super.showToast("当前用户已退出");
			Navigator.startMainActivity(this);
		}
	}

	@OnClick(R.id.tv_update_setting) public void version() {
        // The loading overlay is hidden in onError and at the start of handleCheckVersion.
        // onCompleted does nothing.
        super.showTransparentLoading();
		Subscription subscription = DataRepository.getInstance().fetchCheckVersion(DeviceUtils.getAppVersionName(this))
				.subscribe(new Subscriber<Object>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						ActivitySetting.super.hideTransparentLoading();
						ActivitySetting.super.showToast("检查更新失败");
					}

					@Override
					public void onNext(Object data) {
						handleCheckVersion((ModuleCheckVersion) data);
					}

					public void handleCheckVersion(final ModuleCheckVersion version) {
                        ActivitySetting.super.hideTransparentLoading();
						// Any code other than 10000 leaves the screen silent once the loading
						// overlay is hidden. Within 10000, only flag "1" offers an update.
						if (version.getCode() == 10000) {
                            if(version.getFlag().equals("1")){
                                // Every dot in the description becomes a line break. For example,
                                // "Fix A.Fix B" shows as two lines.
                                String content = version.getDescription().replace(".","\r\n");
                                ActivitySetting.super.showConfirmDialog("有新版本", content, "更新", "取消", new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Stored in fields so verifyStoragePermissions and
                                        // onRequestPermissionsResult can start the same download
                                        // later.
                                        downloadDomain = version.getDomain();
                                        downloadUrl = version.getUrl();

                                        // Runtime permissions start at API 23, so older devices
                                        // download straight away.
                                        if (Build.VERSION.SDK_INT < 23) {
                                            downloadApk(downloadDomain,downloadUrl);
                                        }else{
                                            verifyStoragePermissions(ActivitySetting.this);
                                        }
                                    }
                                }, new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                    }
                                });
                            }else{
                                ActivitySetting.super.showToast("已是最新版本");
                            }

						}
					}
				});
		// Kept in the inherited subscriptions collection together with the activity's other
		// subscriptions.
		subscriptions.add(subscription);
	}

    /**
     * Set only in the update dialog's confirm callback. Null until the user confirms an update.
     */
    String downloadDomain;
    String downloadUrl;
    //开始下载调取接口
    private void downloadApk(String domain, String url) {

        final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Tapping the notification opens MainActivityV4 with its parent stack. FLAG_UPDATE_CURRENT
        // reuses an existing matching PendingIntent with the new extras.
        PendingIntent pendingIntent = TaskStackBuilder.create(ActivitySetting.this)
                .addParentStack(MainActivityV4.class)
                .addNextIntent(new Intent(ActivitySetting.this, MainActivityV4.class))
                .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        final NotificationCompat.Builder builder =  new NotificationCompat.Builder(ActivitySetting.this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("正在下载更新...")
                .setContentText("正在下载更新包...")
                .setContentIntent(pendingIntent)
                .setProgress(100,0,false)
                .setTicker("正在下载更新...");

        // A separate Retrofit is built for each download, with domain as the base URL. url is then
        // fetched relative to it through RawApi.fetchRaw.
        RawApi api = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(domain)
                .client(ApkDownloader.newClientBuilder((OkHttpClient.Builder) null).build())
                .build().create(RawApi.class);

        // Turns bytes read into a whole percent. For example, 512 of 2048 bytes gives 100*512/2048
        // = 25.
        DownloadProgressListener progressListener = new DownloadProgressListener() {
            @Override
            protected void onProgress(long bytesRead, long contentLength, boolean done) {
                long progress = 100 * bytesRead / contentLength;

                builder.setProgress(100, (int)progress,false);
                builder.setContentText("已下载:" + String.format("%d%% \n", progress));

                // Every progress update reuses notification id 0x12, so one notification is
                // updated in place. The same id is cancelled on success or failure.
                notificationManager.notify(0x12, builder.build());
            }
        };
        // Registered on ApkDownloader before the call is enqueued, so progress reported by its
        // client reaches this notification.
        ApkDownloader.setProgressListener(progressListener);

        retrofit2.Call<ResponseBody> call = api.fetchRaw(url);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                // An HTTP error or empty body goes to onFailure with a null throwable. That
                // cancels the notification and shows the failure toast.
                if (!response.isSuccessful() || response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                ActivitySetting.super.showToast("下载成功");
                File file = null;
                String absolutePath = null;

                try {
                    // Always the same file name in the image directory. FileOutputStream
                    // truncates, so each download overwrites the previous one.
                    file = new File(AppState.getInstance().getImageDirectory(), "12345.apk");
                    absolutePath = file.getAbsolutePath();


                    try (InputStream is = response.body().byteStream();
                         FileOutputStream output = new FileOutputStream(file);
                         BufferedInputStream input = new BufferedInputStream(is)) {
                        byte[] buffer = new byte[1024];

                        int len;
                        // Copies in 1024-byte chunks until read returns -1. try-with-resources
                        // closes all three streams even if a write throws.
                        while ((len = input.read(buffer)) != -1) {
                            output.write(buffer, 0, len);
                            output.flush();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {

                    // Runs whether or not the copy threw. The notification is always removed, but
                    // the installer starts only if the file on disk passes the signature check.
                    notificationManager.cancel(0x12);
                    Intent intent;
                    if(absolutePath != null && isSignedLikeInstalledApp(absolutePath)) {
                        intent = new Intent(Intent.ACTION_VIEW);
                        // file:// URIs cannot be shared from API 24 on, so a content URI is used there
                        if(Build.VERSION.SDK_INT >= 24) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The authority is the package name plus ".provider".
                            // FileProvider.getUriForFile needs a provider registered under that
                            // authority.
                            intent.setDataAndType(FileProvider.getUriForFile(ActivitySetting.this, ActivitySetting.this.getApplicationContext().getPackageName() + ".provider", new File(absolutePath)), "application/vnd.android.package-archive");
                            ActivitySetting.this.startActivity(intent);
                        } else {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setDataAndType(Uri.parse("file://" + absolutePath), "application/vnd.android.package-archive");
                            ActivitySetting.this.startActivity(intent);
                        }
                    }

                }

            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                // Called directly for unsuccessful responses as well as for network errors.
                notificationManager.cancel(0x12);
                ActivitySetting.super.showToast("下载失败");
            }
        });
    }

    /**
     * True only when the archive declares this app's package name and its signatures equal the
     * installed app's signatures.
     */
    private boolean isSignedLikeInstalledApp(String apkPath) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        // An unparsable archive, one with no signatures, or one for another package is rejected
        // before the installed package is queried.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the Signature arrays element by element, so count and order
            // must both match.
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //验证读写内存权限
    public void  verifyStoragePermissions(Activity activity) {

        // Only the write permission decides the branch. If it is missing, a toast is shown and
        // both permissions are requested with request code 1.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            super.showToast("请手动打开访问存储apk权限");
            // 申请权限
            ActivityCompat.requestPermissions(activity, storagePermissions, 1);
        } else {
            //有权限，直接下载
            downloadApk(downloadDomain,downloadUrl);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Does not look at requestCode. It scans for the write permission entry and either
        // downloads with the stored domain and url or shows a refusal toast.
        for (int i = 0; i < permissions.length; i++) {
            if(permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    downloadApk(downloadDomain,downloadUrl);
                } else {
                    super.showToast("您拒绝了写入文件的权限，不能下载文件");
                }
            }
        }
    }

    @OnClick(R.id.ll_is_real_name) public void toRealNameInfo() {

        // When not verified, RealNameActivity opens for result 678. Otherwise the stored status,
        // name and card number are passed to CheckRealNameActivity.
        if(realNameStatus == 0) {
            Intent intent = new Intent(this, RealNameActivity.class);
            startActivityForResult(intent,678);
        }else {
            Bundle bundle = new Bundle();
            bundle.putInt("isRealName",realNameStatus);
            bundle.putString("realName",realName);
            bundle.putString("cardNumber",cardNumber);
            Navigator.startActivityWithExtras(this, CheckRealNameActivity.class,bundle);
        }
    }

    /**
     * Returning true consumes the long press, so it does not also count as the logout click.
     */
    @OnLongClick(R.id.tv_setting_logout) public boolean showDeviceId() {

        super.showToast(AppState.getInstance().resolveDeviceId(this));
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK answer to request 678 marks the user verified and stores the returned
        // name and card number. Other results leave the fields unchanged.
        if(resultCode == Activity.RESULT_OK && requestCode == 678){
            tvIsRealName.setText("已认证");
            realNameStatus = 1;
            realName = data.getStringExtra("realName");
            cardNumber = data.getStringExtra("cardNumber");
        }
    }
}
