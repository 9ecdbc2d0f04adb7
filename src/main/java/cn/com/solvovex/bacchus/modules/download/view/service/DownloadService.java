/*
 * Runs downloads from a started service. Callers use the static startDownload, which sends an
 * intent tagged "start_download" with the URL and name; onStartCommand reads it back, builds a
 * DownloadRequest and enqueues it on the shared DownloadUtil. DownloadUtil is initialised in
 * onCreate and destroyed in onDestroy, so requests are enqueued only while the service exists.
 */
package cn.com.solvovex.bacchus.modules.download.view.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.com.solvovex.bacchus.utils.downloader.DownloadRequest;
import cn.com.solvovex.bacchus.utils.downloader.DownloadUtil;

/**
 * 一个下载的服务。
 */
public class DownloadService extends Service {

    private void initDownload() {
        DownloadUtil.get().init(this);
    }

    /**
     * 开始下载
     */
    public static void startDownload(Context context, String downloadUrl, String name) {
        // This only starts the service; the request is enqueued later, in onStartCommand on the
        // service's main thread.
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("flag", "start_download");
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra("name", name);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients reach the service only through startService intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initDownload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadUtil.get().destroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is skipped; the system passes null when it restarts the service without
        // redelivering an intent.
        if (intent != null) {
            String downloadUrl = intent.getStringExtra("downloadUrl");
            String name = intent.getStringExtra("name");
            String flag = intent.getStringExtra("flag");
            // Intents without this flag start or keep the service running but enqueue nothing.
            if ("start_download".equals(flag)){
                startDownload(downloadUrl,name);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void startDownload(String downloadUrl,String name) {
        DownloadRequest request = DownloadRequest.newBuilder()
                .downloadUrl(downloadUrl)
                .downloadName(name).build();
        DownloadUtil.get().enqueue(request);
    }

}
