package cn.com.solvovex.mhsc.nymph.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.Backend;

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

    @Test
    public void aBookingThatCannotStartSaysSoAndCloses() throws Exception {
        Device device = HospitalListTest.openHospital("枣庄市立医院");
        Backend.down(true);
        try {
            device.tap("预约");
            // the booking screen tells why and closes, back on the hospital's home to try again
            assertTrue(device.toast(), String.valueOf(device.toast()).startsWith("服务连接异常"));
            assertEquals("HospitalMainActivity", device.activity());
        } finally {
            Backend.down(false);
        }
    }
}
