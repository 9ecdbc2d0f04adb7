/*
 * Opens the doctor list for one hospital id and checks that typing in the search box narrows it to
 * matching doctors, each shown with a specialty, and that tapping a doctor opens the doctor detail
 * screen.
 */
package cn.com.solvovex.mhsc.nymph.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.nymph.doctor.views.activity.DoctorListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class DoctorListTest {

    @Test
    public void browseTheHospitalsDoctors() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), DoctorListActivity.class)
                .putExtra("hospitalId", "370401"));
        // One character is enough to filter, so a doctor whose name does not match must no longer
        // show.
        device.type("et_doctor_seach", "孙");
        assertTrue(device.shows("孙强"));
        assertTrue(device.shows("骨折、关节损伤"));
        assertTrue(!device.shows("刘明"));
        device.tap("孙强");
        assertEquals("DoctorInfoActivity", device.activity());
    }
}
