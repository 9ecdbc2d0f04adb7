package cn.com.solvovex.mhsc.nymph.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Map;

import backend.Backend;
import backend.HospitalEndpoints;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.nymph.hospital.views.activity.HospitalListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class HospitalListTest {

    /** Logs the seeded user in, opens the hospital list and taps the hospital: where each hospital job starts. */
    public static Device openHospital(String name) throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), HospitalListActivity.class));
        device.tap(name);
        assertEquals("HospitalMainActivity", device.activity());
        return device;
    }

    /** Scrolls the hospital home's events down to the one with this title and taps it. */
    public static void tapEvent(Device device, String title) throws Exception {
        for (int i = 0; i < 6 && !device.shows(title); i++) {
            device.scroll(true);
        }
        device.tap(title);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aHospitalsHomeShowsItsFunctionsAndMyEventsThere() throws Exception {
        Device device = openHospital("枣庄市立医院");
        assertTrue(device.shows("预约"));
        assertTrue(device.shows("就医卡充值"));
        assertTrue(device.shows("排队提醒"));
        assertTrue(device.shows("检验费 58.00元"));
        // an event opens its screen: the lab report
        tapEvent(device, "检验报告");
        assertEquals("AnalysisReportActivity", device.activity());
        assertTrue(device.shows("白细胞 (WBC)"));
        device.back();
        // leaving the home marks the user's events at this hospital viewed
        device.back();
        for (Object event : (java.util.List<Object>) HospitalEndpoints.hospital(Backend.start()).get("events")) {
            assertEquals("1", ((Map<?, ?>) event).get("viewed"));
        }

        device = openHospital("枣庄市中医医院");
        assertTrue(device.shows("科室信息"));
        assertFalse(device.shows("预约"));
        assertFalse(device.shows("排队提醒"));
    }
}
