/*
 * Logs in through the real launcher screens and opens the 就业业务 group under 社保. It then checks
 * which container each function tile opens, using the activity's simple name.
 */
package cn.com.solvovex.mhsc.base.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import backend.Backend;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

/** A function opens by the type the server gives it: a Pandora page, a Weex page, or its native screen. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class AbsFunctionTest {

    /**
     * The reset is done here because these tests log in through the screens; SeededLogin.as resets
     * the back end only for the tests that use it.
     */
    @Before
    public void setUp() {
        Backend.reset();
    }

    private static Device employmentSegment() throws Exception {
        Device device = new Device().start(Device.launcher()).passGuide();
        device.tap("点击登录");
        device.logIn("zhangsan", "Zs123456");
        device.tap("社保");
        device.tap("就业业务");
        return device;
    }

    @Test
    public void pandoraAndWeexFunctionsOpenTheirContainers() throws Exception {
        Device device = employmentSegment();

        device.tap("技能提升补贴申请");
        assertEquals("PandoraWebActivity", device.activity());
        // back returns to the function list, so the second tile is tapped from the same segment.
        device.back();
        device.tap("人事考试");
        assertEquals("WeexActivity", device.activity());
    }

    @Test
    public void aFunctionWithoutItsScreenShowsUnderConstruction() throws Exception {
        Device device = employmentSegment();

        device.tap("失业支付申请");

        assertEquals("BuildingActivity", device.activity());
        assertTrue(device.screenText(), device.shows("建设中"));
    }
}
