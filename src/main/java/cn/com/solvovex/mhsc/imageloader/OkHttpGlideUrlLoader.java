package cn.com.solvovex.mhsc.imageloader;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.d;
import com.bumptech.glide.load.e;
import com.bumptech.glide.load.j.g_2;
import com.bumptech.glide.load.j.m_2;
import com.bumptech.glide.load.j.n;
import com.bumptech.glide.load.j.o;
import com.bumptech.glide.load.j.r;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * A simple model loader for loading data for {@link g_2}s using OkHttp.
 */
public class OkHttpGlideUrlLoader implements n<g_2, InputStream> {

    /**
     * Timeout option read by the model loader; defaults to 2500.
     */
    public static final d<Integer> TIMEOUT = d.f("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    @Nullable
    private final m_2<g_2, g_2> modelCache;
    private OkHttpClient client;

    public OkHttpGlideUrlLoader(@Nullable m_2<g_2, g_2> modelCache, OkHttpClient client) {
        this.modelCache = modelCache;
        this.client = client;
    }

    @Nullable
    @Override
    public a_2<InputStream> b(@NonNull g_2 model, int width, int height,
                                   @NonNull e options) {
        // 1.1 初始化缓存Model
        g_2 resultModel = model;
        // With no cache, the incoming model is used as is.
        if (modelCache != null) {
            // Width and height are passed as 0, so the lookup does not vary with the requested
            // size.
            g_2 cachedModel = modelCache.a(model, 0, 0);
            if (cachedModel == null) {
                // On a miss the model is stored under itself. On a hit the stored instance
                // replaces the incoming one.
                modelCache.b(model, 0, 0, model);
            } else
                resultModel = cachedModel;
        }
        // 1.2 读取超时设置
        int timeout = options.c(TIMEOUT);

        //2.使用自定义的OkHttp生成一个FetchData
        return new a_2<>(resultModel, new OkHttpStreamFetcher(client, resultModel));
    }

    /**
     * Accepts every model, so this loader is offered all of them.
     */
    @Override
    public boolean a(@NonNull g_2 url) {
        return true;
    }

    /**
     * The factory for creating {@link OkHttpGlideUrlLoader}s.
     */
    public static class OkHttpGlideUrlLoaderFactory implements o<g_2, InputStream> {
        /**
         * One cache, built with 500, is shared by every loader this factory creates.
         */
        private final m_2<g_2, g_2> modelCache = new m_2<>(
                500);

        private OkHttpClient client;

        public OkHttpGlideUrlLoaderFactory(OkHttpClient client) {
            this.client = client;
        }

        /**
         * Synchronized so concurrent c() calls create at most one client when null was passed in.
         * Later calls reuse it.
         */
        private synchronized OkHttpClient getClient() {
            if (client == null) {
                client = new OkHttpClient();
            }
            return client;
        }

        @Override
        @NonNull
        public n<g_2, InputStream> c(r multiFactory) {
            return new OkHttpGlideUrlLoader(modelCache, getClient());
        }

        @Override
        public void a() {
            // Do nothing.
        }
    }
}
