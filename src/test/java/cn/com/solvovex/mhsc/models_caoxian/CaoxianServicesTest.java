/*
 * Opens Caoxian's screens as the seeded person and checks what each one shows or reports. Menu
 * entries the build cannot serve must raise a fixed toast. The card-progress screen must reach its
 * last stage arrow, and the archive search must return a major for a given year and school.
 */
package cn.com.solvovex.mhsc.models_caoxian;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_caoxian.base_info.activity.CaoXianBaseInfoActivity;
import cn.com.solvovex.mhsc.models_caoxian.make_card_progress.activity.MakeCardProgressActivity;
import cn.com.solvovex.mhsc.models_caoxian.query_document.activity.QueryDocumentActivity;
import cn.com.solvovex.mhsc.models_caoxian.si_card.activity.CaoXianSiCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Caoxian's services for the logged-in person (张三 of the seed). */
@RunWith(AppTestRunner.class)
public class CaoxianServicesTest {

    /**
     * Runs before every test, so each screen opens with 张三's session already stored.
     */
    @Before
    public void logIn() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
    }

    /**
     * Builds an explicit intent for a screen against the Robolectric application context.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void openBaseInfoAndCardMenus() throws Exception {
        Device device = new Device().start(intent(CaoXianBaseInfoActivity.class));
        ScreenSteps.assertShows(device, "基本信息和维护");
        // the menus open functions this build does not hold: the app says so
        device.tap("参保信息");
        assertEquals("该版本暂不支持此功能，请尝试更新版本", ShadowToast.getTextOfLatestToast());
        // A fresh Device starts the card screen on its own, not by navigating from the first
        // screen.
        device = new Device().start(intent(CaoXianSiCardActivity.class));
        ScreenSteps.assertShows(device, "制卡进度查询");
        // Clears the toast recorded by the first tap, so the next assertion can only pass if the
        // second tap raised its own toast.
        ShadowToast.reset();
        device.tap("制卡进度查询");
        assertEquals("该版本暂不支持此功能，请尝试更新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trackCardProduction() throws Exception {
        Device device = new Device().start(intent(MakeCardProgressActivity.class));
        // The fifth arrow being visible is the sign that the progress view reached its last stage
        // for the seeded card.
        assertEquals(View.VISIBLE, device.current().findViewById(R.id.img_arrow_5).getVisibility());
    }

    @Test
    public void queryPersonnelArchive() throws Exception {
        Device device = new Device().start(intent(QueryDocumentActivity.class));
        // Year and school are both typed before the search, and the result must list the seeded
        // major.
        device.type("et_time", "2002");
        device.type("et_school", "山东大学");
        device.tap("btn_search");
        ScreenSteps.assertShows(device, "机械工程");
    }
}
