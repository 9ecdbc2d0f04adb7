package cn.com.solvovex.mhsc.nymph.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.nymph.registration.views.activity.ChoseDepartmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class RegistrationTest {

    @Test
    public void registerForTodayWithADoctorOfTheChosenDepartment() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseDepartmentActivity.class)
                .putExtra("hospitalId", "370401").putExtra("hospitalName", "枣庄市立医院");
        Device device = new Device().start(intent);
        assertTrue(device.shows("内科"));
        device.tap("心内科");
        assertEquals("ChoseDoctorActivity", device.activity());
        assertTrue(device.shows("刘明"));
    }
}
