/*
 * Goes through the app from its launcher: past the guide, through login, to the home screen. From
 * there it opens the worker medical insurance row, checks that the detail activity shows that
 * insurance, swipes to its treatment records, and steps back to 2024 to find a hospital stay and
 * its amount.
 */
package cn.com.solvovex.mhsc.models.q;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MultiTypeDetailHandlerTest {

    @Test
    public void theHomeInsuranceRowOpensTheTreatmentsOfTheMedicalInsurance() throws Exception {
        Device device = new Device().start(Device.launcher()).passGuide();
        device.tap("点击登录");
        device.logIn("zhangsan", "Zs123456");
        device.tap("btn_gone");
        device.tap("职工基本医疗保险");
        assertEquals("InsuranceDetailActivity", device.activity());
        assertTrue(device.screenText(), device.shows("职工基本医疗保险"));
        // Three swipes reach the page of treatment records, whose year arrows the loop below uses.
        device.swipe();
        device.swipe();
        device.swipe();
        // Capped at 3 taps, so a year that never appears fails at the assertions below.
        for (int i = 0; i < 3 && !device.shows("2024年"); i++) {
            device.tap("iv_left");
        }
        assertTrue(device.screenText(), device.shows("滨州市人民医院"));
        assertTrue(device.screenText(), device.shows("1260.00"));
    }
}
