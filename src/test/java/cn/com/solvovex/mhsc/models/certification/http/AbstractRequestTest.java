package cn.com.solvovex.mhsc.models.certification.http;

import static cn.com.solvovex.mhsc.AccountSteps.user;
import static cn.com.solvovex.mhsc.AccountSteps.waitForStart;
import static cn.com.solvovex.mhsc.AccountSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.models.certification.fragment.CertificationSuccessFragment;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The certification pages' requests, made after the account logged in on another phone. */
@RunWith(AppTestRunner.class)
public class AbstractRequestTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aLoginOnAnotherPhoneAsksToLogInAgainOverTheScreen() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        user("zhangsan").put("longtoken", "another-phone");
        ((Map<String, Object>) Backend.start().get("shortTokens")).clear();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CertificationSuccessFragment success = new CertificationSuccessFragment();
        success.piid = "1";
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, success).commitNow();

        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // the screen stays under the message until the user confirms it
        assertFalse(host.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), waitForStart(host).getComponent().getClassName());
    }
}
