// Stand-in for OkGo (com.lzy.net:okgo), which no registry serves: requests sent through the served
// OkHttp client.
// A callback with nothing to do at start, on error or at the end.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public abstract class AbsCallback<T> implements Callback<T> {
    @Override
    public void onStart(PostRequest<T> request) {
    }

    @Override
    public void onError(Response<T> response) {
    }

    @Override
    public void onFinish() {
    }
}
