package cn.com.solvovex.mhsc.models.message2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.models.new_edition_message.activity.NewEditionMessageListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MessageRequestsTest {

    @Test
    public void personalMessagesAreTheUsersOwn() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        // as the home message module opens a personal message row
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), NewEditionMessageListActivity.class)
                .putExtra("msgType", "person").putExtra("title", "个人消息"));
        assertTrue(device.screenText(), device.shows("4月份养老保险缴费到账"));
        assertTrue(device.screenText(), device.shows("社保卡账户划入"));

        P06Login.as("lisi", "Ls123456");
        device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), NewEditionMessageListActivity.class)
                .putExtra("msgType", "person").putExtra("title", "个人消息"));
        assertFalse(device.screenText(), device.shows("4月份养老保险缴费到账"));
        // the public notices, as the message centre opens them, are everyone's
        device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), NewEditionMessageListActivity.class)
                .putExtra("msgType", "public").putExtra("title", ""));
        assertTrue(device.screenText(), device.shows("端午节期间社保业务办理时间调整"));
    }
}
