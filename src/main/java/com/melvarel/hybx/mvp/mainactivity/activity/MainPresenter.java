/*
 * Drives the main screen. attachView stores the view and a caller-owned subscription set, then
 * runs the view's setup steps; it must run first, because the three loaders use both fields. Each
 * loader subscribes to a DataRepository stream, adds the subscription to the shared set, ignores
 * errors, and passes a result to the view only when its code equals 10000. downloadApk fetches an
 * update package through a one-off Retrofit client, reports progress in a notification, writes the
 * file to AppState's image directory and opens it with an installer intent.
 */
package com.melvarel.hybx.mvp.mainactivity.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.activity.BeanActivityWindows;
import com.melvarel.hybx.data.module.ModuleAwardFresh;
import com.melvarel.hybx.data.module.ModuleCheckVersion;
import com.melvarel.hybx.data.api.RawApi;
import com.melvarel.hybx.hybx_lib.widget.download.ApkDownloader;
import com.melvarel.hybx.hybx_lib.widget.download.DownloadProgressListener;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainPresenter {

    private DataRepository dataManager;//网络工具

    private MainContract.MainView view;

    /**
     * Owned by the caller; adding every subscription here lets them be unsubscribed together.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Calls initConfig, configBotNavigateBar and setFragment on the view in that order, right
     * after storing the fields the loaders need.
     */
    public void attachView(MainContract.MainView view, rx.subscriptions.CompositeSubscription subscriptions){
        this.view = view;
        this.subscriptions = subscriptions;
        dataManager = DataRepository.getInstance();

        view.initConfig();

        view.configBotNavigateBar();

        view.setFragment();
    }


    /**
     * 请求服务器获取版本信息
     */
    public void checkVersion(String token){
        // The raw Observer receives untyped items, so onNext casts each one to ModuleCheckVersion;
        // onError and onCompleted are empty, so a failed check leaves the screen unchanged.
        Subscription subscription = dataManager.fetchCheckVersion(token)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object versionCheck) {
                        handleVersion((ModuleCheckVersion) versionCheck);
                    }

                    /**
                     * 处理版本更新逻辑
                     */
                    public void handleVersion(ModuleCheckVersion versionCheck){
                        // Flag "1" shows the optional dialog and "2" the forced one; any other
                        // flag, or any code other than 10000, shows nothing. For example, code
                        // 10000 with flag "2" calls forceUpdateDialog.
                        if (versionCheck.getCode() == 10000){
                            String flag = versionCheck.getFlag();
                            boolean isOptional = flag.equals("1");
                            if(isOptional){
                                view.showUpdateDialog(versionCheck);
                            }else if(flag.equals("2")){
                                view.forceUpdateDialog(versionCheck);
                            }

                        }
                    }
                });
        subscriptions.add(subscription);

    }

    /**
     * 下载最新的APK文件
     */
    public void downloadApk(final Activity activity , String fileUrl , String downloadUrl){

        final NotificationManager mNotificationManager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);

        // Tapping the progress notification opens MainActivityV4 with its parent stack rebuilt;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with request code
        // 0.
        PendingIntent resultPendingIntentBack = TaskStackBuilder.create(activity)
                .addParentStack(MainActivityV4.class)
                .addNextIntent(new Intent(activity, MainActivityV4.class))
                .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(activity)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("正在下载更新...")
                .setContentText("正在下载更新包...")
                .setContentIntent(resultPendingIntentBack)
                .setProgress(100, 0, false)
                .setTicker("正在下载更新...");

        // Retrofit's baseUrl throws IllegalArgumentException when fileUrl has a path that does not
        // end in a slash.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(fileUrl);
        // Registered through a static setter on ApkDownloader before the client is built and the
        // call is enqueued, and replaced on each call, so progress from this download updates this
        // notification.
        ApkDownloader.setProgressListener(new DownloadProgressListener() {

            @Override
            protected void onProgress(long progress, long total, boolean done) {
                // Integer math: 512 of 2048 bytes gives 512*100/2048 = 25, shown as "已下载:25%".
                long percent = progress * 100 / total;
                notificationBuilder.setProgress(100, (int) percent, false);
                notificationBuilder.setContentText("已下载:" + String.format("%d%% \n", percent));
                // Reposting with the same id updates one notification in place; cancel with that
                // id removes it later.
                mNotificationManager.notify(18, notificationBuilder.build());

                // Each update below 98 percent blocks the thread that reports progress for 10 ms.
                if (percent < 98) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        });

        Retrofit retrofit = retrofitBuilder.client(ApkDownloader.createHttpClient(null).build()).build();

        RawApi rawApi = retrofit.create(RawApi.class);

        retrofit2.Call<ResponseBody> call = rawApi.fetchRaw(downloadUrl);
        //异步请求

        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                InputStream is = null;
                FileOutputStream fos = null;
                // filePath also serves as the success flag. It is set before the copy and reset to
                // null on any IOException, so the finally block starts the installer only when the
                // whole body was written.
                String filePath = null;
                try {
                    //保存
                    File file = new File(AppState.getInstance().getImageDirectory(), "bxj.apk");
                    filePath = file.getAbsolutePath();
                    // A missing body becomes an IOException carrying the status, such as "HTTP
                    // 404", so it takes the same failure path as a read error.
                    if (response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    fos = new FileOutputStream(file);

                    BufferedInputStream bis = new BufferedInputStream(is);
                    byte[] buff = new byte[8192];
                    int len;
                    // Copies in 8 KB chunks until read returns -1 at end of stream; a short final
                    // chunk writes only len bytes.
                    while ((len = bis.read(buff)) != -1) {
                        fos.write(buff, 0, len);
                        fos.flush();
                    }
                    fos.close();
                    bis.close();
                    is.close();

                } catch (IOException e) {
                    e.printStackTrace();
                    filePath = null;
                } finally {
                    closeQuietly(fos);
                    closeQuietly(is);
                    // The progress notification is removed whether the copy succeeded or failed.
                    mNotificationManager.cancel(18);
                    if (filePath != null) {
                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            installIntent.setDataAndType(FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", new File(filePath)),"application/vnd.android.package-archive");
                            activity.startActivity(installIntent);
                        } else {
                            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            installIntent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
                            activity.startActivity(installIntent);
                        }
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                mNotificationManager.cancel(18);
                Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Used from finally, where fos or is may still be null if the failure happened before they
     * were opened; a close error is only printed.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    

    /**
     * 获取奖励数据
     */
    public void loadAwardFresh(String channelId){
        Subscription subscribe = DataRepository.getInstance().fetchAwardFresh(channelId).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object moduleAwardFresh) {
                handleAwardFresh((ModuleAwardFresh) moduleAwardFresh);
            }


            /**
             * 处理奖励数据
             */
            public void handleAwardFresh(ModuleAwardFresh moduleAwardFresh){
                if (moduleAwardFresh.getCode() == 10000){
                    view.showAwardFresh(moduleAwardFresh);
                }
            }
        });
        subscriptions.add(subscribe);
    }


    /**
     * 获取活动窗口
     */
    public void loadActivityWindows(){
        Subscription subscribe = DataRepository.getInstance().fetchActivityWindows().subscribe(new Observer() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object beanActivityWindows) {
                handleActivityWindows((BeanActivityWindows) beanActivityWindows);
            }


            /**
             * 处理活动窗口
             */
            public void handleActivityWindows(BeanActivityWindows beanActivityWindows){
                if (beanActivityWindows.getCode() == 10000){
                    view.showActivityWindows(beanActivityWindows);
                }

            }
        });
        subscriptions.add(subscribe);
    }
}
