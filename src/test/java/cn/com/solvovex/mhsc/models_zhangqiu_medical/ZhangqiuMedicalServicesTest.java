/*
 * Drives four Zhangqiu medical-insurance screens through a Device helper. The helper starts an
 * activity from an Intent, then types into views and taps them by id or by visible text. Each test
 * checks the resulting screen text, the latest toast, or what the backend stored. Two tests log in
 * first through SeededLogin; the other two call Backend.reset instead before opening their screen.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.view.ArticleListActivity;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.view.ZqRegisterActivity;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.view.bus_search.BusSearchActivity;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.view.trade_record.ZqTradRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Zhangqiu medical insurance's services, each started from its entry screen. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ZhangqiuMedicalServicesTest {

    /**
     * Builds an explicit Intent for the given activity class against the Robolectric application
     * and starts it on a new Device. Tests that need extras build their own Intent inline instead.
     */
    private static Device open(Class<? extends Activity> screen) throws Exception {
        return new Device().start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @Test
    public void moreArticlesOfTheHomesChannel() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // as the home tab's more-articles icon opens it
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class).putExtra("channelid", "1006"));
        // The channelid extra selects which channel is listed. Passing the screen text as the
        // message makes a failure show what was listed. The second check requires a headline that
        // is not in this list to be absent.
        assertTrue(device.screenText(), device.shows("2024年居民医保缴费开始"));
        assertFalse(device.shows("区医保局召开稽核工作会议"));
    }

    @Test
    public void registerWithTheTextedCode() throws Exception {
        Backend.reset();
        Device device = open(ZqRegisterActivity.class);
        device.type("et_id_card", "370181199001010015");
        device.type("et_name", "钱七");
        device.type("et_pwd", "Qq123456");
        device.type("et_repwd", "Qq123456");
        device.type("et_phone", "13800000077");
        device.tap("获取验证码");
        // The code is read back from the backend for the same phone number typed above, after the
        // 获取验证码 tap has requested one.
        device.type("et_register_code", Backend.smsCode("13800000077"));
        // The checkbox must be ticked before 注册 is tapped.
        device.tap("cb_yszc");
        device.tap("注册");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Success is checked two ways: by the toast text, and by the identity number appearing in
        // the string form of the backend's users entry.
        assertTrue(String.valueOf(Backend.start().get("users")).contains("370181199001010015"));
    }

    @Test
    public void findABusLine() throws Exception {
        Backend.reset();
        Device device = open(BusSearchActivity.class);
        device.type("et_bus_query", "K101");
        // Typing the line number filters the results. Tapping the listed line by its full text
        // opens the detail screen, whose timetable must show the first departure.
        device.tap("K101 明水客运站—绣惠");
        assertEquals("BusDetailActivity", device.activity());
        assertTrue(device.shows("首班 6:30"));
    }

    @Test
    public void tradeRecordsShowTheirList() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(ZqTradRecordActivity.class);
        // the records of a year, back to 2024: the settlement's hospital and amounts
        for (int i = 0; i < 3 && !device.shows("2024年"); i++) {
            device.tap("img_left");
        }
        // All three texts must be on one screen: the hospital and both amounts.
        assertTrue(device.screenText(), device.shows("滨州市人民医院") && device.shows("1260.00 元") && device.shows("440.00 元"));
    }
}
