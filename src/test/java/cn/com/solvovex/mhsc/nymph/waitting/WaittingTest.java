/*
 * Checks the queue-reminder screen. The test edits the first event in the backend's hospital state
 * so the queue stands at position 10, opens the reminder, and reads the department, the user's own
 * number and the count still waiting from three text views.
 */
package cn.com.solvovex.mhsc.nymph.waitting;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import java.util.Map;

import backend.Backend;
import backend.HospitalEndpoints;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.hospital.HospitalListTest;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class WaittingTest {

    @Test
    @SuppressWarnings("unchecked")
    public void followMyQueueNumber() throws Exception {
        Device device = HospitalListTest.openHospital("枣庄市立医院");
        // the hospital's queue has moved on to number 10; the user holds number 12
        Map<String, Object> para = (Map<String, Object>) ((Map<String, Object>) ((java.util.List<Object>) HospitalEndpoints.hospital(Backend.start())
                .get("events")).get(0)).get("para");
        // The value is stored as a string, as the backend keeps it; with the held number 12, the
        // wait shown must be 12 - 10 = 2.
        para.put("current_index", "10");
        device.tap("排队提醒");
        assertEquals("WaittingActivity", device.activity());
        assertEquals("心内科门诊", ((TextView) device.current().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("12", ((TextView) device.current().findViewById(R.id.tv_queue_number)).getText().toString());
        assertEquals("2", ((TextView) device.current().findViewById(R.id.tv_wait)).getText().toString());
    }
}
