package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.login_reg.login.bean.SiteBean;
import cn.com.solvovex.mhsc.models.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static cn.com.solvovex.mhsc.AccountSteps.tap;
import static cn.com.solvovex.mhsc.AccountSteps.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The small screens around registration: the service sites for offline verification, and the
 * registration-success page that opens the online hall.
 */
@RunWith(AppTestRunner.class)
public class AccountScreensTest {

    /**
     * The sites of all regions show with their addresses and phones; a region picked in the region
     * row narrows them to its own. In binZhou the registration step hides its site row (no news
     * tab), so the screen is started with the intent the other cities' registration sends.
     */
    @Test
    public void serviceSitesForOfflineVerificationAreListed() throws Exception {
        ArrayList<SiteBean> regions = new ArrayList<>();
        regions.add(new SiteBean("滨城区", "371602"));
        regions.add(new SiteBean("博兴县", "371625"));
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), SiteListActivity.class).putParcelableArrayListExtra("ds", regions));
        assertTrue(device.screenText(), device.texts().containsAll(Arrays.asList("查询公共服务网点", "全部",
                "滨州市社会保险事业中心", "地址:滨州市滨城区黄河八路渤海十八路", "电话:0543-3160001")));
        device.tap("全部");
        device.turn("全部", "博兴县");
        device.tap("确定");
        assertTrue(device.screenText(), device.texts().containsAll(Arrays.asList("博兴县", "博兴县社会保险事业中心")));
        assertFalse(device.screenText(), device.shows("滨州市社会保险事业中心"));
    }

    @Test
    public void registrationSuccessOpensTheOnlineHall() {
        RegSuccessActivity success = Robolectric.buildActivity(RegSuccessActivity.class).setup().get();
        tap(success.getWindow().getDecorView(), R.id.tv_learn_more);
        Intent hall = waitForStart(success);
        assertEquals(WebActivity.class.getName(), hall.getComponent().getClassName());
        assertTrue(hall.getStringExtra("url").endsWith("/mhss/h5/fwzq"));
    }
}
