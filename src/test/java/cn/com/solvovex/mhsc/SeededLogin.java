package cn.com.solvovex.mhsc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;

import com.solvovex.framework.util.DataObject;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/**
 * Logs a seeded user in through the app's own request (its HttpRequestManager keeps the tokens the
 * back end sets) and records the user in UserLoginStore as the login screen does; the back end is
 * put back to its seed first, so each test starts from the seeded people.
 */
public class SeededLogin {

    public static Map<String, Object> as(String username, String password) throws Exception {
        Backend.reset();
        final String[] result = new String[2];
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        HttpRequestManager.getInstance(RuntimeEnvironment.getApplication()).post(BaseApplication.loginUrl, params, new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                result[0] = json;
            }

            @Override
            public void onError(String msg) {
                result[1] = msg;
            }
        });
        for (int i = 0; i < 300 && result[0] == null && result[1] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (result[0] == null) {
            throw new IllegalStateException("login failed: " + result[1]);
        }
        DataObject user = DataObject.parseJSON(result[0]);
        UserLoginStore store = UserLoginStore.getInstance();
        store.setUsername(user.getString("username"));
        store.setName(user.getString("name"));
        store.setIdcard(user.getString("idcard"));
        store.setCellphone(user.getString("cellphone"));
        store.setUserId(user.getString("userid"));
        store.setIsLogin(true);
        return Backend.start();
    }

    /** Lets the main looper run (the back end answering) until the condition holds, for up to five seconds. */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The activity a screen started, once the back end has answered what it asked first. */
    public static android.content.Intent started(android.app.Activity host) throws Exception {
        final android.content.Intent[] next = new android.content.Intent[1];
        waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The seeded person with this id card, as the back end keeps it. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> person(String idcard) {
        for (Map<String, Object> person : (Iterable<Map<String, Object>>) Backend.start().get("persons")) {
            if (idcard.equals(person.get("idcard"))) {
                return person;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> card(String idcard) {
        return (Map<String, Object>) person(idcard).get("card");
    }
}
