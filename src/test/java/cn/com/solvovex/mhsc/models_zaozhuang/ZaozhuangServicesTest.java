/*
 * Drives Zaozhuang's screens that need no login, each started straight from an intent. Most start
 * through open, which adds a fixed title extra. The web function test builds its own intent to
 * pass the function id, and the talent test resets the back end before it logs in with a separate
 * account.
 */
package cn.com.solvovex.mhsc.models_zaozhuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.activity.AnalogCalculateActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.disease_search.activity.DiseaseSearchActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.exam_query.activity.ExamQueryActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.info_input.activity.InfoInputLoginActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.webfunction.activity.WebFunctionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Map;

import backend.Backend;

/** Zaozhuang's services that need no log-in. */
@RunWith(AppTestRunner.class)
public class ZaozhuangServicesTest {

    private static Device open(Class<?> screen) throws Exception {
        return new Device().start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", "查询"));
    }

    @Test
    public void openWebFunctionById() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), WebFunctionActivity.class)
                .putExtra("fnid", "3716F02009").putExtra("title", "社保卡查询"));
        WebView page = (WebView) device.current().findViewById(R.id.wv_bank_dot);
        // The web view loads a page whose path ends in the function id passed as fnid.
        assertTrue(Shadows.shadowOf(page).getLastLoadedUrl().endsWith("/mhss/h5/3716F02009"));
    }

    @Test
    public void simulateEmployeeContributions() throws Exception {
        Device device = open(AnalogCalculateActivity.class);
        device.tap("rl_type");
        device.tap("企业职工社会保险");
        device.type("ev_base", "5000");
        device.tap("btn_calculate");
        // 5000 at 8% + 2% + 0.3% for the person and 16% + 7.5% + 0.7% for the unit
        ScreenSteps.assertShows(device, "1725.00元");
        // 515 is 10.3% of 5000, the person's share. 1725 adds the unit's 24.2%, which is 1210.
        ScreenSteps.assertShows(device, "515.00元");
    }

    @Test
    public void rejectBaseThatIsNoNumber() throws Exception {
        Device device = open(AnalogCalculateActivity.class);
        device.tap("rl_type");
        device.tap("企业职工社会保险");
        // A lone dot is no number, so the check refuses it with the range message and the screen
        // stays.
        device.type("ev_base", ".");
        device.tap("btn_calculate");
        assertEquals("缴费基数不符合当前缴费范围", device.toast());
        assertEquals("AnalogCalculateActivity", device.activity());
    }

    @Test
    public void searchChronicDiseases() throws Exception {
        Device device = open(DiseaseSearchActivity.class);
        ScreenSteps.assertShows(device, "高血压");
        // Typing alone filters the list, with no tap on search.
        device.type("et_search", "糖尿");
        ScreenSteps.assertShows(device, "糖尿病");
        assertTrue(!device.shows("高血压"));
    }

    @Test
    public void queryExamScores() throws Exception {
        Device device = open(ExamQueryActivity.class);
        device.tap("rl_name");
        // An exam is picked from the list first. Name, id number and admission number then have to
        // match the seeded score.
        device.tap("2024年上半年人力资源管理师考试");
        device.type("et_name", "张三");
        device.type("et_id_card", "371602198001010013");
        device.type("et_zkzh", "240101001");
        device.tap("tv_query");
        assertEquals("ExamResultActivity", device.activity());
        ScreenSteps.assertShows(device, "专业能力");
        ScreenSteps.assertShows(device, "82");
    }

    @Test
    public void enterTalentInformation() throws Exception {
        // Resets the back end before logging in with the talent account, whose record this test
        // then changes.
        Backend.reset();
        Device device = open(InfoInputLoginActivity.class);
        device.type("et_account", "talent01");
        device.type("et_password", "Tl123456");
        device.tap("btn_login");
        // After login the screen shows the account's record before any change.
        ScreenSteps.assertShows(device, "山东枣庄");
        ScreenSteps.tapBelow(device, "btn_modify_info");
        ScreenSteps.tapBelow(device, "rl_education");
        device.tap("确定");
        ScreenSteps.typeBelow(device, "et_mobile", "13800000009");
        ScreenSteps.tapBelow(device, "btn_save_info");
        assertEquals("InfoInputInformationActivity", device.activity());
        // The saved education and mobile number must both appear on the information page.
        ScreenSteps.assertShowsOnPage(device, "研究生");
        ScreenSteps.assertShowsOnPage(device, "13800000009");
    }
}
