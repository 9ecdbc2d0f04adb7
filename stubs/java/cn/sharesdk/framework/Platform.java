// Stand-in for ShareSDK (MobSDK cn.sharesdk), which no registry serves: a sharing and sign-in
// service, so a plain stand-in that lets the app's code run.
// A sharing platform. The service cannot be reached, so signing in (showUser) ends in onError on
// the main thread, unless a test has signed a user in with signIn; removeAccount forgets the user.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private static final Map<String, String[]> signedIn = new HashMap<>();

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

    /** For tests: the user (id and unionid) the next sign-ins on the named platform give; a null id signs out. */
    public static void signIn(String platformName, String userId, String unionid) {
        if (userId == null) {
            signedIn.remove(platformName);
        } else {
            signedIn.put(platformName, new String[]{userId, unionid});
        }
    }

    public void showUser(String account) {
        final String[] user = signedIn.get(name);
        if (user == null) {
            fail(ACTION_USER_INFOR, listener);
            return;
        }
        db.userId = user[0];
        final PlatformActionListener to = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> info = new HashMap<>();
                info.put("unionid", user[1]);
                if (to != null) to.onComplete(Platform.this, ACTION_USER_INFOR, info);
            }
        });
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
