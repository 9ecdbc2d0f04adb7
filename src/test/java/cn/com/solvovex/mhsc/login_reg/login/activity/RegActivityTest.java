package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.view.View;
import android.widget.CheckBox;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static cn.com.solvovex.mhsc.AccountSteps.sendAndEnterCode;
import static cn.com.solvovex.mhsc.AccountSteps.tap;
import static cn.com.solvovex.mhsc.AccountSteps.top;
import static cn.com.solvovex.mhsc.AccountSteps.type;
import static cn.com.solvovex.mhsc.AccountSteps.user;
import static cn.com.solvovex.mhsc.AccountSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Registering through the server's registration process ("zc"): id card and name, phone by SMS,
 * account name and password; the pages are the ones the server names.
 */
@RunWith(AppTestRunner.class)
public class RegActivityTest {

    @Before
    public void loggedOut() {
        Backend.reset();
        new UserLoginStore(RuntimeEnvironment.getApplication()).clear2();
    }

    @Test
    public void registersThroughTheServersSteps() {
        RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        waitUntil(() -> top(reg).findViewById(R.id.cb_yszc) != null);
        View idName = top(reg);
        type(idName, R.id.et_idCard, "371602199205050018");
        type(idName, R.id.et_name, "赵六");
        ((CheckBox) idName.findViewById(R.id.cb_yszc)).setChecked(true);
        tap(idName, R.id.btn_next);

        waitUntil(() -> top(reg).findViewById(R.id.et_sms_code) != null);
        View sms = top(reg);
        type(sms, R.id.et_phone, "13900000004");
        sendAndEnterCode(sms, R.id.btn_send, "13900000004", R.id.et_sms_code);
        tap(sms, R.id.btn_next);

        waitUntil(() -> top(reg).findViewById(R.id.et_ensure_password) != null);
        View account = top(reg);
        type(account, R.id.et_name, "zhaoliu");
        type(account, R.id.et_password, "Zl123456");
        type(account, R.id.et_ensure_password, "Zl123456");
        ((CheckBox) account.findViewById(R.id.cb_agreement)).setChecked(true);
        tap(account, R.id.btn_next);

        waitUntil(reg::isFinishing);
        assertEquals("13900000004", user("zhaoliu").get("cellphone"));
        assertTrue("Zl123456".equals(user("zhaoliu").get("password")));
    }
}
