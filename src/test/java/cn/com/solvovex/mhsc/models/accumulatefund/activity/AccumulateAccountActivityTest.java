/*
 * Opens the housing fund account screen directly, as its function would, for a seeded login. It
 * walks from the account summary to the income and expense records and then to the loan screen. A
 * second login with no fund account gets the not-found message instead.
 */
package cn.com.solvovex.mhsc.models.accumulatefund.activity;

import static org.junit.Assert.assertEquals;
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
public class AccumulateAccountActivityTest {

    private Device open() throws Exception {
        // as the function 公积金查询 (3716F01408) opens it
        return new Device().start(new Intent(RuntimeEnvironment.getApplication(), AccumulateAccountActivity.class).putExtra("title", "公积金查询"));
    }

    @Test
    public void checkMyHousingFundAccountItsRecordsAndTheLoan() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open();
        // 15200.00 at the start, five deposits of 1080.00, 2000.00 taken out for the loan
        assertTrue(device.screenText(), device.shows("18600.00"));
        assertTrue(device.screenText(), device.shows("滨州市某某机械有限公司"));
        device.tap("账户收支明细");
        assertEquals("AccumulateAccountDetailActivity", device.activity());
        // iv_left is tapped at most three times, stopping as soon as 2024年 shows. The loan
        // withdrawal is then checked on whichever period the loop stopped at.
        for (int i = 0; i < 3 && !device.shows("2024年"); i++) {
            device.tap("iv_left");
        }
        assertTrue(device.screenText(), device.shows("偿还贷款提取"));
        device.back();
        device.tap("公积金贷款");
        assertEquals("AccumulateLoanActivity", device.activity());
        assertTrue(device.screenText(), device.shows("275400.00"));
        assertTrue(device.screenText(), device.shows("41400.00"));
    }

    @Test
    public void someoneWithoutAFundAccountIsTold() throws Exception {
        SeededLogin.as("lisi", "Ls123456");
        // lisi has no fund account, so the screen shows the not-found message.
        assertTrue(open().shows("未查询到您的公积金账户"));
    }
}
