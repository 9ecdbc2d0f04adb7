/*
 * Configures the shared HttpClientManager once at startup. Its OkHttpClient logs full bodies,
 * times out after 20 seconds and persists cookies, and caching and retries are turned off. destroy
 * cancels every outstanding request. AEyeExternal calls init from its own init and calls destroy
 * from aEyeDestroy.
 */
package com.syrirex.jiuquan.https;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.b.b;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import net.http.client.HttpClientManager;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class HTTPManager {
    private HTTPManager() {
    }

    private static class SingletonInstance {
        private static final HTTPManager INSTANCE = new HTTPManager();
    }

    public static HTTPManager getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public void init(Application context) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //HTTP打印
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor("AEye");
        interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        interceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(interceptor);
        //超时
        builder.readTimeout(20000, TimeUnit.MILLISECONDS);
        // All three timeouts are 20000 ms; a stalled call fails with SocketTimeoutException, which
        // APIService reports as a request timeout.
        builder.writeTimeout(20000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(20000, TimeUnit.MILLISECONDS);
        //Cookie持久化
        builder.cookieJar(new CookieJarImpl(new b(context)));
        //构造参数
        HttpClientManager instance = HttpClientManager.getInstance();
        instance.init(context);
        instance.setOkHttpClient(builder.build());
        instance.setCacheMode(CacheMode.NO_CACHE);
        instance.setCacheTime(-1);
        // With retries set to 0, a failed request reaches the error callback after a single
        // attempt.
        instance.setRetryCount(0);
    }

    public void destroy() {
        HttpClientManager.getInstance().cancelAll();
    }
}
