// Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry serves: a push service, so a plain
// stand-in.
// The push server cannot be reached from here: setting an alias times out (code 6002), on the
// main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    public static final int ERROR_CODE_TIMEOUT = 6002;

    /** Starts the push service; with no push server there is nothing to register with. */
    public static void init(Context context) {
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.gotResult(ERROR_CODE_TIMEOUT, alias, null);
            }
        });
    }
}
