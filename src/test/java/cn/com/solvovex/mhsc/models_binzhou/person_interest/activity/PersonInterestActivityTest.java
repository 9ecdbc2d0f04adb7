/*
 * Opens the personal-rights record screen for a seeded user. For zhangsan it checks the latest
 * year's record, scrolling to each part as needed. For wangwu, who has no payments, it checks the
 * message shown.
 */
package cn.com.solvovex.mhsc.models_binzhou.person_interest.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PersonInterestActivityTest {

    /**
     * Callers must seed the login first, because open() only starts the screen.
     */
    private Device open() throws Exception {
        // as the function list opens a function: its name as the title
        return new Device().start(new Intent(RuntimeEnvironment.getApplication(), PersonInterestActivity.class).putExtra("title", "个人权益"));
    }

    @Test
    public void workerSeesTheRecordOfTheLatestYear() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open();
        assertTrue(device.screenText(), device.shows("371602198001010013"));
        assertTrue(device.screenText(), device.shows("2024年01月至2024年12月"));
        assertTrue(device.screenText(), device.shows("缴费情况"));
        // pension: unit 16%, own 8% of 4500, 720.00 into the account; medical account: 180.00 in, 23.50 out, 356.20 left
        assertTrue(device.screenText(), scrollTo(device, "16%") && device.shows("8%"));
        assertTrue(device.screenText(), scrollTo(device, "个人账户情况"));
        // 23.50 is checked at the scroll position where 356.20 appeared.
        assertTrue(device.screenText(), scrollTo(device, "356.20") && device.shows("23.50"));
    }

    /** Scrolls down the record until the text shows. */
    private static boolean scrollTo(Device device, String text) throws Exception {
        // This makes at most eight scrolls and stops as soon as the text shows. The final shows()
        // is returned so that a text never reached fails the caller's assert.
        for (int i = 0; i < 8 && !device.shows(text); i++) {
            device.scroll(true);
        }
        return device.shows(text);
    }

    @Test
    public void noPaymentsNoRecord() throws Exception {
        SeededLogin.as("wangwu", "Ww123456");
        Device device = open();
        // Without payments the screen shows this message and no record.
        assertTrue(device.screenText(), device.shows("未查询到您的缴费记录，暂无个人权益记录"));
    }
}
