/*
 * Opens the insured-information screen with the type and title extras as the resident login, goes
 * to the payment records, and steps back year by year until the paid year shows with its year
 * span.
 */
package cn.com.solvovex.mhsc.models.personal_interests.adapter;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.models.personal_interests.activity.SelectInsuredInformationActivity3701;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MypastureAdapter3701Test {

    /** The resident pension's payments (type 1071) on the card list: each year with its total. */
    @Test
    public void residentPensionPaymentsShowAsCards() throws Exception {
        SeededLogin.as("lisi", "Ls123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), SelectInsuredInformationActivity3701.class)
                .putExtra("type", "701").putExtra("title", "居民养老保险"));
        device.tap("缴费记录");
        // back to the year paid
        for (int i = 0; i < 10 && !device.shows("2024年"); i++) {
            // img_left is the view id of the previous-year arrow. The loop is capped at 10 taps,
            // so a year that never appears fails at the assertion instead of looping.
            device.tap("img_left");
        }

        // The card shows the span of years paid, here the single year 2024 as both ends.
        assertTrue(device.screenText(), device.shows("2024-2024"));
    }
}
