/*
 * Tests each way in from the login screen against the fake backend: password, SMS code, face
 * check, and WeChat and QQ accounts bound by phone or ID card. It also covers account
 * cancellation. Before each test the backend is reset and the stored login is cleared, so every
 * test starts logged out. Most tests build LoginActivity with Robolectric and use the AccountSteps
 * helpers on its top view. Tests that change SDK results or static fields put them back in
 * finally, so later tests see the defaults again.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.view.fragment.login.LoginFragment;
import cn.com.solvovex.mhsc.view.fragment.login.LoginFragmentNote;

import cn.sharesdk.framework.Platform;

import com.alipay.mobile.android.verify.sdk.ServiceFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static cn.com.solvovex.mhsc.AccountSteps.sendAndEnterCode;
import static cn.com.solvovex.mhsc.AccountSteps.tap;
import static cn.com.solvovex.mhsc.AccountSteps.top;
import static cn.com.solvovex.mhsc.AccountSteps.type;
import static cn.com.solvovex.mhsc.AccountSteps.waitForStart;
import static cn.com.solvovex.mhsc.AccountSteps.waitForToast;
import static cn.com.solvovex.mhsc.AccountSteps.waitUntil;
import static cn.com.solvovex.mhsc.AccountSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Logging in from the login screen: by password, by SMS code, by face, and cancelling the account.
 */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {
    /**
     * Reads the login the app saves; it is recreated for each test and checked after each flow.
     */
    private UserLoginStore store;

    @Before
    public void loggedOut() {
        Backend.reset();
        store = new UserLoginStore(RuntimeEnvironment.getApplication());
        store.clear2();
    }

    /**
     * Builds the login screen through its full lifecycle to resumed, without the Device helper.
     */
    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void passwordLogsInAndOpensMain() {
        LoginActivity login = open();
        View page = top(login);
        type(page, R.id.et_account, "zhangsan");
        type(page, R.id.et_password, "Zs123456");
        tap(page, R.id.btn_login);
        // A successful login is seen as the started MainActivity intent, and the stored identity
        // card and name come from the backend's record for zhangsan.
        assertEquals(MainActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        assertEquals("371602198001010013", store.getIdcard());
        assertEquals("张三", store.getName());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity login = open();
        View page = top(login);
        type(page, R.id.et_account, "zhangsan");
        type(page, R.id.et_password, "wrong123");
        tap(page, R.id.btn_login);
        waitForToast("对不起，账户或密码错误");
        assertFalse(store.isLogin());
    }

    @Test
    public void aTurnedLoginScreenHoldsOneLoginForm() {
        // Recreating the activity, as a turned phone does, must not add a second LoginFragment
        // beside the restored one, so exactly one is counted.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().recreate().get();
        int forms = 0;
        for (Fragment shown : login.getSupportFragmentManager().getFragments()) {
            forms += shown instanceof LoginFragment ? 1 : 0;
        }
        assertEquals(1, forms);
    }

    @Test
    public void smsCodeLogsIn() {
        LoginActivity login = open();
        // The SMS link replaces the form, so the top view is read again before typing.
        tap(top(login), R.id.txt_sms_login);
        View page = top(login);
        type(page, R.id.et_phone, "13800000002");
        sendAndEnterCode(page, R.id.btn_send, "13800000002", R.id.et_sms_code);
        tap(page, R.id.btn_next);
        assertEquals(MainActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        assertEquals("李四", store.getName());
    }

    @Test
    public void wrongSmsCodeIsRefusedWithTheServersMessage() {
        LoginActivity login = open();
        tap(top(login), R.id.txt_sms_login);
        View page = top(login);
        type(page, R.id.et_phone, "13800000002");
        sendAndEnterCode(page, R.id.btn_send, "13800000002", R.id.et_sms_code);
        // Picks a code that differs from the one the backend sent: if that code is 000000, 111111
        // is used, otherwise 000000.
        String wrong = Backend.smsCode("13800000002").equals("000000") ? "111111" : "000000";
        type(page, R.id.et_sms_code, wrong);
        tap(page, R.id.btn_next);
        waitForToast("验证码错误或已失效");
        assertFalse(store.isLogin());
    }

    @Test
    public void smsLoginOfAKnownAccountSendsTheCodeToItsPhone() {
        LoginActivity login = open();
        // A known phone number set in the static field lets the note login send its code without
        // typing.
        BaseApplication.cellphone = "13800000002";
        try {
            login.onNoteLoginClicked();
            waitForToast("发送成功");
            assertNotNull(Backend.smsCode("13800000002"));
        } finally {
            // The static phone and the countdown thread's flag are put back so later tests do not
            // inherit them.
            BaseApplication.cellphone = null;
            if (LoginFragmentNote.countdownThread != null) {
                LoginFragmentNote.countdownThread.running = true;
            }
        }
    }

    @Test
    public void faceCheckedByTheIdentityServiceLogsIn() {
        // 9000 is the result the identity service SDK returns for this test; 4000 is set back in
        // finally.
        ServiceFactory.setResultStatus("9000");
        // The backend accepts identity checks for this card number, so the face login can reach
        // the account zhangsan.
        Backend.passChecks("371602198001010013");
        try {
            LoginActivity login = open();
            tap(top(login), R.id.txt_face_login);
            View page = top(login);
            type(page, R.id.et_name, "张三");
            type(page, R.id.et_idCard, "371602198001010013");
            tap(page, R.id.btn_next);
            assertEquals(MainActivity.class.getName(), waitForStart(login).getComponent().getClassName());
            assertEquals("zhangsan", store.getUsername());
        } finally {
            ServiceFactory.setResultStatus("4000");
            Backend.reset();
        }
    }

    @Test
    public void weChatAccountBoundByPhoneLogsInFromThenOn() throws Exception {
        // The WeChat SDK returns this open id and union id; they are cleared in finally.
        Platform.signIn("Wechat", "wx-openid-1", "wx-union-1");
        try {
            Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
            LoginActivity login = (LoginActivity) device.current();
            device.tap("iv_wechat");
            device.tap("手机号绑定");
            View page = top(login);
            type(page, R.id.et_phone, "13800000001");
            sendAndEnterCode(page, R.id.btn_send, "13800000001", R.id.et_sms_code);
            tap(page, R.id.btn_next);
            device.settle(3000);
            assertEquals("MainActivity", device.activity());
            // Binding stores the union id on zhangsan's backend record, which the second login
            // below relies on.
            assertEquals("wx-union-1", user("zhangsan").get("wxid"));

            // Logging out and opening a fresh screen shows that the saved binding alone now logs
            // the same person in.
            store.clear2();
            LoginActivity again = open();
            tap(top(again), R.id.iv_wechat);
            assertEquals(MainActivity.class.getName(), waitForStart(again).getComponent().getClassName());
            assertEquals("张三", store.getName());
        } finally {
            Platform.signIn("Wechat", null, null);
        }
    }

    @Test
    public void qqAccountBoundByIdCardAndPasswordLogsIn() throws Exception {
        Platform.signIn("QQ", "qq-openid-2", null);
        try {
            Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
            LoginActivity login = (LoginActivity) device.current();
            device.tap("iv_qq");
            device.tap("身份证绑定");
            View idCard = top(login);
            type(idCard, R.id.et_login_IDcard, "37160219750315002X");
            type(idCard, R.id.et_login_truename, "李四");
            tap(idCard, R.id.btn_loginidcard_next);
            // The ID card step answers from the backend before the password form appears, so the
            // test waits for its login button.
            waitUntil(() -> top(login).findViewById(R.id.btn_logindifferent_login) != null);
            View password = top(login);
            type(password, R.id.et_password, "Ls123456");
            tap(password, R.id.btn_logindifferent_login);
            device.settle(3000);
            assertEquals("MainActivity", device.activity());
            // The QQ open id is now on lisi's record, and the stored card number matches the one
            // typed.
            assertEquals("qq-openid-2", user("lisi").get("qqid"));
            assertEquals("37160219750315002X", store.getIdcard());
        } finally {
            Platform.signIn("QQ", null, null);
        }
    }

    @Test
    public void unregisterCancelsTheLoggedInAccount() {
        LoginActivity login = open();
        View page = top(login);
        type(page, R.id.et_account, "lisi");
        type(page, R.id.et_password, "Ls123456");
        tap(page, R.id.btn_login);
        waitForStart(login);

        // Cancellation runs on its own screen after the login; the backend must delete lisi and
        // the app must drop the stored login.
        UnregisterActivity unregister = Robolectric.buildActivity(UnregisterActivity.class).setup().get();
        tap(unregister.getWindow().getDecorView(), R.id.btn_unregister);
        // Waits until the store reports logged out, since the cancel request completes after the
        // tap.
        waitUntil(() -> !store.isLogin());
        assertNull(user("lisi"));
    }
}
