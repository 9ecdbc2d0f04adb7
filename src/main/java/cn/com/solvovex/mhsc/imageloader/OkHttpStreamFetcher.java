/*
 * Runs one blocking OkHttp call for a GlideUrl and hands the response bytes to Glide as an
 * InputStream. loadData builds the request with the URL's headers and wraps the body in
 * ProgressResponseBody, so download progress can reach a listener registered for that URL. It then
 * delivers a length-checked stream to the callback, and cleanup closes the stream and body
 * afterwards. cancel only sets a flag that is checked before the call starts.
 */
package cn.com.solvovex.mhsc.imageloader;

import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches an {@link InputStream} using the okhttp library.
 */
public class OkHttpStreamFetcher implements DataFetcher<InputStream> {

    private final OkHttpClient client;
    private final GlideUrl glideUrl;
    /**
     * Set by loadData and read by cleanup, so cleanup closes whatever the latest loadData opened.
     */
    private InputStream stream;
    private ResponseBody responseBody;
    /**
     * volatile because cancel may run on a different thread from the one running loadData.
     */
    private volatile boolean cancelled;

    public OkHttpStreamFetcher(OkHttpClient client, GlideUrl glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        try {
            if (stream != null) {
                stream.close();
            }
            if (responseBody != null) {
                responseBody.close();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.toStringUrl());
        // Headers attached to the GlideUrl are copied onto the request. addHeader keeps duplicate
        // names instead of replacing them.
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }


        Request request = requestBuilder.build();
        if (cancelled) {
            callback.onDataReady(null);
            return;
        }
        try {
            Response response = client.newCall(request).execute();
            // The progress listener is looked up by this same string URL, the one callers use as
            // the key in ProgressInterceptor.progressListeners.
            responseBody = new ProgressResponseBody(response.body(), glideUrl.toStringUrl());
            if (!response.isSuccessful() || responseBody == null) {
                throw new IOException("Request failed with code: " + response.code());
            }
            // ContentLengthInputStream checks the bytes read against the declared length; a length
            // of -1, meaning unknown, is not checked.
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), responseBody.contentLength());
            callback.onDataReady(stream);
        } catch (IOException e) {
            e.printStackTrace();
            // Failures, including a response that is not successful, reach Glide through
            // onLoadFailed, so it can show the error image.
            callback.onLoadFailed(e);
        }
    }
}
