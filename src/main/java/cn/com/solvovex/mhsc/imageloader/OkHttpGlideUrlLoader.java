/*
 * Connects OkHttp to Glide as the loader that turns a GlideUrl model into an InputStream. The
 * factory keeps one model cache of 500 entries and one OkHttpClient and passes both to every
 * loader it builds, so equal URLs resolve to the same cached GlideUrl instance. buildLoadData
 * picks that instance and uses a client whose connect and read timeouts match the TIMEOUT option.
 * It pairs the two in an OkHttpStreamFetcher, which does the network work.
 */
package cn.com.solvovex.mhsc.imageloader;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * A simple model loader for loading data for {@link GlideUrl}s using OkHttp.
 */
public class OkHttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * Timeout option read by the model loader; defaults to 2500.
     */
    public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    @Nullable
    private final ModelCache<GlideUrl, GlideUrl> modelCache;
    /**
     * Shared with the factory. buildLoadData never changes it; when a different timeout is needed
     * it builds a separate client instead.
     */
    private OkHttpClient client;

    public OkHttpGlideUrlLoader(@Nullable ModelCache<GlideUrl, GlideUrl> modelCache, OkHttpClient client) {
        this.modelCache = modelCache;
        this.client = client;
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
                                   @NonNull Options options) {
        // 1.1 初始化缓存Model
        GlideUrl resultModel = model;
        if (modelCache != null) {
            // Width and height are passed as 0, so the cache key depends only on the URL. The
            // first time a URL is seen, the model itself is stored; later equal URLs get that
            // stored instance back.
            GlideUrl cachedModel = modelCache.get(model, 0, 0);
            if (cachedModel == null) {
                modelCache.put(model, 0, 0, model);
            } else
                resultModel = cachedModel;
        }
        // 1.2 读取超时设置
        int timeout = options.get(TIMEOUT);
        OkHttpClient requestClient = client;
        // Example: with the default option of 2500 ms and a client left at OkHttp's 10-second
        // defaults, both checks differ, so each call builds a new client. newBuilder shares the
        // original client's connection pool and dispatcher.
        if (client.connectTimeoutMillis() != timeout || client.readTimeoutMillis() != timeout) {
            requestClient = client.newBuilder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build();
        }

        //2.使用自定义的OkHttp生成一个FetchData
        return new LoadData<>(resultModel, new OkHttpStreamFetcher(requestClient, resultModel));
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        // Every GlideUrl is accepted, whatever its scheme or host.
        return true;
    }

    /**
     * The factory for creating {@link OkHttpGlideUrlLoader}s.
     */
    public static class OkHttpGlideUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * One cache per factory, holding up to 500 entries and shared by all loaders this factory
         * builds.
         */
        private final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>(
                500);

        private OkHttpClient client;

        public OkHttpGlideUrlLoaderFactory(OkHttpClient client) {
            this.client = client;
        }

        private synchronized OkHttpClient getClient() {
            // A null client given to the constructor is replaced by a default OkHttpClient on
            // first use. The method is synchronized, so concurrent builds create only one client.
            if (client == null) {
                client = new OkHttpClient();
            }
            return client;
        }

        @Override
        @NonNull
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpGlideUrlLoader(modelCache, getClient());
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
