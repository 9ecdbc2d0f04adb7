/*
 * Opens the balance module's trade list, steps back to 2024 with the helper shared with the
 * transaction record test, and taps the 23.50 transaction. It then checks that the detail screen
 * lists the transaction's items with their amounts.
 */
package cn.com.solvovex.mhsc.models.trade_record.activity;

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
public class TradeListActivityTest {

    @Test
    public void aTransactionOpensItsItems() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // the balance module's trade list
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), TradeListActivity.class));
        // Taps img_left once for each year from now down to 2025, so the list shows 2024; in 2026
        // that is two taps.
        TransactionRecordListActivityTest.showYear2024(device);
        device.tap("23.50");
        assertTrue(device.current() instanceof TradeDetailActivity);
        assertTrue(device.screenText(), device.shows("阿莫西林胶囊"));
        // The item amount shows as 15.5, with no trailing zero, unlike the list's 23.50.
        assertTrue(device.screenText(), device.shows("15.5"));
        assertTrue(device.screenText(), device.shows("板蓝根颗粒"));
    }
}
