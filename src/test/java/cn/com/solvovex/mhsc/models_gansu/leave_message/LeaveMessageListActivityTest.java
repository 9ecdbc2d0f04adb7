/*
 * As the seeded person, leaves a new message on Gansu's message list and reads the office's reply
 * to a seeded one. The tall screen qualifier keeps the form and list items visible. It checks that
 * the list shows a new title once it is submitted, and that tapping an earlier message opens its
 * detail with the reply.
 */
package cn.com.solvovex.mhsc.models_gansu.leave_message;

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

/** Gansu: leave a message, then read the office's reply to an earlier one. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LeaveMessageListActivityTest {

    @Test
    public void leaveAMessageAndReadTheReplies() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), LeaveMessageListActivity.class));
        assertTrue(device.shows("养老金发放时间"));
        // The toolbar icon opens the new-message form, whose title, content and phone are then
        // typed.
        device.tap("iv_toolbar_news");
        device.type("et_title", "门诊报销咨询");
        device.type("et_content", "门诊费用怎么报销？");
        device.type("et_phone", "13800000001");
        device.tap("提交");
        // Submitting returns to the list, which must now show the new title.
        assertEquals("LeaveMessageListActivity", device.activity());
        assertTrue(device.shows("门诊报销咨询"));
        // A seeded message that already has a reply opens on the detail screen, which shows that
        // reply.
        device.tap("社保卡补办咨询");
        assertEquals("MessageDetailActivity", device.activity());
        assertTrue(device.shows("可到就近社保卡服务网点办理补卡"));
    }
}
