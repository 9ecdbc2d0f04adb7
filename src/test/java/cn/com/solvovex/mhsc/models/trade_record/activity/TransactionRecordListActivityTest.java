package cn.com.solvovex.mhsc.models.trade_record.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.api2.Navigator;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransactionRecordListActivityTest {

    /** Goes back year by year to 2024, the year of the seeded card transactions. */
    private static void showYear2024(Device device) throws Exception {
        for (int year = DateUtil.getCurrentYear(); year > 2024; year--) {
            device.tap("img_left");
        }
    }

    @Test
    public void cardTransactionsOfAYear() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        // the function 社保交易记录 (F02003), opened from the main screen
        Device device = new Device().start(Device.launcher()).passGuide();
        Navigator.with((BaseActivity) device.current()).open("F02003", true);
        device.settle(5000);
        assertTrue(device.current() instanceof TransactionRecordListActivity);
        assertTrue(device.screenText(), device.shows("社保卡交易记录"));
        assertTrue(device.screenText(), device.shows("￥356.2"));
        // the year cannot go past this one
        device.tap("img_right");
        assertTrue(device.screenText(), device.shows(DateUtil.getCurrentYear() + "年"));
        showYear2024(device);
        assertTrue(device.screenText(), device.shows("2024年"));
        assertTrue(device.screenText(), device.shows("23.50"));
        assertTrue(device.screenText(), device.shows("滨州市某某大药房"));
        // an income shows its reason, an expense none
        assertTrue(device.screenText(), device.shows("个人账户划入"));
        device.tap("img_left");
        assertTrue(device.screenText(), device.shows("暂无数据"));
        assertFalse(device.screenText(), device.shows("23.50"));
    }

    @Test
    public void aTransactionOpensItsItems() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        // the balance module's trade list
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), TradeListActivity.class));
        showYear2024(device);
        device.tap("23.50");
        assertTrue(device.current() instanceof TradeDetailActivity);
        assertTrue(device.screenText(), device.shows("阿莫西林胶囊"));
        assertTrue(device.screenText(), device.shows("15.5"));
        assertTrue(device.screenText(), device.shows("板蓝根颗粒"));
    }
}
