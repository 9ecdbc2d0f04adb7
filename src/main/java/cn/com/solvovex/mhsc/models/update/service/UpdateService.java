/*
 * Downloads an app update APK in the background, shows its progress in a notification and then
 * opens the system installer on it. onStartCommand stores the version and URL from the start
 * intent, builds the notification and starts a DownloadThread, which enqueues an OkHttp request.
 * The response callback streams the body to a temporary file and posts status codes to a Handler,
 * which updates the notification on the thread that created the service. After a complete download
 * the temporary file is copied to a versioned name and installApk launches it, while the
 * downloading flag, totalLength and the notification builders are shared across these threads.
 */
package cn.com.solvovex.mhsc.models.update.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v7.app.NotificationCompat;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateService extends Service {

    /**
     * initNotification sets builder or compatBuilder, choosing by API level 26+ and the flavor's
     * isHighAPi; updateProgress repeats the same test to pick the builder, so the two tests must
     * stay in step.
     */
    private Notification.Builder builder;
    private NotificationCompat.Builder compatBuilder;
    private Notification notification;
    private NotificationManager notificationManager;
    String versionName;
    /**
     * 下载链接
     */
    String downloadUrl;
    /**
     * Set while a download runs so that a later DownloadThread returns at once; cleared on failure
     * or after the file has been copied.
     */
    boolean downloading = false;
    /**
     * Checked on every read; when false, the loop stops and the partial temporary file is deleted.
     */
    boolean keepDownloading = true;
    /**
     * Content length in bytes from the response, written on the OkHttp callback thread and read by
     * the Handler to turn byte counts into percentages.
     */
    private long totalLength;

    public UpdateService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so any bind attempt ends in this exception.
        throw  new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        intent.getBooleanExtra("isForceUpdate", false);
        // Each start command overwrites the version and URL, rebuilds the notification and starts
        // a new thread.
        versionName = intent.getStringExtra( "version");
        downloadUrl = intent.getStringExtra("url");
        initNotification();
        new DownloadThread().start();
        // 被系统杀死后不以空intent重启：下载地址只在启动intent里
        return START_NOT_STICKY;
    }

    class DownloadThread extends Thread {

        @Override
        public void run() {
            if (downloading){
                return;
            }
            Logger2.debug("UpdateService","正在下载升级程序的安装文件" + downloadUrl);
            downloading = true;
            final OkHttpClient client = new OkHttpClient();
            final Call call = client.newCall(new Request.Builder().url(downloadUrl).build());
            // enqueue returns immediately, so this thread ends soon after, and the callback below
            // runs on an OkHttp worker thread.
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    downloading = false;
                    handler.sendEmptyMessage(0);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    // 储存下载文件的目录
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/files/";
                    File dir = new File(path);
                    if (!dir.exists()) {
                        // mkdir creates only the final files directory under the external storage
                        // root.
                        dir.mkdir();
                    }
                    Logger2.verbose("UpdateService","path:" + path);

                    try {
                        is = response.body().byteStream();
                        // A non-2xx status becomes an IOException so that it takes the same path
                        // as a network error: message 0 and downloading reset.
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        totalLength = response.body().contentLength();
                        File tempFile = new File(path, "MHSC.apk");  //下载文件名称
                        // Dots become underscores, so version 2.3.1 gives MHSC_2_3_1.apk; the
                        // temporary MHSC.apk is reused on each download.
                        File file = new File(path, "MHSC_" + versionName.replace(".","_") + ".apk"); //拷贝下来最终文件名称

                        fos = new FileOutputStream(tempFile);
                        long total = 0;
                        final int[] progress = {0};
                        while ((len = is.read(buf)) != -1 ) {
                            // 随时判断下载状态
                            if (!keepDownloading){
                                break;
                            }
                            fos.write(buf, 0, len);
                            total += len;
                            // A message goes out only when the whole-number percentage changes:
                            // with totalLength 1,000,000, reaching 12,000 bytes gives 1 and sends
                            // one, while further bytes that still give 1 send nothing, so there
                            // are at most about a hundred messages.
                            if (progress[0] != (int) (total * 1.0F / totalLength * 100)) {
                                progress[0] = (int) (total * 1.0F / totalLength * 100);
                                Message msg = Message.obtain();
                                msg.what = 2;
                                // The raw byte count is sent as a boxed Float, and the Handler
                                // recomputes the percentage from it.
                                msg.obj = total * 1.0F;
                                handler.sendMessage(msg);

                                Logger2.verbose("UpdateService","progress=" + progress[0]);

                            }
                        }
                        if (!keepDownloading){
                            tempFile.delete();
                            is.close();
                            fos.close();
                        }else {
                            fos.flush();
                            // Message 1 is posted before the copy and install, so the notification
                            // can show completion while the copy is still running.
                            handler.sendEmptyMessage(1);
                            FileUtils.copyFile(tempFile, file, true);
                            Logger2.verbose("UpdateService","file" + tempFile.getAbsolutePath());
                            //下载完成，安装
                            downloading = false;
                            installApk(file);
                        }

                    } catch (Exception e) {
                        String error = "文件下载失败" + e.toString();
                        handler.sendEmptyMessage(0);
                        downloading = false;
                    } finally {
                        // Streams are closed whether the download finished, was stopped or failed;
                        // close errors are only logged.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                Logger2.debug("UpdateService", "is.close() " + e);
                            }
                        }
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                Logger2.debug("UpdateService","fos.close() " + e);
                            }
                        }
                    }
                }
            });
        }
    }

    // 处理下载状态消息的Handler：0 失败，1 完成，2 进度
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the service's thread, so the toast and the notification updates happen off
            // the download thread.
            switch (msg.what) {
                case 0:
                    ToastUtils2.showShortToastInContext(getApplicationContext(), "下载失败，请稍后重试");
                    break;
                case 2:
                    float tempProgress = (float) msg.obj;
                    // For example, msg.obj 512000 with totalLength 1024000 gives 50.
                    int progress = (int) (tempProgress * 1f / totalLength * 100);
                    UpdateService.this.updateProgress(progress, totalLength);
                    break;
                case 1:
                    // Completion forces the bar to 100, which also switches the title to the
                    // finished text.
                    notification.tickerText = "下载完成";
                    updateProgress(100, totalLength);
                    break;
                default:
                    break;
            }
        }
    };


    private void installApk(File file) {
        Intent intent = new Intent();
        //执行动作
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Read permission lets the installer open the content URI handed out by FileProvider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {    //如果在Android7.0以上,使用FileProvider获取Uri
            // The authority must match a FileProvider declared as packageName.fileprovider, and
            // the file must lie under a path that provider exposes, or getUriForFile throws
            // IllegalArgumentException.
            apkUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } else {  // 否则使用Uri.fromFile(file)方法获取Uri
            apkUri = Uri.fromFile(file);
        }
        //执行的数据类型
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    //下载图示ui
    private void updateProgress(long progress, long length) {
        // progress is a percentage from 0 to 100, used both as the bar value and in the text;
        // length is not read here.
        if (Build.VERSION.SDK_INT >= 26 && Flavor.current().isHighAPi()) {
            builder.setProgress(100, (int) progress, false);
            builder.setContentText("下载进度:" + (int) progress + "%");
            if (progress == 100) {
                builder.setContentTitle("下载完成，准备安装").setAutoCancel(true);
            }
            notification = builder.build();
        } else {
            compatBuilder.setProgress(100, (int) progress, false);
            compatBuilder.setContentText("下载进度:" + (int) progress + "%");
            notification = compatBuilder.build();
            if (progress == 100) {
                compatBuilder.setContentTitle("下载完成，准备安装").setAutoCancel(true);
            }
        }
        // The same id 1 is reused, so each call replaces the one progress notification rather than
        // adding another; the first call here is what first shows it, since initNotification only
        // builds it.
        notificationManager.notify(1, notification);
    }

    public void initNotification() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Flavor.current().isHighAPi()) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // On API 26+ a notification needs a channel; the builder reuses the channel id update,
            // and setSound null keeps frequent progress updates silent.
            NotificationChannel channel = new NotificationChannel("update", "应用更新", NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
            builder = new Notification.Builder(this, "update");
            builder.setContentTitle("正在更新...")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.ic_launcher))
                    .setAutoCancel(false)
                    .setContentText("下载进度:0%")
                    .setProgress(100, 0, false);
            notification = builder.build();
        } else {
            // Below API 26, or when the flavor is not high-API, the compat builder is used, and
            // priority is set on the notification itself since there is no channel.
            notificationManager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            compatBuilder = new NotificationCompat.Builder(BaseApplication.getInstance());
            compatBuilder.setContentTitle("正在更新...")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.ic_launcher))
                    .setDefaults(Notification.DEFAULT_LIGHTS)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(false)
                    .setContentText("下载进度:0%")
                    .setProgress(100, 0, false);
            notification = compatBuilder.build();
        }
    }
}
