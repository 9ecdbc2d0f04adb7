package com.syrirex.jiuquan.https.base;

/**
 * Hears a call to the face server (api is its fnId): its data, a refusal, a failed connection, and
 * its end.
 */
public interface BaseCallback<T> {
    void onSuccess(String api, T data, String msg);

    void onFailure(String api, int code, String msg);

    void onError(String msg);

    void onComplete();
}
