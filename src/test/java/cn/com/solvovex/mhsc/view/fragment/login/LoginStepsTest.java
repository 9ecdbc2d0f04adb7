/*
 * Drives the login screen's step views as a user would, against the back end. Registration covers
 * the account, the id card and name, and the phone by SMS. Retrieval goes from the account through
 * an SMS code to a new password. Find-back goes through the id card, its OCR'd photos and a new
 * phone. The back end is reset and the stored login cleared before each test, and each test ends
 * by logging in with the new details.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.content.Intent;
import android.view.View;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;
import cn.com.solvovex.mhsc.view.activity.MainActivity;

import com.ym.idcard.reg.bean.IDCard;
import com.ym.idcard.reg.engine.OcrEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static cn.com.solvovex.mhsc.AccountSteps.logIn;
import static cn.com.solvovex.mhsc.AccountSteps.sendAndEnterCode;
import static cn.com.solvovex.mhsc.AccountSteps.tap;
import static cn.com.solvovex.mhsc.AccountSteps.top;
import static cn.com.solvovex.mhsc.AccountSteps.type;
import static cn.com.solvovex.mhsc.AccountSteps.user;
import static cn.com.solvovex.mhsc.AccountSteps.waitForStart;
import static cn.com.solvovex.mhsc.AccountSteps.waitForToast;
import static cn.com.solvovex.mhsc.AccountSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The steps inside the login screen: register (account, id card and name, phone by SMS) and
 * retrieve the password (account, SMS to its phone, new password) or find it back (id card, its
 * photos, a new phone by SMS, new password); the new details then log in.
 */
@RunWith(AppTestRunner.class)
public class LoginStepsTest {
    /**
     * Read after registration to check that the app stored a login.
     */
    private UserLoginStore store;

    @Before
    public void loggedOut() {
        // A fresh back end means an id card registered by one test is unregistered again in the
        // next.
        Backend.reset();
        store = new UserLoginStore(RuntimeEnvironment.getApplication());
        store.clear2();
    }

    /**
     * The "autoRegister" extra makes LoginActivity open straight on the first registration step.
     */
    private static LoginActivity register() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("autoRegister", true);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void newUserRegistersAndLogsInWithThoseDetails() {
        LoginActivity login = register();
        View one = top(login);
        // the agreement is the back end's article of the agreement class
        tap(one, R.id.registerAgreement);
        Intent agreement = waitForStart(login);
        // The agreement URL is the server property followed by /mhss/article/101.
        assertEquals(System.getProperty("mhsc.server") + "/mhss/article/101", agreement.getStringExtra("url"));
        type(one, R.id.et_register_name, "zhaoliu");
        type(one, R.id.et_register_password, "Zl123456");
        tap(one, R.id.btn_register_register);
        // Each step replaces the top view, so the test waits until the next step's button exists
        // before reading fields from it.
        waitUntil(() -> top(login).findViewById(R.id.btn_registertwo_next) != null);
        View two = top(login);
        type(two, R.id.et_register_IDcard, "371602199205050018");
        type(two, R.id.et_register_name, "赵六");
        tap(two, R.id.btn_registertwo_next);
        waitUntil(() -> top(login).findViewById(R.id.btn_registerthree_next) != null);
        // a mistyped number: the back end refuses to send to it, and the screen says why
        type(top(login), R.id.et_register_phone, "23900000004");
        tap(top(login), R.id.btn_register_sendcode);
        waitForToast("请输入正确的手机号码");
        type(top(login), R.id.et_register_phone, "13900000004");
        // The code the back end sent to 13900000004 is entered, so step three can go on.
        sendAndEnterCode(top(login), R.id.btn_register_sendcode, "13900000004", R.id.et_register_code);
        tap(top(login), R.id.btn_registerthree_next);
        waitUntil(() -> top(login).findViewById(R.id.btn_register_experience) != null);
        tap(top(login), R.id.btn_register_experience);
        // The last step's button starts MainActivity, and the back end's user now carries step
        // two's id card.
        assertEquals(MainActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        assertEquals("371602199205050018", user("zhaoliu").get("idcard"));
        assertTrue(store.isLogin());

        assertTrue(logIn("zhaoliu", "Zl123456"));
    }

    @Test
    public void retrievedPasswordWorksAtTheNextLogin() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("autoRegister", true));
        LoginActivity login = (LoginActivity) device.current();
        View one = top(login);
        type(one, R.id.et_register_name, "zhang3");
        type(one, R.id.et_register_password, "Zs654321");
        tap(one, R.id.btn_register_register);
        waitUntil(() -> top(login).findViewById(R.id.btn_registertwo_next) != null);
        View two = top(login);
        // an id card that already has an account: the app offers to retrieve its password
        type(two, R.id.et_register_IDcard, "371602198001010013");
        type(two, R.id.et_register_name, "张三");
        tap(two, R.id.btn_registertwo_next);
        // The wait lets the dialog offering retrieval appear before its button is tapped by text.
        device.settle(3000);
        device.tap("找回密码");

