/*
 * Tests the housing fund screen's year navigation. It checks that a year's monthly deposits appear
 * after stepping back with the iv_left arrow, and that a month of the previous year appears only
 * after one more step. The second test clicks faster than the back end answers and checks that
 * late answers for earlier years do not replace the rows of the year finally shown.
 */
package cn.com.solvovex.mhsc.models.public_accumulation_fund.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import backend.Backend;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AccumulationFundActivityTest {

    @Test
    public void housingFundDepositsYearByYear() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), AccumulationFundActivity.class));
        // Up to 3 taps back, stopping once 2024 shows, so the test does not depend on the current
        // year.
        for (int i = 0; i < 3 && !device.shows("2024"); i++) {
            device.tap("iv_left");
        }
        // the monthly deposit split between the unit and the person, at 12% of the base
        assertTrue(device.screenText(), device.shows("2024年04月"));
        assertTrue(device.screenText(), device.shows("540.00"));
        assertTrue(device.screenText(), device.shows("12.00%"));
        // December 2023 belongs to the year before, so it appears only after one more step back.
        assertFalse(device.screenText(), device.shows("2023年12月"));
        device.tap("iv_left");
        assertTrue(device.screenText(), device.shows("2023年12月"));
    }

    /** Taps on the year arrow quicker than the answers: only the year shown gets its rows. */
    @Test
    public void quickTapsShowOnlyTheLastYearsDeposits() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), AccumulationFundActivity.class));
        // The arrow is clicked directly and only the main looper is idled, so each tap's request
        // goes out while the earlier ones are still unanswered.
        View left = device.current().findViewById(R.id.iv_left);
        // a slow server: it answers nothing until the taps are done
        synchronized (Backend.start()) {
            // One click per year from now down to 2024. In 2025, for example, that is two clicks
            // (2025 to 2024, then 2024 to 2023), so the screen ends on 2023.
            for (int year = Calendar.getInstance().get(Calendar.YEAR); year > 2023; year--) {
                left.performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Once the lock is released, the held answers all arrive within the settle time, in
        // whatever order they come.
        device.settle(3000);
        assertTrue(device.screenText(), device.shows("2023年12月"));
        // Rows from 2024 here would mean an earlier tap's late answer had been shown.
        assertFalse(device.screenText(), device.shows("2024年04月"));
    }
}
