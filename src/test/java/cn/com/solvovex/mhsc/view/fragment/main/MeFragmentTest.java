/*
 * Tests the 我的 page of the launched app. The back end is reset and the app launched past its guide
 * onto that tab before each test. The tests log in from the page and open bills, base information
 * and progress. They also fill the cache dir and check that clearing it shows 0.0KB.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

/** 我的: log in from the page, my bills, base information, business progress, clearing the cache. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MeFragmentTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        device = new Device().start(Device.launcher()).passGuide();
        device.tap("我的");
    }

    @Test
    public void aGuestLogsInFromThePageAndOpensMyBills() throws Exception {
        // A guest tapping a personal entry is sent to LoginActivity first; the same tap after
        // logging in opens the bills.
        device.tap("我的账单");
        assertEquals("LoginActivity", device.activity());
        device.logIn("zhangsan", "Zs123456");
        assertTrue(device.screenText(), device.shows("张三"));

        device.tap("我的账单");

        assertEquals("ResidentPersonHisActivity", device.activity());
    }

    @Test
    public void baseInformationAndProgressOpenTheirFunctions() throws Exception {
        device.tap("点击登录");
        device.logIn("zhangsan", "Zs123456");

        device.tap("办事进度");
        assertEquals("BusinessProgressActivity", device.activity());
        device.back();
        device.tap("基本信息");
        assertEquals("KeepInformationActivity", device.activity());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // 300 KB of zeros in the cache dir make the shown size something other than 0.0KB.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html"))) {
            out.write(new byte[300 * 1024]);
        }
        // Leaving and launching again makes the page read the cache size after the file exists.
        device.back();
        device = new Device().start(Device.launcher());
        device.tap("我的");
        assertFalse(device.screenText(), device.shows("0.0KB"));

        device.tap("清除缓存");
        // Clearing waits for this confirmation.
        device.tap("确定");

        assertTrue(device.screenText(), device.shows("0.0KB"));
    }
}
