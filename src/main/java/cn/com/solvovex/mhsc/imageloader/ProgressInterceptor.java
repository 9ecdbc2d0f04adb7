/*
 * Holds the shared map of progress listeners that ProgressResponseBody looks up by image URL. The
 * interceptor passes every request on unchanged.
 */
package cn.com.solvovex.mhsc.imageloader;

import android.os.RecoverySystem;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {

    // Progress listeners keyed by image URL
    static final Map<String, RecoverySystem.ProgressListener> progressListeners = new HashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
