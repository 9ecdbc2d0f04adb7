/*
 * Covers two hospital screens. Tapping a function on a hospital home opens the department screen,
 * where tapping a parent department shows its children. Starting the booking screen while the
 * backend is marked down shows a connection-error toast and closes the screen.
 */
package cn.com.solvovex.mhsc.nymph.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.nymph.function.views.activity.StartOrderActivity;
import cn.com.solvovex.mhsc.nymph.hospital.HospitalListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class HospitalFunctionTest {

    @Test
    public void aHospitalFunctionOpensItsScreenAndTheDepartmentsShow() throws Exception {
        Device device = HospitalListTest.openHospital("枣庄市立医院");
        device.tap("科室信息");
        assertEquals("DepartmentActivity", device.activity());
        assertTrue(device.shows("外科"));
        device.tap("外科");
        assertTrue(device.shows("骨科"));
    }

    @Test
    public void aBookingThatCannotStartSaysSoAndCloses() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // Switched back in the finally block, so a failed assertion cannot leave later tests
        // talking to a down backend.
        Backend.down(true);
        try {
            Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), StartOrderActivity.class)
                    .putExtra("hospitalId", "370401").putExtra("hospitalName", "枣庄市立医院"));
            assertTrue(device.toast(), String.valueOf(device.toast()).startsWith("服务连接异常"));
            // No current activity means the screen finished itself after the toast.
            assertEquals(null, device.current());
        } finally {
            Backend.down(false);
        }
    }
}
