// Stand-in for ShareSDK (MobSDK cn.sharesdk), which no registry serves: a sharing and sign-in
// service, so a plain stand-in that lets the app's code run.
// A sharing platform. The service cannot be reached, so signing in (showUser) ends in onError on
// the main thread, and removeAccount forgets the user.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR, listener);
    }

    public void removeAccount(boolean removeCookie) {
        db.userId = "";
    }

    void fail(final int action, final PlatformActionListener to) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (to != null) to.onError(Platform.this, action, new IllegalStateException(name + " is not available"));
            }
        });
    }

    @Override
    public String toString() {
        return name;
    }
}
