package cn.com.solvovex.mhsc.nymph.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.nymph.hospital.views.activity.HospitalListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class HospitalListTest {

    @Test
    public void chooseAHospitalAndOpenItsHome() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), HospitalListActivity.class));
        assertTrue(device.shows("枣庄市中医医院"));
        device.tap("枣庄市中医医院");
        assertEquals("HospitalMainActivity", device.activity());
        assertTrue(device.shows("枣庄市中医医院"));
    }
}