        waitUntil(() -> top(login).findViewById(R.id.btn_retrieveone_next) != null);
        type(top(login), R.id.et_retrieve_inputname, "zhangsan");
        tap(top(login), R.id.btn_retrieveone_next);
        waitUntil(() -> top(login).findViewById(R.id.btn_retrievetwo_next) != null);
        // The code goes to 13800000001, the phone on file for zhangsan, not to a number the user
        // types.
        sendAndEnterCode(top(login), R.id.btn_retrieve_sendnote, "13800000001", R.id.et_retrieve_inputnote);
        tap(top(login), R.id.btn_retrievetwo_next);
        waitUntil(() -> top(login).findViewById(R.id.btn_retrievethree_over) != null);
        type(top(login), R.id.et_retrieve_newpassword, "New12345");
        tap(top(login), R.id.btn_retrievethree_over);
        device.settle(3000);
        assertEquals("MainActivity", device.activity());

        assertTrue(logIn("zhangsan", "New12345"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void findBackWithTheIdCardPhotosSetsANewPhoneAndPassword() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        device.tap("txt_findbackpassword");
        assertEquals("GetBackBinZhouActivity", device.activity());
        // This id card has no account because of the reset, so the back end answers that it is not
        // registered.
        device.type("et_idCard", "371602199205050018");
        device.tap("btn_next");
        assertTrue(device.screenText(), device.shows("该证件号码尚未注册"));
        device.tap("确定");
        device.type("et_idCard", "371602198001010013");
        device.type("et_name", "张三");
        device.tap("btn_next");
        // the find-back process now belongs to that id card's account
        Map<String, Object> process = (Map<String, Object>) ((Map<String, Object>) Backend.start().get("processes")).values().iterator().next();
        assertEquals(user("zhangsan").get("userid"), ((Map<String, Object>) process.get("vars")).get("userid"));

        // the camera shows the card, but the OCR reads nothing until the test's own call gives it the card
        ScreenSteps.usePhoto();
        device.tap("拍摄人像面");
        device.settle(3000);
        // Before OcrEngine has a card, the front picture stays hidden.
        assertFalse(device.current().findViewById(R.id.img_front).isShown());
        try {
            OcrEngine.setCard(new IDCard("张三", "371602198001010013", "滨州市公安局", "2015.06.01-2035.06.01"));
            device.settle(3000);
            assertTrue(device.current().findViewById(R.id.img_front).isShown());
            // With only the front read, finishing stays disabled until the emblem side is
            // photographed too.
            assertFalse(device.current().findViewById(R.id.btn_finish).isEnabled());
            device.tap("拍摄国徽面");
            device.settle(3000);
        } finally {
            // Clearing the card in finally keeps later tests' OCR reading nothing, even if an
            // assertion above fails.
            OcrEngine.setCard(null);
        }
        device.tap("btn_finish");

        // the new phone: a wrong code is refused, the one sent to it goes through
        device.type("et_phone_new", "13900000009");
        device.tap("btn_send");
        // Always a wrong code: if 000000 was sent, 111111 is typed, and otherwise 000000.
        device.type("et_sms_code", Backend.smsCode("13900000009").equals("000000") ? "111111" : "000000");
        device.tap("btn_finish");
        assertTrue(device.screenText(), device.shows("验证码错误或已失效"));
        device.tap("确定");
        device.type("et_sms_code", Backend.smsCode("13900000009"));
        device.tap("btn_finish");
        assertTrue(device.screenText(), device.shows("您的手机号码已更换为139****0009"));
        device.tap("完成");

        device.type("et_passwd", "New12345");
        device.tap("btn_next");
        // The back end now stores the new phone for the account.
        assertEquals("13900000009", user("zhangsan").get("cellphone"));
        assertEquals("LoginActivity", device.activity());
        device.logIn("zhangsan", "Zs123456");
        // The old password is refused after the change.
        assertEquals("对不起，账户或密码错误", device.toast());
        device.logIn("zhangsan", "New12345");
        assertEquals("MainActivity", device.activity());
    }
}
