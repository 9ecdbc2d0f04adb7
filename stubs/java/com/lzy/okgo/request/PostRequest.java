// Stand-in for OkGo (com.lzy.net:okgo), which no registry serves: requests sent through the served
// OkHttp client.
// A POST of a JSON body; execute sends it (retrying failed connections as often as the client
// manager's retry count says) and hands the converted body or the error to the callback.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import net.http.client.HttpClientManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private final String url;
    private Object tag;
    private RequestBody body = RequestBody.create(JSON, "");

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> upJson(String json) {
        body = RequestBody.create(JSON, json);
        return this;
    }

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final HttpClientManager manager = HttpClientManager.getInstance();
        final Request request = new Request.Builder().url(url).post(body).tag(tag).build();
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(PostRequest.this);
            }
        });
        manager.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            int tries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled() && tries++ < manager.getRetryCount()) {
                    manager.getOkHttpClient().newCall(request).enqueue(this);
                    return;
                }
                deliver(Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> response;
                try {
                    // Any status outside 200–299 becomes an HttpException and goes to onError
                    // without convertResponse being called, whereas OkGo itself sends only 404 and
                    // codes of 500 and up to onError and hands other codes to convertResponse.
                    if (!raw.isSuccessful()) throw new HttpException(raw.code(), raw.message());
                    response = Response.success(callback.convertResponse(raw), raw);
                } catch (Throwable t) {
                    response = Response.error(t, raw);
                } finally {
                    raw.close();
                }
                deliver(response);
            }

            private void deliver(final Response<T> response) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) callback.onSuccess(response);
                        else callback.onError(response);
                        callback.onFinish();
                    }
                });
            }
        });
    }
}
