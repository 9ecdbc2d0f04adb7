/*
 * Opens the card trade-record screen for a logged-in person and checks the default period's
 * balance. It then moves the period's start on the date picker, queries, and opens one trade's
 * items.
 */
package cn.com.solvovex.mhsc.models_zibo.traderecord.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import java.util.Calendar;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Zibo's home card module opens the card's trade records (ZiboCardLauncher); a trade opens its items. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class TradeRecordActivityTest {

    @Test
    public void theCardsTradesOfAPeriodAndTheItemsOfOne() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), TradeRecordActivity.class));
        assertTrue(device.screenText(), device.shows("356.20元"));

        // the start of the period on the date picker's wheels: 2024-01-01
        Calendar today = Calendar.getInstance();
        device.tap("tv_start_date");
        device.turn(String.valueOf(today.get(Calendar.YEAR)), "2024");
        device.turn(String.format("%02d", today.get(Calendar.MONTH) + 1), "01");
        device.turn(String.format("%02d", today.get(Calendar.DAY_OF_MONTH)), "01");
        device.tap("确定");
        device.tap("查询");
        // The query must show a trade from the widened period along with its amount.
        assertTrue(device.screenText(), device.shows("滨州市某某大药房"));
        assertTrue(device.screenText(), device.shows("180.00"));

        device.tap("iv_detail");
        // The item screen is recognised by its toolbar title rather than by its activity name.
        assertEquals("交易明细", ((TextView) device.current().findViewById(R.id.label_toolbar_center)).getText().toString());
        assertTrue(device.screenText(), device.shows("阿莫西林胶囊"));
        assertTrue(device.screenText(), device.shows("15.50"));
    }
}
