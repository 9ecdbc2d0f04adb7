/*
 * Walks the pension estimate from the launcher as a logged-in employee. The submit is refused
 * until choices are made; each option row is then filled by its layout id and each date picker
 * accepted with OK. Finally the result screen is checked for the amounts.
 */
package cn.com.solvovex.mhsc.feature.retirement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RetirementCalculateControllerTest {

    @Test
    public void anEmployeeCalculatesThePension() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(Device.launcher()).passGuide();
        // the function 养老金测算 (3716F01028) asks the person's category first: employees get the employee page
        device.tap("养老金测算");
        assertEquals("RetirementCalculateActivity", device.activity());
        // Submitting with nothing chosen must first bring up the prompt for the receive category.
        device.tap("btn_submit");
        assertTrue(device.screenText(), device.shows("请选择待遇领取类别"));
        device.tap("确定");
        device.tap("layout_receive_type");
        device.tap("按月领取");
        device.tap("layout_retirement_type");
        device.tap("企业职工退休");
        device.tap("layout_retirement_condition");
        device.tap("正常退休");
        device.tap("layout_retirement_date");
        // OK accepts whatever date the picker presets, so the result depends on those preset
        // dates.
        device.tap("OK");
        device.tap("layout_receive_start_date");
        device.tap("OK");
        device.tap("btn_submit");
        assertEquals("RetireCalcResultActivity", device.activity());
        // 2 months paid and the months from then to the retirement month at the last base
        assertTrue(device.screenText(), device.shows("7100.00"));
        assertTrue(device.screenText(), device.shows("0.6338"));
    }
}
