/*
 * Opens the toolbar message list for a logged-in user and expects both a personal and a public
 * message. A message with a link must open WebActivity, and one without a link must open
 * MessageUrlNullActivity showing its title.
 */
package cn.com.solvovex.mhsc.models.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.models.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class MessageActivityTest {

    /** Toolbar messages: the user's own and the public ones; a web message opens its page, a text one its text. */
    @Test
    public void listsMyAndPublicMessagesAndOpensThem() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        // Both kinds must be present at once, which shows the list merges personal and public
        // messages.
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("社保卡账户划入", "端午节期间社保业务办理时间调整")));

        device.tap("关于开展2024年度社会保险待遇资格认证的通知");
        // The exact class is compared, so a subclass of WebActivity would fail.
        assertEquals(WebActivity.class, device.current().getClass());
        // Going back returns to the list so the second message can be tapped.
        device.back();

        device.tap("社保卡账户划入");
        assertEquals(MessageUrlNullActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("社保卡账户划入"));
    }
}
