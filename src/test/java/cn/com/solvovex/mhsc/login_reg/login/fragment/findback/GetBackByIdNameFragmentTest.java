/*
 * Drives the app from launch, past the guide and the login screen, into the forgotten-password
 * flow and then to the city choice and back. It checks each hop by activity name and, at the end,
 * checks the visible texts.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.findback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The find-back identity step's city row opens the city choice, and the pick shows in the row. */
@RunWith(AppTestRunner.class)
public class GetBackByIdNameFragmentTest {

    @Test
    public void theCityRowOpensTheCityChoice() throws Exception {
        Device device = new Device().start(Device.launcher()).passGuide();
        device.tap("点击登录");
        device.tap("忘记密码");
        assertEquals("GetBackBinZhouActivity", device.activity());
        device.tap("请选择参保城市");
        assertEquals("ChosecityLoginActivity", device.activity());
        device.tap("滨州");
        assertEquals("GetBackBinZhouActivity", device.activity());
        // The screen text is passed as the failure message, so a miss shows what the row held
        // instead of the city.
        assertTrue(device.screenText(), device.texts().contains("滨州"));
    }
}
