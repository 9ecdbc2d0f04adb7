// Stand-in for OkGo (com.lzy.net:okgo), which no registry serves: requests sent through the served
// OkHttp client.
// Hears a request: convertResponse turns the HTTP response into the body (on the network thread),
// the others run on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    void onStart(com.lzy.okgo.request.PostRequest<T> request);

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
