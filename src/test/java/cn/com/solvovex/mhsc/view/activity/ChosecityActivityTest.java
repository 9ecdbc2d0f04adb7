/*
 * Verifies that picking a city fetches the customer state again. wangwu logs in while his insured
 * name differs, and the backend record is then corrected. After the city screen is opened and 滨州
 * tapped, the main screen must no longer show the mismatch notice. Each run starts from a reset
 * backend.
 */
package cn.com.solvovex.mhsc.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import backend.Backend;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

/** Choose the city: its customer state and function list are fetched again, then the screen closes. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ChosecityActivityTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void choosingTheCityAsksTheCustomerStateAgain() throws Exception {
        Device device = new Device().start(Device.launcher()).passGuide();
        device.tap("点击登录");
        device.logIn("wangwu", "Ww123456");
        assertTrue(device.screenText(), device.shows("姓名与参保登记的姓名不一致"));
        // Renames the insured person in the backend so the names match; the app only sees this if
        // it asks the backend again after the city is chosen.
        for (Map<String, Object> person : (List<Map<String, Object>>) Backend.start().get("persons")) {
            if ("王小五".equals(person.get("xm"))) {
                person.put("xm", "王五");
            }
        }

        // The city screen is started by class name from the current activity, then given time to
        // load its list before 滨州 is tapped.
        device.current().startActivity(new Intent().setClassName(device.current(), "cn.com.solvovex.mhsc.view.activity.ChosecityActivity"));
        device.settle(3000);
        device.tap("滨州");

        assertEquals("MainActivity", device.activity());
        assertFalse(device.screenText(), device.shows("姓名与参保登记的姓名不一致"));
    }
}
