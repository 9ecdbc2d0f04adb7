package cn.com.solvovex.mhsc.models.q;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MultiTypeDetailHandlerTest {

    @Test
    public void theHomeInsuranceRowOpensTheTreatmentsOfTheMedicalInsurance() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(Device.launcher()).passGuide();
        // as the home page's insurance row of the employee medical insurance (301) opens it
        new MultiTypeDetailHandler(device.current(), "301").showDetail("职工医疗保险");
        device.settle(5000);
        assertEquals("InsuranceDetailActivity", device.activity());
        assertTrue(device.screenText(), device.shows("职工医疗保险"));
        device.swipe();
        device.swipe();
        device.swipe();
        for (int i = 0; i < 3 && !device.shows("2024年"); i++) {
            device.tap("iv_left");
        }
        assertTrue(device.screenText(), device.shows("滨州市人民医院"));
        assertTrue(device.screenText(), device.shows("1260.00"));
    }

    @Test
    public void aKindTheUserIsNotInsuredInOpensNothing() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(Device.launcher()).passGuide();
        new MultiTypeDetailHandler(device.current(), "305").showDetail("居民医疗保险");
        device.settle(5000);
        assertEquals("MainActivity", device.activity());
    }
}
