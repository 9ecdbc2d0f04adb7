package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.login_reg.login.bean.SiteBean;
import cn.com.solvovex.mhsc.models.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static cn.com.solvovex.mhsc.AccountSteps.tap;
import static cn.com.solvovex.mhsc.AccountSteps.waitForStart;
import static cn.com.solvovex.mhsc.AccountSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The small screens around registration: the service sites for offline verification, and the
 * registration-success page that opens the online hall.
 */
@RunWith(AppTestRunner.class)
public class AccountScreensTest {

    @Test
    public void serviceSitesForOfflineVerificationAreListed() {
        ArrayList<SiteBean> regions = new ArrayList<>();
        regions.add(new SiteBean("滨城区", "371602"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteListActivity.class).putParcelableArrayListExtra("ds", regions);
        SiteListActivity sites = Robolectric.buildActivity(SiteListActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) sites.findViewById(R.id.rv_site);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("all eight sites of the city", 8, list.getAdapter().getItemCount());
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
