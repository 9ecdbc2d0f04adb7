/*
 * Changes the logged-in user's password on the secure-keyboard screen by typing into its fields by
 * id and tapping the button. It then waits for the screen to finish and checks that the stored
 * password is the MD5 of the new one.
 */
package cn.com.solvovex.mhsc.models.modify_me.activity;

import android.view.View;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.Md5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static cn.com.solvovex.mhsc.AccountSteps.logIn;
import static cn.com.solvovex.mhsc.AccountSteps.tap;
import static cn.com.solvovex.mhsc.AccountSteps.type;
import static cn.com.solvovex.mhsc.AccountSteps.user;
import static cn.com.solvovex.mhsc.AccountSteps.waitUntil;
import static org.junit.Assert.assertEquals;

/**
 * Changing the password on the secure-keyboard screen: old password, new one twice.
 */
@RunWith(AppTestRunner.class)
public class ModifyPasswordActivityTest {

    @Test
    public void changesThePasswordOfTheLoggedInUser() {
        // The reset restores the seeded password, so the old password typed below matches whatever
        // earlier tests changed.
        Backend.reset();
        logIn("zhangsan", "Zs123456");
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        View page = modify.getWindow().getDecorView();
        type(page, R.id.et_old_password, "Zs123456");
        type(page, R.id.et_new_password, "Abc12345");
        type(page, R.id.et_repeat_new_password, "Abc12345");
        tap(page, R.id.btn_modify_password);
        // The stored password is read only once the screen is finishing, which the test takes as
        // the end of the change.
        waitUntil(modify::isFinishing);
        assertEquals(Md5Utils.md5("Abc12345"), user("zhangsan").get("password"));
    }
}
