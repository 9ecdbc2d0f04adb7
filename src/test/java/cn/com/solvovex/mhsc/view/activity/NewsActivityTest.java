/*
 * Robolectric tests of the message list screen. Each test seeds a signed-in user through
 * SeededLogin, starts NewsActivity in a Device, and reads the texts the screen renders. The second
 * test counts one title to catch a list that is filled again, rather than replaced, each time the
 * screen loads.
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

import java.util.Collections;

@RunWith(AppTestRunner.class)
public class NewsActivityTest {

    /** The old message list reads errortext/data/errorcode of the reply and shows the titles. */
    @Test
    public void listsTheMessages() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class));
        assertTrue(device.texts().toString(), device.texts().contains("社保卡账户划入"));
    }

    /** Opening the screen (onCreate, then onResume) and coming back to it lists each message once. */
    @Test
    public void listsEachMessageOnce() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class));
        // Counting exactly one copy catches a load that appends to the list: one load at creation
        // plus one at resume would give two.
        assertEquals(device.texts().toString(), 1, Collections.frequency(device.texts(), "社保卡账户划入"));
        // A second NewsActivity goes on top, and going back resumes the first one, which makes it
        // load again; the count must still be one.
        device.current().startActivity(new Intent(device.current(), NewsActivity.class));
        device.settle(2000);
        device.back();
        assertEquals(device.texts().toString(), 1, Collections.frequency(device.texts(), "社保卡账户划入"));
    }
}
