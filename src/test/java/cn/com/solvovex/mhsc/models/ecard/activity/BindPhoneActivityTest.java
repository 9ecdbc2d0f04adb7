/*
 * Checks the phone binding screen. A number already held by another account is refused with a
 * dialog, and the user's cellphone stays as it was. A free number replaces it, and the test then
 * expects no screen. press types a string key by key and is shared with ActiveSiCardActivityTest.
 */
package cn.com.solvovex.mhsc.models.ecard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class BindPhoneActivityTest {

    /** Types on the screen's own keyboard, key by key. */
    static void press(Device device, String keys) throws Exception {
        // Each character becomes a view name, key_ plus that character; for example, "13" taps
        // key_1 and then key_3. An empty string taps nothing.
        for (char key : keys.toCharArray()) {
            device.tap("key_" + key);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bindsAFreeNumberAndRefusesAnotherUsers() throws Exception {
        Map<String, Object> state = SeededLogin.as("zhangsan", "Zs123456");
        // The first entry of users is the account whose cellphone the assertions read; it starts
        // as 13800000001.
        Map<String, Object> user = ((List<Map<String, Object>>) state.get("users")).get(0);
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class));
        press(device, "13800000002");
        device.tap("btn_finish");
        assertTrue(device.shows("该手机号码已绑定其他账号"));
        assertEquals("13800000001", user.get("cellphone"));
        device.tap("确定");
        // key_del drops the last digit of 13800000002, and pressing 9 then gives 13800000009,
        // which the test expects to be free.
        device.tap("key_del");
        press(device, "9");
        device.tap("btn_finish");
        assertEquals("13800000009", user.get("cellphone"));
        assertEquals("(none)", device.activity());
    }
}
