// Stand-in for net.http.client.HttpClientManager, the app's name for the OkGo client manager
// (com.lzy.net:okgo), which no registry serves: holds the OkHttp client, cache and retry settings,
// makes POST requests and cancels them by tag.
package net.http.client;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * The application, cache mode and cache time are only stored here, with no getter, whereas OkGo
 * gives its cache mode and cache time to each new request as defaults.
 */
public class HttpClientManager {
    private static final HttpClientManager instance = new HttpClientManager();
    private Application context;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private int retryCount = 3;

    public static HttpClientManager getInstance() {
        return instance;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public HttpClientManager init(Application app) {
        context = app;
        return this;
    }

    public HttpClientManager setOkHttpClient(OkHttpClient client) {
        if (client == null) throw new IllegalArgumentException("okHttpClient == null");
        okHttpClient = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public HttpClientManager setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public HttpClientManager setCacheTime(long time) {
        cacheTime = time;
        return this;
    }

    public HttpClientManager setRetryCount(int count) {
        if (count < 0) throw new IllegalArgumentException("retryCount must > 0");
        retryCount = count;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public void cancelAll() {
        okHttpClient.dispatcher().cancelAll();
    }
}
