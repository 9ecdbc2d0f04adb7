package cn.com.solvovex.mhsc.view.fragment.main.shengzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The provincial (shengZhi) tabs, each in a bare screen as the main tabs hold it. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ShengzhiTabsTest {

    private static Device host(Fragment tab) throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class));
        ((BaseActivity) device.current()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab).commitNow();
        device.settle(2000);
        return device;
    }

    @Test
    public void newsTabOpensAnArticle() throws Exception {
        Device device = host(new NewsHomeFragment());
        assertTrue(device.screenText(), device.shows("人社信息") && device.shows("政策法规"));
        device.tap("我市将养老机构内设医疗机构纳入医保定点管理");
        assertEquals("WebviewActivity", device.activity());
    }

    @Test
    public void serviceTabListsJobs() throws Exception {
        Device device = host(new ServiceFragment());
        assertTrue(device.screenText(), device.shows("社保") && device.shows("招聘"));
        device.swipe();
        assertTrue(device.screenText(), device.shows("营业人员、收银员") && device.shows("莒县金泉劳务有限公司"));
    }
}
