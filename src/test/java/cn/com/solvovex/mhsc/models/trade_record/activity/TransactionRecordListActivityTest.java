package cn.com.solvovex.mhsc.models.trade_record.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import com.solvovex.framework.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TransactionRecordListActivityTest {

    /** Goes back year by year to 2024, the year of the seeded card transactions. */
    static void showYear2024(Device device) throws Exception {
        for (int year = DateUtil.getCurrentYear(); year > 2024; year--) {
            device.tap("img_left");
        }
    }

    @Test
    public void cardTransactionsOfAYear() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // F02003 社保交易记录, as the function list opens it (its name as the title)
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), TransactionRecordListActivity.class).putExtra("title", "社保交易记录"));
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
}
