package cn.com.solvovex.mhsc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import backend.Backend;

import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;
import cn.com.solvovex.mhsc.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The steps the account tests share: typing, tapping, and letting the main looper run until the
 * back end's stand-in has answered.
 */
public class AccountSteps {

    /** Runs the main looper until the condition holds (the requests go out on Volley's threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the fragment shown last (fragments added over others stay in the tree). */
    public static View top(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments == null ? -1 : fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) != null && fragments.get(i).getView() != null) {
                return fragments.get(i).getView();
            }
        }
        return activity.getWindow().getDecorView();
    }

    public static void type(View root, int id, String text) {
        View view = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), view);
        ((TextView) view).setText(text);
    }

    public static void tap(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity the given one starts and returns its intent. */
    public static Intent waitForStart(Activity activity) {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Taps the send-code button and types the code the stand-in sent to the phone, once the app
     * has taken the answer (the button's text changes: sent, or the countdown).
     */
    public static void sendAndEnterCode(View root, int send, String phone, int code) {
        TextView button = (TextView) root.findViewById(send);
        String before = String.valueOf(button.getText());
        tap(root, send);
        waitUntil(() -> Backend.smsCode(phone) != null && !before.equals(String.valueOf(button.getText())));
        type(root, code, Backend.smsCode(phone));
    }

    /** Logs in on a fresh login screen; true when it goes on to the main screen. */
    public static boolean logIn(String account, String password) {
        new UserLoginStore(RuntimeEnvironment.getApplication()).clear2();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View page = top(login);
        type(page, R.id.et_account, account);
        type(page, R.id.et_password, password);
        tap(page, R.id.btn_login);
        return MainActivity.class.getName().equals(waitForStart(login).getComponent().getClassName());
    }

    /** The stand-in's user with the given account name, or null. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> user(String username) {
        for (Map<String, Object> user : (List<Map<String, Object>>) Backend.start().get("users")) {
            if (username.equals(user.get("username"))) {
                return user;
            }
        }
        return null;
    }

    public static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
