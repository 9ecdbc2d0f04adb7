/*
 * Walks the forgot-password flow across three activities built directly with Robolectric: the
 * account check, the phone verification, and the new password. Each activity is built from the
 * Intent its predecessor started, so the extras travel as in the app. The back end is reset first
 * so the account starts with its seeded record. The last assertion reads the stored user and
 * expects the MD5 of the new password.
 */
package cn.com.solvovex.mhsc.models.retrieve_password_flow;

import android.content.Intent;
import android.view.View;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zaozhuang.forget_password.SetNewPasswordActivity;
import cn.com.solvovex.mhsc.utils.Md5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static cn.com.solvovex.mhsc.AccountSteps.sendAndEnterCode;
import static cn.com.solvovex.mhsc.AccountSteps.tap;
import static cn.com.solvovex.mhsc.AccountSteps.type;
import static cn.com.solvovex.mhsc.AccountSteps.user;
import static cn.com.solvovex.mhsc.AccountSteps.waitForStart;
import static cn.com.solvovex.mhsc.AccountSteps.waitUntil;
import static org.junit.Assert.assertEquals;

/**
 * Forgot password: the account, a code sent to its phone, a new password.
 */
@RunWith(AppTestRunner.class)
public class CheckAccountActivityTest {

    @Test
    public void accountAndPhoneCodeLetANewPasswordBeSet() {
        // Earlier tests may have changed this account, so the back end starts from its seeded
        // data.
        Backend.reset();
        CheckAccountActivity check = Robolectric.buildActivity(CheckAccountActivity.class).setup().get();
        // The decor view is the root the AccountSteps helpers search for views by id.
        View account = check.getWindow().getDecorView();
        type(account, R.id.et_idCard, "lisi");
        tap(account, R.id.btn_next);
        // waitForStart returns the Intent the activity started. The next step is built from it,
        // carrying whatever extras it set.
        Intent toPhone = waitForStart(check);
        assertEquals(PhoneVerifyActivity.class.getName(), toPhone.getComponent().getClassName());

        PhoneVerifyActivity verify = Robolectric.buildActivity(PhoneVerifyActivity.class, toPhone).setup().get();
        View code = verify.getWindow().getDecorView();
        sendAndEnterCode(code, R.id.btn_send, "13800000002", R.id.et_sms_code);
        tap(code, R.id.btn_next);
        Intent toPassword = waitForStart(verify);

        SetNewPasswordActivity set = Robolectric.buildActivity(SetNewPasswordActivity.class, toPassword).setup().get();
        View passwords = set.getWindow().getDecorView();
        type(passwords, R.id.et_passwd, "Ls000000");
        type(passwords, R.id.et_repeat_passwd, "Ls000000");
        tap(passwords, R.id.btn_next);
        // The screen finishes only after the new password has been sent, so waiting for that comes
        // before reading the stored record.
        waitUntil(set::isFinishing);
        // The back end keeps the MD5 hash of the password, not the password itself.
        assertEquals(Md5Utils.md5("Ls000000"), user("lisi").get("password"));
    }
}
