/*
 * Opens the customer service phone screen directly and checks that it shows the number and its
 * working hours.
 */
package cn.com.solvovex.mhsc.view.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class CustomerServicePhoneActivityTest {

    /** 12333服务电话 (3716F20002): the number and its service hours. */
    @Test
    public void showsTheServicePhone() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), CustomerServicePhoneActivity.class));
        // This needs one view whose whole text is 12333, while the hours only need to appear
        // somewhere in the joined texts.
        assertTrue(device.texts().toString(), device.texts().contains("12333"));
        assertTrue(device.texts().toString().contains("工作日8:30-17:30"));
    }
}
