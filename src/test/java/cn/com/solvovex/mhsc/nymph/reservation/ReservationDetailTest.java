/*
 * Opens a hospital, follows its successful-booking event to the reservation detail screen, and
 * checks the patient name and both action links. It then cancels through the link and the dialog,
 * and reads the cancellation back from the fake backend's hospital state.
 */
package cn.com.solvovex.mhsc.nymph.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Backend;
import backend.HospitalEndpoints;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.nymph.hospital.HospitalListTest;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ReservationDetailTest {

    @Test
    @SuppressWarnings("unchecked")
    public void seeMyBookingAndWhatICanDoWithIt() throws Exception {
        Device device = HospitalListTest.openHospital("枣庄市立医院");
        HospitalListTest.tapEvent(device, "预约成功");
        assertEquals("ReservationDetailActivity", device.activity());
        assertTrue(device.shows("刘明"));
        assertTrue(device.shows("[取消预约]"));
        assertTrue(device.shows("[挂号就诊]"));
        // With no loading text left, the detail request has finished, so the links below act on
        // loaded data.
        assertFalse(device.shows("加载中"));
        // the cancel link, then the dialog's confirmation: the booking is cancelled and the screen closes
        android.app.Activity screen = device.current();
        device.tap("[取消预约]");
        device.tap("取消预约");
        // The backend keeps reservations as a list of maps; the first one must now carry status
        // cancelled, showing the dialog's confirm reached the backend before the screen closed.
        assertEquals("cancelled", ((java.util.List<java.util.Map<String, Object>>) HospitalEndpoints.hospital(Backend.start()).get("reservations")).get(0).get("status"));
        assertTrue(screen.isFinishing());
    }
}
