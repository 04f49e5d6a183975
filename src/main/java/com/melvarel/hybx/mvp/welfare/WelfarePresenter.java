/*
 * Drives the welfare screen, and downloads and installs an app update. attachView must run first:
 * it stores the view, the caller's subscription set and the data repository, and asks the view to
 * set up its list. loadWelfare then fetches welfare data, hides the loading state and passes
 * either the result or a message back to the view. downloadUpdate fetches a file with Retrofit,
 * shows its progress in a notification, saves it as an APK and opens the system installer; a
 * failed request is reported through the attached view.
 */
package com.melvarel.hybx.mvp.welfare;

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

import rx.Observer;
import rx.Subscription;

import com.melvarel.hybx.R;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.bean.welfare.BeanWelfare;
import com.melvarel.hybx.data.api.RawApi;
import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.hybx_lib.widget.download.ApkDownloader;
import com.melvarel.hybx.hybx_lib.widget.download.DownloadProgressListener;
import com.melvarel.hybx.mvp.mainactivity.activity.MainActivityV4;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class WelfarePresenter {
    private WelfareContract.WelfareView view;
    /**
     * Owned by the caller. Each load subscription is added here, so the caller can cancel pending
     * loads by unsubscribing the set.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private DataRepository repository ;
    public void attachView(WelfareContract.WelfareView welfareView, rx.subscriptions.CompositeSubscription subscription) {
        view = welfareView;
        subscriptions = subscription;
        repository = DataRepository.getInstance();
        // The view's list is configured at attach time, before any data load can deliver results.
        welfareView.configRecyclerView();
    }

    public void loadWelfare() {
      // onError and the item handler below each hide the loading state again.
      view.showLoading();

        Subscription subscription = repository.fetchWelfare()
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.disLoading();
                        view.showMsg("加载失败，请检查网络");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Observer delivers Object, so each item is cast to BeanWelfare,
                        // and any other type throws ClassCastException here.
                        handleWelfare((BeanWelfare)o);
                    }
                    public void  handleWelfare(BeanWelfare beanWelfare){
                        view.disLoading();
                        // Code 10000 is treated as success and hands the whole bean to the view.
                        // Any other code shows the server's codeMsg text instead.
                        if (beanWelfare.getCode()==10000){
                            view.getWelfareData(beanWelfare);
                        }else {
                            view.showMsg(beanWelfare.getCodeMsg());
                        }
                    }
                });
        // Adding to the shared set lets the caller unsubscribe this request later. The set is null
        // until attachView has run.
        subscriptions.add(subscription);
    }


    /** 下载更新包并在完成后启动安装 */
    public void downloadUpdate(final Activity activity, String baseUrl, final String url) {
        final NotificationCompat.Builder builder;
        final NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        // Tapping the progress notification opens MainActivityV4 with its declared parent stack.
        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with request code 0 and refreshes
        // its extras.
        PendingIntent pendingIntent = TaskStackBuilder.create(activity).addParentStack(MainActivityV4.class).addNextIntent(new Intent(activity,MainActivityV4.class))
                .getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);
        // The notification starts as a determinate bar at 0 of 100, and the progress listener
        // updates it in place.
        builder = new NotificationCompat.Builder(activity).setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("正在下载更新...").setContentText("正在下载更新包...").setContentIntent(pendingIntent)
                .setProgress(100,0,false).setTicker("正在下载更新...");

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl);

        // The listener is registered with ApkDownloader before the client is built and the call is
        // enqueued.
        DownloadProgressListener listener = new DownloadProgressListener() {
            @Override protected void onProgress(long bytesRead, long contentLength, boolean done) {
                // The percentage is computed in long arithmetic before narrowing. For example,
                // 512000 of 2048000 bytes gives 51200000 / 2048000 = 25, shown as "25%".
                long progress=bytesRead*100/contentLength;
                builder.setProgress(100, (int)(bytesRead*100/contentLength), false);
                builder.setContentText("已下载:"+String.format("%d%% \n", progress));
                // Posting again with the fixed id 18 replaces the same notification instead of
                // adding a new one. Both the end of the response and a failure cancel that id.
                notificationManager.notify(18,builder.build());

                // Below 98 percent, each progress callback pauses its thread for 10 ms. From 98
                // percent on, it no longer pauses.
                if (progress<98) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        ApkDownloader.setProgressListener(listener);
        // The OkHttp client comes from ApkDownloader with its progress interceptor added. Retrofit
        // then uses baseUrl as the root for the fetchRaw request.
        Retrofit retrofit = retrofitBuilder.client(ApkDownloader.addProgressInterceptor((OkHttpClient.Builder) null).build()).build();
        RawApi api = retrofit.create(RawApi.class);
        Call<ResponseBody> call = api.fetchRaw(url);

        // enqueue runs the request asynchronously, and exactly one of onResponse or onFailure is
        // called.
        call.enqueue(new Callback<ResponseBody>() {
                         @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                             String path=null;

                             try {
                                 // The file always has the same name in the app's image directory,
                                 // so each download overwrites the previous package.
                                 File file = new File(AppState.getInstance().getImageDirectory(), "bxj.apk");
                                 path=file.getAbsolutePath();
                                 // A response without a body, as Retrofit gives for an HTTP error
                                 // status, becomes an IOException. It then takes the same path as
                                 // a write error: path is set to null and no installer starts.
                                 if (response.body() == null) {
                                     throw new IOException("HTTP " + response.code());
                                 }
                                 try (InputStream is = response.body().byteStream();
                                      FileOutputStream fileOutputStream = new FileOutputStream(file);
                                      BufferedInputStream inputStream = new BufferedInputStream(is)) {
                                     // The body is copied in 8 KB chunks. len is the count
                                     // actually read, so only that many bytes of each chunk are
                                     // written.
                                     byte[] datas = new byte[8 * 1024];
                                     int len = 0;
                                     while ((len = inputStream.read(datas)) != -1) {
                                         fileOutputStream.write(datas, 0, len);
                                         fileOutputStream.flush();
                                     }
                                 }

                             } catch (IOException e) {
                                 e.printStackTrace();
                                 path = null;
                             } finally {
                                 // The finally block removes the progress notification whether
                                 // writing succeeded or failed.
                                 notificationManager.cancel(18);
                                 if (path!=null) {
                                     Intent installIntent = new Intent("android.intent.action.VIEW");
                                     installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                     if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
                                         installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                         Uri apkUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", new File(path));
                                         installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                         activity.startActivity(installIntent);
                                     } else {
                                         installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                         // Older versions accept a plain file URI built from the
                                         // absolute path.
                                         installIntent.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
                                         activity.startActivity(installIntent);

                                     }

                                 }
                             }
                         }

                         // A transport failure removes the notification and reports through the
                         // attached view, so attachView must have run before this callback
                         // arrives.
                         @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
                             notificationManager.cancel(18);
                             view.showMsg("下载更新失败");
                         }
                     }
        );

    }
}
