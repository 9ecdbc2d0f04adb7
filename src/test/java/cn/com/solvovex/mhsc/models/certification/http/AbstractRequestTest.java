/*
 * Puts two certification fragments into a bare BaseActivity and checks how their requests handle a
 * replaced login and a server that never answers. The first test breaks the session's tokens
 * before the fragment's request goes out and expects a dialog that leads to LoginActivity only
 * once it is confirmed. The second stops the back end, lets the upload's 200 ms delay pass on the
 * main looper, and waits for the error text. Both rely on AccountSteps and SeededLogin helpers
 * that poll until the expected state appears.
 */
package cn.com.solvovex.mhsc.models.certification.http;

import static cn.com.solvovex.mhsc.AccountSteps.user;
import static cn.com.solvovex.mhsc.AccountSteps.waitForStart;
import static cn.com.solvovex.mhsc.AccountSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.models.certification.fragment.CertificationSuccessFragment;
import cn.com.solvovex.mhsc.models_binzhou.authentication.fragment.AuthenticationUploadFragment;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

/** The certification pages' requests: one after the account logged in on another phone, one the server never answers. */
@RunWith(AppTestRunner.class)
public class AbstractRequestTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aLoginOnAnotherPhoneAsksToLogInAgainOverTheScreen() throws Exception {
        // Replacing the stored long token and clearing every short token makes the session the app
        // holds look like it was replaced by a login on another phone.
        SeededLogin.as("zhangsan", "Zs123456");
        user("zhangsan").put("longtoken", "another-phone");
        ((Map<String, Object>) Backend.start().get("shortTokens")).clear();
        // A plain BaseActivity hosts the fragment, so its own request is the only one made.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CertificationSuccessFragment success = new CertificationSuccessFragment();
        // piid is set before commitNow, because the fragment sends its request once it is added.
        success.piid = "1";
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, success).commitNow();

        // The answer to the request arrives asynchronously, so the test polls until the dialog
        // appears instead of checking right away.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // the screen stays under the message until the user confirms it
        assertFalse(host.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), waitForStart(host).getComponent().getClassName());
    }

    @Test
    public void anUploadTheServerNeverAnswersEndsInItsErrorPage() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // A photo is stored first so that the upload has something to send.
        AppPreferences.setPhotoString("/9j/4AAQSkZJRg");
        // The back end stops answering until the finally block turns it back on, so later tests
        // are not left with a dead server.
        Backend.down(true);
        try {
            BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
            AuthenticationUploadFragment upload = new AuthenticationUploadFragment();
            upload.piid = "1";
            upload.tpid = "1";
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, upload).commitNow();
            // the upload starts 200 ms after the page shows
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            TextView result = (TextView) host.findViewById(R.id.tv_certification_result);
            // The request fails only after it gives up on the server, so the test polls for the
            // error text before asserting it.
            SeededLogin.waitFor(() -> "认证出错!".equals(result.getText().toString()));
            assertEquals("认证出错!", result.getText().toString());
        } finally {
            Backend.down(false);
        }
    }
}
