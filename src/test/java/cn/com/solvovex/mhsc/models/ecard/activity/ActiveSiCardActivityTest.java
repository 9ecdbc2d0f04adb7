/*
 * Checks that the social card activation screen accepts only the bank card number on record. With
 * kzt put to A, a wrong number shows a mismatch dialog and leaves kzt as A. The right number makes
 * kzt read 1, and the test then expects no screen. Digits are typed through
 * BindPhoneActivityTest.press, which taps the screen's own keypad.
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

import java.util.Map;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ActiveSiCardActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void activatesTheCardByItsOwnBankNumberOnly() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Map<String, Object> card = (Map<String, Object>) SeededLogin.person("371602198001010013").get("card");
        // kzt is set before the screen starts, and this same map is read after each attempt.
        card.put("kzt", "A");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ActiveSiCardActivity.class));
        BindPhoneActivityTest.press(device, "6");
        device.tap("btn_finish");
        assertTrue(device.shows("银行卡号与您的社保卡不符"));
        assertEquals("A", card.get("kzt"));
        // 确定 dismisses the mismatch dialog so the keypad can be used again.
        device.tap("确定");
        BindPhoneActivityTest.press(device, "222020200112345678");
        device.tap("btn_finish");
        assertEquals("1", card.get("kzt"));
        // After success, the test expects device.activity to report (none).
        assertEquals("(none)", device.activity());
    }
}
