/*
 * Opens the new message list through one helper that sets the msgType and title extras, once per
 * channel. The public channel needs no login, lists public messages only, and opens a web message
 * in MessageWebDetailActivity. The personal channel needs a login and lists only that user's
 * messages.
 */
package cn.com.solvovex.mhsc.models.new_edition_message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.models.message.activity.MessageWebDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class NewEditionMessageListActivityTest {

    /**
     * The msgType value picks the channel, and title is the heading the screen is opened with.
     */
    private static Intent channel(String type, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), NewEditionMessageListActivity.class)
                .putExtra("msgType", type).putExtra("title", title);
    }

    /** Home messages → 公共消息: the public messages; a web one opens in the message page. */
    @Test
    public void publicChannelListsPublicMessages() throws Exception {
        // No login here: the public channel must load without a session.
        Device device = new Device().start(channel("public", "公共消息"));
        assertTrue(device.texts().contains("端午节期间社保业务办理时间调整"));
        // A personal message must not leak into the public channel.
        assertFalse(device.texts().contains("社保卡账户划入"));

        device.tap("关于开展2024年度社会保险待遇资格认证的通知");
        // From this list a web message opens MessageWebDetailActivity, not the WebActivity used by
        // the toolbar list.
        assertEquals(MessageWebDetailActivity.class, device.current().getClass());
    }

    /** 个人消息 lists only the signed-in person's messages. */
    @Test
    public void personalChannelListsOnlyMyMessages() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(channel("person", "个人消息"));
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("4月份养老保险缴费到账", "社保卡账户划入")));
        // A message seeded for another account must not appear among this user's messages.
        assertFalse(device.texts().contains("2024年度居民养老保险缴费到账"));
    }
}
