package cn.com.solvovex.mhsc.models.modify_password.activity;

import android.content.Intent;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.Md5Utils;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;

import com.syrirex.face.AEFacePack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static cn.com.solvovex.mhsc.AccountSteps.logIn;
import static cn.com.solvovex.mhsc.AccountSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Change the password with an identity check (the "xgmm" process): choose the Alipay way, start
 * the check in Alipay, which the identity service passes (the test's Backend.passChecks), come
 * back through the link with the process id, set the new password; the next login takes only the
 * new one, on the screen the user left for Alipay. Coming back from Alipay without verifying is
 * refused; the UnionPay step and the liveness way's step go on only for a person the bank or the
 * face services passed (the UnionPay step's failure screen leads back to the way choice).
 */
@RunWith(AppTestRunner.class)
public class ModifyPasswordActivityTest {

    @Before
    @After
    public void seededPeople() {
        Backend.reset();
    }

    /** Logs in, opens the screen, chooses a way and taps the button to go on. */
    private static Device chooseWay(String way) throws Exception {
        assertTrue(logIn("zhangsan", "Zs123456"));
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ModifyPasswordActivity.class));
        ScreenSteps.tapBelow(device, way);
        ScreenSteps.tapBelow(device, "btn_next");
        return device;
    }

    private static String piid() {
        for (Object process : ((Map<?, ?>) Backend.start().get("processes")).values()) {
            if ("xgmm".equals(((Map<?, ?>) process).get("pdid"))) {
                return (String) ((Map<?, ?>) process).get("piid");
            }
        }
        throw new AssertionError("no xgmm process");
    }

    @SuppressWarnings("unchecked")
    private static String currentStep(String piid) {
        Map<String, Object> process = (Map<String, Object>) ((Map<?, ?>) Backend.start().get("processes")).get(piid);
        Map<String, Object> def = (Map<String, Object>) ((Map<?, ?>) Backend.start().get("processDefs")).get("xgmm");
        return (String) ((java.util.List<Map<String, Object>>) def.get("steps")).get(((Number) process.get("at")).intValue()).get("tpid");
    }

    @Test
    public void passwordChangedAfterTheAlipayCheckWorksAtTheNextLogin() throws Exception {
        Device device = chooseWay("支付宝认证");
        // the identity service passes the person (the test's own call); Alipay opens, and the user
        // comes back through the link with the process id
        Backend.passChecks("371602198001010013");
        android.app.Activity screen = device.current();
        device.tap("btn_next");
        // the return lands on the same screen, at the process's next step
        assertSame(screen, device.current());
        device.type("et_new_password", "Zs654321");
        device.type("et_repeat_new_password", "Zs654321");
        device.tap("btn_modify_password");
        assertEquals(Md5Utils.md5("Zs654321"), user("zhangsan").get("password"));

        // the next login takes only the new one
        new UserLoginStore(RuntimeEnvironment.getApplication()).clear2();
        Device login = new Device().start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.logIn("zhangsan", "Zs123456");
        assertEquals("对不起，账户或密码错误", login.toast());
        login.logIn("zhangsan", "Zs654321");
        assertEquals("MainActivity", login.activity());
    }

    @Test
    public void comingBackFromAlipayWithoutVerifyingIsRefused() throws Exception {
        Device device = chooseWay("支付宝认证");
        // Alipay opens; the user does not verify there and comes back to the app's return address
        device.tap("btn_next");
        assertTrue(device.screenText(), device.shows("支付宝认证未通过"));
        assertEquals(Md5Utils.md5("Zs123456"), user("zhangsan").get("password"));
    }

    @Test
    public void weChatWayNotVerifiedShowsTheCheckFailed() throws Exception {
        Device device = chooseWay("微信认证");
        // WeChat's auth screen (a stand-in) for the process's person ends not verified
        device.tap("btn_next");
        assertTrue(device.screenText(), device.shows("认证失败"));
    }

    @Test
    public void livenessWayGoesOnOnlyForAPersonTheFaceServicesPassed() throws Exception {
        Device device = chooseWay("活体检测认证");
        // the step's notice comes from the face servers' entry for the logged-in user
        assertTrue(device.screenText(), device.shows("请本人按语音提示完成人脸认证"));
        String piid = piid();
        // the face pack's own test call: the capture ends with a face
        AEFacePack.setResult(0, "{}");
        device.tap("开始认证");
        assertEquals("the step refuses a person not passed", "xgmm23", currentStep(piid));
        Backend.passChecks("371602198001010013");
        AEFacePack.setResult(0, "{}");
        device.tap("开始认证");
        // passed: the result step goes on to the new password form
        assertTrue(device.screenText(), device.shows("确认修改"));
    }

    @Test
    public void unionPayWayGoesOnOnlyForAPersonTheBankPassed() throws Exception {
        Device device = chooseWay("银联认证");
        // the bank's page answers the app's call with its verdict: not verified, which the app
        // reports, and the failure screen shows
        assertTrue(device.screenText(), device.shows("身份认证未通过"));
        assertEquals("xgmm24", currentStep(piid()));
        assertEquals(Md5Utils.md5("Zs123456"), user("zhangsan").get("password"));

        // 重新认证 leads back to the way choice; passed by the bank (the test's own call), the
        // step goes on to the new password
        device.tap("重新认证");
        assertEquals("xgmm10", currentStep(piid()));
        Backend.passChecks("371602198001010013");
        ScreenSteps.tapBelow(device, "银联认证");
        ScreenSteps.tapBelow(device, "btn_next");
        device.type("et_new_password", "Zs654321");
        device.type("et_repeat_new_password", "Zs654321");
        device.tap("btn_modify_password");
        assertEquals(Md5Utils.md5("Zs654321"), user("zhangsan").get("password"));
    }

    @Test
    public void livenessCaptureEndingInAnotherErrorSaysTheCheckFailed() throws Exception {
        Device device = chooseWay("活体检测认证");
        // the face pack's own test call: the capture ends with an error code the step has no text of its own for
        AEFacePack.setResult(-2, "{}");
        device.tap("开始认证");
        assertEquals("人脸认证失败", device.toast());
    }
}
