package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.content.Intent;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static cn.com.solvovex.mhsc.AccountSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jinan real-name certification (the "bcsmrz" process started for an id card and name): choose
 * the Alipay way, start the check in Alipay, which the identity service passes (the test's
 * Backend.passChecks), come back through the link with the process id; the process then goes past
 * the check to the phone it keeps, which the user confirms, to its end. Coming back without verifying
 * is refused; the UnionPay way's page, not verified, shows the failure screen, which leads back to
 * the way choice or, cancelled, to the end; passed, it identifies the person with the phone kept at the bank, which the user changes.
 */
@RunWith(AppTestRunner.class)
public class JinanCertificationActivityTest {

    @Before
    @After
    public void seededPeople() {
        Backend.reset();
    }

    /** Opens the screen for the id card and name and chooses a way. */
    private static Device chooseWay(String way) throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), JinanCertificationActivity.class)
                .putExtra("sfzhm", "371602198001010013").putExtra("xm", "张三"));
        device.tap(way);
        device.tap("btn_next");
        return device;
    }

    /** Chooses the Alipay way and starts the check: Alipay opens, and the user comes back (the device). */
    private static Device alipayCheck() throws Exception {
        Device device = chooseWay("支付宝认证");
        assertTrue(device.screenText(), device.shows("点击立即前往按钮将进行支付宝认证"));
        device.tap("btn_next");
        return device;
    }

    private static String piid() {
        for (Object process : ((Map<?, ?>) Backend.start().get("processes")).values()) {
            if ("bcsmrz".equals(((Map<?, ?>) process).get("pdid"))) {
                return (String) ((Map<?, ?>) process).get("piid");
            }
        }
        throw new AssertionError("no bcsmrz process");
    }

    @SuppressWarnings("unchecked")
    private static String currentStep(String piid) {
        Map<String, Object> process = (Map<String, Object>) ((Map<?, ?>) Backend.start().get("processes")).get(piid);
        Map<String, Object> def = (Map<String, Object>) ((Map<?, ?>) Backend.start().get("processDefs")).get("bcsmrz");
        return (String) ((List<Map<String, Object>>) def.get("steps")).get(((Number) process.get("at")).intValue()).get("tpid");
    }

    @Test
    public void alipayCheckCertifiesAndTheProcessEnds() throws Exception {
        // the identity service passes the person (the test's own call)
        Backend.passChecks("371602198001010013");
        Device device = alipayCheck();
        // the certification's phone (that of the SI records), confirmed
        waitUntil(() -> device.shows("13800000001"));
        device.tap("下一步");
        assertEquals("bcsmrz99", currentStep(piid()));
    }

    @Test
    public void unionPayPageNotVerifiedShowsTheFailureScreen() throws Exception {
        Device device = chooseWay("银联认证");
        // the bank's page gives the app its verdict for a person it did not pass, which the app reports
        assertTrue(device.screenText(), device.shows("身份认证未通过"));
        assertEquals("bcsmrz25", currentStep(piid()));
        // 重新认证 leads back to the way choice
        device.tap("重新认证");
        assertEquals("bcsmrz10", currentStep(piid()));
        assertTrue(device.screenText(), device.shows("支付宝认证"));
        // failed again, its 取消 (the one bar on the screen) ends the process and closes the screen
        device.tap("银联认证");
        device.tap("btn_next");
        assertTrue(device.screenText(), device.shows("身份认证未通过"));
        device.tap("取消");
        assertEquals("bcsmrz99", currentStep(piid()));
        assertEquals("(none)", device.activity());
    }

    @Test
    public void unionPayPagePassedIdentifiesThePerson() throws Exception {
        Backend.passChecks("371602198001010013");
        Device device = chooseWay("银联认证");
        // the bank's page passes the person; the app submits its verdict, and the process goes past
        // its result to the phone the bank answered, which the user changes by an SMS code
        waitUntil(() -> device.shows("13800000001"));
        device.tap("更换手机号码");
        device.type("et_phone", "13900000009");
        device.tap("btn_send");
        device.type("et_sms_code", Backend.smsCode("13900000009"));
        device.tap("btn_save");
        assertEquals("bcsmrz99", currentStep(piid()));
        assertEquals("(none)", device.activity());
        Map<?, ?> process = (Map<?, ?>) ((Map<?, ?>) Backend.start().get("processes")).get(piid());
        assertEquals("13900000009", ((Map<?, ?>) process.get("vars")).get("sjhm"));
    }

    @Test
    public void comingBackWithoutVerifyingIsRefused() throws Exception {
        Device device = alipayCheck();
        assertEquals("BackFromAlipayActivity", device.activity());
        assertTrue(device.screenText(), device.shows("支付宝认证未通过"));
        assertEquals("bcsmrz20", currentStep(piid()));
    }
}
