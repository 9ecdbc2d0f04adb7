package cn.com.solvovex.mhsc.login_reg.login.activity;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static cn.com.solvovex.mhsc.AccountSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * From the start of the app, a new user registers through the server's registration process
 * ("zc": id card and name, phone by SMS, account name and password), logs in with those details
 * and sees the logged-in home and My page.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class RegActivityTest {

    @Test
    public void newUserRegistersFromTheStartAndLogsIn() throws Exception {
        Backend.reset();
        Device device = new Device().start(Device.launcher()).passGuide();
        device.tap("点击登录");
        device.tap("注册账号");
        assertEquals("RegActivity", device.activity());

        device.type("et_idCard", "371602199205050018");
        device.type("et_name", "赵六");
        // the city row opens the city choice, and the pick shows in it
        device.tap("请选择参保城市");
        assertEquals("ChosecityLoginActivity", device.activity());
        device.tap("滨州");
        assertEquals("RegActivity", device.activity());
        assertTrue(device.texts().contains("滨州"));
        device.tap("cb_yszc");
        device.tap("btn_next");
        device.type("et_phone", "13900000004");
        device.tap("btn_send");
        device.settle(2000);
        device.type("et_sms_code", Backend.smsCode("13900000004"));
        device.tap("btn_next");
        device.type("et_name", "zhaoliu");
        device.type("et_password", "Zl123456");
        // without a Me tab the password is asked once: no empty second password field shows
        assertFalse(device.screenText(), device.shows("输入密码"));
        device.tap("cb_agreement");
        device.tap("btn_next");
        assertEquals("13900000004", user("zhaoliu").get("cellphone"));

        assertEquals("LoginActivity", device.activity());
        device.logIn("zhaoliu", "Zl123456");
        assertEquals("MainActivity", device.activity());
        assertTrue(device.screenText(), device.shows("赵六"));
        device.tap("我的");
        assertTrue(device.screenText(), device.shows("赵六"));
    }
}
