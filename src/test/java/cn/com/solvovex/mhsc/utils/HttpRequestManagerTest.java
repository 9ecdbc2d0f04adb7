/*
 * Tests how requests react to the session state the backend holds, by changing the backend's maps
 * directly. Clearing its short tokens forces a renewal, and replacing a user's long token acts as
 * a login on another phone. Raising the city's minimum version blocks the app at start. Every test
 * starts from a reset backend, and the login helper leaves the device where a tap sends the next
 * request.
 */
package cn.com.solvovex.mhsc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import backend.Backend;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

/** The session behind every request: a short token renewed by the long one, a login elsewhere, an outdated app. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HttpRequestManagerTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    /**
     * Starts from the launcher, skips the guide, logs in as zhangsan and scrolls, leaving the
     * device on the screen whose btn_gone tap the tests use.
     */
    private static Device loggedInAtMyCard() throws Exception {
        Device device = new Device().start(Device.launcher()).passGuide();
        device.tap("点击登录");
        device.logIn("zhangsan", "Zs123456");
        device.scroll(true);
        return device;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> state(String name) {
        return (Map<String, Object>) Backend.start().get(name);
    }

    @Test
    public void anExpiredShortTokenIsRenewedWithTheLongOne() throws Exception {
        Device device = loggedInAtMyCard();
        // With no short token known to the backend, the next request only succeeds if the app
        // renews it with its long token; the balance 356.20 showing proves the renewal happened.
        state("shortTokens").clear();

        device.tap("btn_gone");

        assertEquals("MainActivity", device.activity());
        assertTrue(device.screenText(), device.shows("356.20"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aLoginOnAnotherPhoneAsksToLogInAgain() throws Exception {
        Device device = loggedInAtMyCard();
        for (Map<String, Object> user : (List<Map<String, Object>>) Backend.start().get("users")) {
            if ("zhangsan".equals(user.get("username"))) {
                // The stored long token no longer matches the one this phone holds, so renewal
                // fails as it would after a login elsewhere.
                user.put("longtoken", "another-phone");
            }
        }
        state("shortTokens").clear();

        device.tap("btn_gone");
        assertTrue(device.screenText(), device.shows("已在其他设备登录"));
        device.tap("确认");

        assertEquals("LoginActivity", device.activity());
    }

    @Test
    public void anOutdatedAppMustUpdateBeforeGoingOn() throws Exception {
        // City 3716's settings get minimum and current version 2.0, which the start screen must
        // treat as newer than the running app.
        Map<String, Object> city = (Map<String, Object>) state("settings").get("3716");
        city.put("minversion", "2.0");
        city.put("version", "2.0");

        Device device = new Device().start(Device.launcher());

        assertTrue(device.screenText(), device.shows("当前版本已停止使用，请更新后使用"));
        assertTrue(device.screenText(), device.shows("V2.0"));

        // updating downloads the new package and hands it to the installer
        device.tap("tv_update");
        // Waits in up to 50 settle steps for an intent sent outside the app, since the package
        // download finishes after the tap returns.
        for (int i = 0; i < 50 && device.outside() == null; i++) {
            device.settle(100);
        }
        assertEquals("application/vnd.android.package-archive", device.outside().getType());
    }
}
