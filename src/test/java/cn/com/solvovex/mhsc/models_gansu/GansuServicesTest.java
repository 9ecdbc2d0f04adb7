/*
 * Exercises Gansu's login, graduate registration, function editor and message list. The class runs
 * at a tall w360dp-h1600dp screen, so the steps' targets are on screen without scrolling. Results
 * are checked through toasts, the stored login record and the seed tables in the back end's data.
 */
package cn.com.solvovex.mhsc.models_gansu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.view.GraduateHelpActivity;
import cn.com.solvovex.mhsc.models_gansu.home_module.GSHomeFunctionsActivity;
import cn.com.solvovex.mhsc.models_gansu.leave_message.LeaveMessageListActivity;
import cn.com.solvovex.mhsc.models_gansu.login.GsLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** Gansu's services, each started from its entry screen. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GansuServicesTest {

    /**
     * Starts the given activity in a new simulated device.
     */
    private static Device open(Class<? extends Activity> screen) throws Exception {
        return new Device().start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Reads one table, as a list of rows, from the gansuShaoxingZhangqiuSeed entry in the back
     * end's data; Backend.start() gives that data here.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> seedTable(String table) {
        return (List<Map<String, Object>>) ((Map<String, Object>) Backend.start().get("gansuShaoxingZhangqiuSeed")).get(table);
    }

    @Test
    public void agentLogsInToTheChosenSystem() throws Exception {
        // Resets the back end and does not log in, so the agent login starts with no one signed
        // in.
        Backend.reset();
        Device device = open(GsLoginActivity.class);
        // The role picker is confirmed with its preselected choice, which decides the system the
        // agent logs in to.
        device.tap("tv_role");
        device.tap("确定");
        device.type("et_login_account", "gsjbr01");
        device.type("hint_login_password", "Gs123456");
        device.tap("登录");
        // A fresh UserLoginStore reads what the login saved, and it must hold the agent's name and
        // user id.
        assertEquals("王经办", new UserLoginStore(RuntimeEnvironment.getApplication()).getName());
        assertEquals("G620001", new UserLoginStore(RuntimeEnvironment.getApplication()).getUserId());
    }

    @Test
    public void graduateRegistersAfterReadingTheNotice() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(GraduateHelpActivity.class);
        assertTrue(device.shows("请如实填写高校毕业生登记信息"));
        device.tap("开始登记");
        // Starting before the notice is agreed must raise a toast and stay on the page.
        assertEquals("请先阅读注意事项", ShadowToast.getTextOfLatestToast());
        device.tap("cb_agree");
        device.tap("开始登记");
        assertEquals("GraduateInfoActivity", device.activity());
        device.tap("毕业信息");
        assertTrue(device.shows("兰州大学"));
        device.tap("保存");
        // Confirms the save dialog, after which a success toast must show.
        device.tap("确定");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved graduate row has status shzt "0" in the seed table.
        assertEquals("0", seedTable("graduates").get(0).get("shzt"));
    }

    @Test
    public void allFunctionsOpenTheirEditor() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(GSHomeFunctionsActivity.class);
        assertTrue(device.shows("全部应用"));
        device.tap("编辑");
        assertEquals("GSEditHomeFunctionsActivity", device.activity());
    }

    @Test
    public void deleteMyMessageFromItsPage() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(LeaveMessageListActivity.class);
        device.tap("社保卡补办咨询");
        // The delete control is on the message's own page, and confirming it returns to the list.
        device.tap("tv_delete");
        device.tap("确定");
        assertEquals("LeaveMessageListActivity", device.activity());
        assertFalse(device.shows("社保卡补办咨询"));
        assertTrue(device.shows("养老金发放时间"));
    }
}
