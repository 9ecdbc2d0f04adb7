/*
 * Tests the screen shown after a code is scanned. The screen is started with the scanned text in
 * its "result" extra. The user confirms, and the test checks the toast and the terminal login the
 * back end recorded for the seeded person.
 */
package cn.com.solvovex.mhsc.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class ScanResultActivityTest {

    /** A scanned terminal code, confirmed: the terminal is logged in as the signed-in person. */
    @Test
    @SuppressWarnings("unchecked")
    public void confirmsTheLoginOfAScannedTerminal() throws Exception {
        // The returned map is the back end's state; it is kept so the recorded terminal login can
        // be read from it after the tap.
        Map<String, Object> state = SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class).putExtra("result", "ZZJ-0716"));
        assertTrue(device.shows("自助服务终端"));
        device.tap("确认登录");
        assertEquals("登录终端成功", ShadowToast.getTextOfLatestToast());
        // The first entry of the back end's terminalLogins list is the one this confirmation
        // produced.
        Map<String, Object> login = ((List<Map<String, Object>>) state.get("terminalLogins")).get(0);
        assertEquals("ZZJ-0716", login.get("qrCode"));
        // The login is stored against the id card number the other tests use for zhangsan, not the
        // account name.
        assertEquals("371602198001010013", login.get("sfzhm"));
    }
}
