/*
 * Walks password recovery one screen at a time with Robolectric. Each activity is built from the
 * intent the one before it started, which waitForStart hands back. The phone path goes from id
 * card and name, to the phone way picked in a dialog, to code entry, to a new password. It then
 * checks the stored hash and a login with the new password. The face path starts at the code
 * screen with its extras and sets the verification SDK's result status for the test.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.forget_password;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.Md5Utils;

import com.alipay.mobile.android.verify.sdk.ServiceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static cn.com.solvovex.mhsc.AccountSteps.logIn;
import static cn.com.solvovex.mhsc.AccountSteps.sendAndEnterCode;
import static cn.com.solvovex.mhsc.AccountSteps.tap;
import static cn.com.solvovex.mhsc.AccountSteps.type;
import static cn.com.solvovex.mhsc.AccountSteps.user;
import static cn.com.solvovex.mhsc.AccountSteps.waitForStart;
import static cn.com.solvovex.mhsc.AccountSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Forgot password by phone code: id card and name, a code to the account's phone, a new password.
 */
@RunWith(AppTestRunner.class)
public class ForgetPasswordActivityTest {

    @Test
    public void phoneCodeLetsANewPasswordBeSet() {
        // Resets the back end, as the test changes the account's stored password.
        Backend.reset();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        View page = forget.getWindow().getDecorView();
        type(page, R.id.idCard, "371602198001010013");
        type(page, R.id.name, "张三");
        tap(page, R.id.btn_next);
        // The choice of verification way comes up as a dialog, so the test waits until it is
        // showing before reading it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ways = ShadowDialog.getLatestDialog();
        ways.findViewById(R.id.tv_phone).performClick();
        Intent byPhone = waitForStart(forget);

        VerifyCodeIdentifyActivity verify = Robolectric.buildActivity(VerifyCodeIdentifyActivity.class, byPhone).setup().get();
        View code = verify.getWindow().getDecorView();
        // Sends a code to the account's phone number and types it into the code field.
        sendAndEnterCode(code, R.id.btn_send, "13800000001", R.id.et_sms_code);
        tap(code, R.id.btn_next);
        Intent newPassword = waitForStart(verify);

        SetNewPasswordActivity set = Robolectric.buildActivity(SetNewPasswordActivity.class, newPassword).setup().get();
        View passwords = set.getWindow().getDecorView();
        type(passwords, R.id.et_passwd, "Zs000000");
        type(passwords, R.id.et_repeat_passwd, "Zs000000");
        tap(passwords, R.id.btn_next);
        // The new password screen finishing marks the save as done before the stored hash is read.
        waitUntil(set::isFinishing);
        // The back end keeps the MD5 of the password, not the text.
        assertEquals(Md5Utils.md5("Zs000000"), user("zhangsan").get("password"));
        // the login sends the password plain: it takes the new one
        assertTrue(logIn("zhangsan", "Zs000000"));
    }

    @Test
    public void faceVerificationFromTheTipLeadsToANewPassword() {
        Backend.reset();
        // The SDK's status is set to 9000 for this test and set back to 4000 in finally, even when
        // an assertion fails.
        ServiceFactory.setResultStatus("9000");
        try {
            Intent byPhone = new Intent(RuntimeEnvironment.getApplication(), VerifyCodeIdentifyActivity.class)
                    .putExtra("sfzhm", "371602198001010013").putExtra("name", "张三").putExtra("phone", "13800000001");
            VerifyCodeIdentifyActivity verify = Robolectric.buildActivity(VerifyCodeIdentifyActivity.class, byPhone).setup().get();
            // the tip's tap, which taiAn and dongYing give this listener (jiNan its phone-change link)
            verify.onClick(verify.findViewById(R.id.tv_tips));
            Intent newPassword = waitForStart(verify);
            assertEquals(SetNewPasswordActivity.class.getName(), newPassword.getComponent().getClassName());
            // The next screen gets the id number from the code screen's sfzhm extra, under the key
            // idCard.
            assertEquals("371602198001010013", newPassword.getStringExtra("idCard"));
        } finally {
            ServiceFactory.setResultStatus("4000");
        }
    }
}
