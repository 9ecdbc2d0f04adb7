package cn.com.solvovex.mhsc.nymph.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.nymph.hospital.HospitalListTest;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class BookingTest {

    /**
     * The hospital's booking process opens its confirm step. Its page (getConfirmAppointment.html,
     * the hospital's web page in the X5 view, whose script does not run here) is where the doctor
     * and time are chosen and confirmed, so the test stops at the step and leaves the booking.
     */
    @Test
    public void bookingOpensTheHospitalsConfirmStep() throws Exception {
        Device device = HospitalListTest.openHospital("枣庄市立医院");
        device.tap("预约");
        assertEquals("StartOrderActivity", device.activity());
        assertTrue(device.shows("确认预约"));
        android.app.Activity booking = device.current();
        device.tap("取消预约");
        assertTrue(booking.isFinishing());
    }
}
