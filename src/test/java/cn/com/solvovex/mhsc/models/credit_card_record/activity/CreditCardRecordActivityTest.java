/*
 * Drives two record screens on a tall 360×1600 dp configuration. The first is the consumption
 * record screen, paged back year by year. The second is the social card record screen, reached
 * through SocialCardRecordLauncher from a bare BaseActivity. Both tests log in through SeededLogin
 * first and check the text of the expected rows on screen.
 */
package cn.com.solvovex.mhsc.models.credit_card_record.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.models.new_social_card_record.activity.NewSocialCardRecordActivity;
import cn.com.solvovex.mhsc.models.socialcardrecord.SocialCardRecordLauncher;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CreditCardRecordActivityTest {

    @Test
    public void cardRecordsByYear() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), CreditCardRecordActivity.class)
                .putExtra("title", "消费记录").putExtra("type", "1"));
        // The test expects the year the screen opens on to show 暂无数据 before any paging.
        assertTrue(device.screenText(), device.shows("暂无数据"));
        // Taps iv_pre N − 2024 times when the current year is N, so the screen ends on 2024, the
        // year the later assertions look for.
        for (int year = DateUtil.getCurrentYear(); year > 2024; year--) {
            device.tap("iv_pre");
        }
        assertTrue(device.screenText(), device.shows("2024"));
        assertTrue(device.screenText(), device.shows("滨州市某某大药房"));
        assertTrue(device.screenText(), device.shows("180.00"));
    }

    @Test
    public void socialCardRecordsFromTheHomeCard() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // the home card module's launcher (weiHai), from the home screen
        Activity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The launcher is given the home activity and a title; the screen it starts is not opened
        // here.
        new SocialCardRecordLauncher(home).startWithTitle("刷卡记录");
        // Under Robolectric, startActivity only records the intent on the calling activity, so the
        // intent is taken from the home activity's shadow and started in Device.
        Device device = new Device().start(Shadows.shadowOf(home).getNextStartedActivity());
        // The launcher must resolve to this class, and the list it shows must hold both an expense
        // row and an income row.
        assertTrue(device.current() instanceof NewSocialCardRecordActivity);
        assertTrue(device.screenText(), device.shows("刷卡记录"));
        assertTrue(device.screenText(), device.shows("收支类型：支出"));
        assertTrue(device.screenText(), device.shows("支出地点：滨州市某某大药房"));
        assertTrue(device.screenText(), device.shows("23.50"));
        assertTrue(device.screenText(), device.shows("收支类型：收入"));
    }
}
