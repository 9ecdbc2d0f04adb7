/*
 * Covers app start from the launcher, beginning each test with a reset backend. The first start
 * shows the guide and then fills the home from the server. Later starts skip the guide. When the
 * backend is down, an error panel and a retry appear, and the retry goes on once the backend
 * answers.
 */
package cn.com.solvovex.mhsc.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import backend.Backend;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

/** Start the app: splash, first-run guide, customer state and function list, error panels. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class LauncherActivityTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    @Test
    public void firstStartShowsTheGuideThenTheHomeFilledFromTheServer() throws Exception {
        Device device = new Device().start(Device.launcher());
        assertEquals("LauncherActivity", device.activity());

        device.passGuide();

        assertEquals("MainActivity", device.activity());
        // The temperature range, a function name and a section title all come from the server's
        // answers, so their presence shows the home was filled.
        assertTrue(device.screenText(), device.shows("18~27℃"));
        assertTrue(device.screenText(), device.shows("社保卡查询"));
        assertTrue(device.screenText(), device.shows("便民服务"));
    }

    @Test
    public void laterStartsGoStraightToTheHome() throws Exception {
        // The first start passes the guide, so the app must remember that and send the second
        // start straight to the main screen.
        new Device().start(Device.launcher()).passGuide();

        Device device = new Device().start(Device.launcher());

        assertEquals("MainActivity", device.activity());
    }

    @Test
    public void anUnreachableServerShowsRetryThatGoesOnOnceItAnswers() throws Exception {
        // The backend is restored in finally, so a failed assertion cannot leave it down for later
        // tests; the retry below runs only after it is back up.
        Backend.down(true);
        Device device;
        try {
            device = new Device().start(Device.launcher());
            assertTrue(device.screenText(), device.shows("请检查网络"));
            device.tap("确定");
            assertTrue(device.screenText(), device.shows("重试"));
        } finally {
            Backend.down(false);
        }

        // Retry is tapped with the backend answering, so the start goes on through the guide to
        // the main screen.
        device.tap("btn_city_retry");
        device.passGuide();

        assertEquals("MainActivity", device.activity());
    }
}
