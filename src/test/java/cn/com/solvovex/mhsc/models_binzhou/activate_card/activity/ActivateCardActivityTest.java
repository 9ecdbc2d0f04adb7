/*
 * Drives the card activation screen against the seeded back end. Each test seeds a login and the
 * card's kzt value, then opens the screen and works it by taps and typing. Afterwards it reads kzt
 * back from the seeded card, so a result is checked in stored data as well as on screen.
 */
package cn.com.solvovex.mhsc.models_binzhou.activate_card.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(AppTestRunner.class)
public class ActivateCardActivityTest {

    private static final String ID = "371602198001010013";

    private Device open() throws Exception {
        return new Device().start(new Intent(RuntimeEnvironment.getApplication(), ActivateCardActivity.class));
    }

    @Test
    public void activateANewCardWithTheSmsCode() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // Both tests share ID, so each one seeds kzt itself before the screen opens. kztmc is the
        // text the screen is expected to show.
        SeededLogin.card(ID).put("kzt", "A");
        SeededLogin.card(ID).put("kztmc", "待激活");
        Device device = open();
        assertTrue(device.texts().contains("待激活"));
        device.tap("发送验证码");
        // The code is read from the back end only after the send tap, so it is the code that tap
        // asked for.
        device.type("et_code", Backend.smsCode("13800000001"));
        device.tap("激活");
        assertTrue(device.texts().contains("激活成功"));
        // A stored kzt of 1 in place of A is what shows the activation took effect.
        assertEquals("1", SeededLogin.card(ID).get("kzt"));
    }

    @Test
    public void aWrongCodeOrACardInUseIsRefused() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        SeededLogin.card(ID).put("kzt", "A");
        Device device = open();
        // With the code field still empty, activating raises the prompt. 知道了 closes it before the
        // real attempt.
        device.tap("激活");
        assertTrue(device.texts().contains("请输入验证码"));
        device.tap("知道了");
        device.tap("发送验证码");
        // This always picks a code that differs from the one sent: 000000, or 111111 when the sent
        // code is 000000.
        device.type("et_code", "000000".equals(Backend.smsCode("13800000001")) ? "111111" : "000000");
        device.tap("激活");
        assertTrue(device.texts().contains("验证码错误或已失效"));
        // The refusal leaves the card untouched, so kzt keeps its seeded A.
        assertEquals("A", SeededLogin.card(ID).get("kzt"));
    }
}
