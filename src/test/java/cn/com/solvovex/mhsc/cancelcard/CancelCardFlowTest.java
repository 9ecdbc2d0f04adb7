/*
 * Runs card cancellation for a seeded user. The flow starts on a bare Activity, and the screen it
 * launches is replayed in a Device. The form's refusals are checked before a valid submit, and
 * then the stored card is read from the back end.
 */
package cn.com.solvovex.mhsc.cancelcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CancelCardFlowTest {

    @Test
    public void cancelMyCardWithAReason() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // the function 3716F02006 starts the flow from the screen the user is on
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new CancelCardFlow(host).startWithTitle("社保卡注销");
        // started waits until the back end has answered and the host has launched its next screen.
        // It returns null if that does not happen within the five-second wait.
        Device device = new Device().start(SeededLogin.started(host));
        assertTrue(device.texts().contains("社保卡注销"));
        assertTrue(device.texts().contains("H37160001"));

        // no reason chosen: the submit is refused on the spot
        device.tap("提交注销");
        assertTrue(device.texts().contains("请选择注销原因"));
        device.tap("确定");

        device.tap("reason");
        device.tap("其他");
        device.tap("提交注销");
        assertTrue(device.texts().contains("请填写注销原因说明"));
        device.tap("确定");
        device.type("xxReason", "卡片长期不用");
        device.tap("提交注销");
        device.tap("确定");
        assertTrue(device.texts().contains("注销成功"));
        assertEquals("4", SeededLogin.card("371602198001010013").get("kzt"));
        assertEquals("卡片长期不用", SeededLogin.card("371602198001010013").get("zxyymx"));
    }
}
