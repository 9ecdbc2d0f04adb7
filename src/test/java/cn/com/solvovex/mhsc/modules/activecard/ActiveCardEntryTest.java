/*
 * Checks card activation started through ActiveCardEntry on a bare host activity, against a seeded
 * login and backend card record. The first test marks the card as awaiting activation, checks that
 * its number and phone show, requests and enters the SMS code, and expects the backend card state
 * to change. The second leaves the seeded state alone and expects a refusal toast with no activate
 * button.
 */
package cn.com.solvovex.mhsc.modules.activecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(AppTestRunner.class)
public class ActiveCardEntryTest {

    @Test
    public void activateMyCardWithTheCodeSentToMyPhone() throws Exception {
        SeededLogin.as("lisi", "Ls123456");
        // Without this "A" state the entry refuses, as the second test shows; a successful
        // activation turns it into "1".
        SeededLogin.card("37160219750315002X").put("kzt", "A");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ActiveCardEntry(host).start();
        Device device = new Device().start(SeededLogin.started(host));
        assertTrue(device.texts().contains("H37160002"));
        assertTrue(device.texts().contains("13800000002"));
        device.tap("获取验证码");
        device.type("txt_check_number", Backend.smsCode("13800000002"));
        device.tap("激活");
        assertEquals("您的社保卡已成功激活", ShadowToast.getTextOfLatestToast());
        assertEquals("1", SeededLogin.card("37160219750315002X").get("kzt"));
    }

    @Test
    public void aCardInUseOffersNoActivation() throws Exception {
        SeededLogin.as("lisi", "Ls123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ActiveCardEntry(host).start();
        Device device = new Device().start(SeededLogin.started(host));
        assertEquals("您的社保卡不是待激活状态", ShadowToast.getTextOfLatestToast());
        assertTrue(!device.texts().contains("激活"));
    }
}
