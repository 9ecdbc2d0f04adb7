package cn.com.solvovex.mhsc.models.identify.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static cn.com.solvovex.mhsc.AccountSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Verify my identity: the ways the back end offers, then the Alipay check (passed once the app
 * comes back from Alipay, for a person the identity service passed: the test's Backend.passChecks;
 * else failed), the UnionPay face check (no face taken: the detection failed), the SenseTime
 * liveness check (the stand-in's answer: cancelled, after the device allowed its permissions) and
 * the WeChat check (its auth screen's stand-in: not verified, cancelled).
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class IdentifyActivityTest {
    private static Intent identify() {
        return new Intent(RuntimeEnvironment.getApplication(), IdentifyActivity.class)
                .putExtra("idcard", "371602198001010013").putExtra("name", "张三").putExtra("identifyWayType", "RZFS");
    }

    @Before
    public void logInAsTheUser() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
    }

    @After
    public void seededState() {
        Backend.reset();
    }

    @Test
    public void offersTheWaysOfTheBackEndInOrder() throws Exception {
        List<String> texts = new Device().start(identify()).texts();
        String[] names = {"支付宝认证", "银联认证", "微信认证", "活体检测认证"};
        for (int i = 1; i < names.length; i++) {
            assertTrue(texts.toString(), texts.indexOf(names[i - 1]) >= 0 && texts.indexOf(names[i - 1]) < texts.indexOf(names[i]));
        }
    }

    /** The Alipay check's page; starting there opens Alipay, and the user comes back to this screen (the device). */
    private static Device alipayPage() throws Exception {
        Device device = new Device().start(identify());
        device.tap("支付宝认证");
        device.tap("btn_next");
        return device;
    }

    @Test
    public void alipayCheckPassesWhenTheAppComesBackFromAlipay() throws Exception {
        Backend.passChecks("371602198001010013");
        Device device = alipayPage();
        Activity identify = device.current();
        TextView title = identify.findViewById(R.id.tv_title);
        device.tap("btn_next");
        assertEquals("认证成功", String.valueOf(title.getText()));
        waitUntil(identify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(identify).getResultCode());
    }

    @Test
    public void alipayCheckNotPassedByTheServiceFails() throws Exception {
        Device device = alipayPage();
        device.tap("btn_next");
        assertTrue(device.screenText(), device.shows("认证失败"));
        assertEquals("IdentifyActivity", device.activity());
    }

    @Test
    public void unionPayCheckWithoutAFaceShowsTheDetectionFailed() throws Exception {
        Device device = new Device().start(identify());
        device.tap("银联认证");
        device.tap("btn_next");
        assertTrue(device.screenText(), device.shows("点击立即前往按钮将进行银联认证"));
        // the face library's screen (its key ran out) takes no face
        device.tap("立即前往");
        assertTrue(device.screenText(), device.shows("活体检测失败"));
    }

    @Test
    public void senseTimeLivenessCancelledClosesTheCheck() throws Exception {
        Device device = new Device().start(identify());
        Activity identify = device.current();
        device.tap("活体检测认证");
        device.tap("btn_next");
        // the device allows the camera and storage, and the liveness screen (stand-in) finds no live face
        device.tap("btn_next");
        assertTrue(identify.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(identify).getResultCode());
    }

    @Test
    public void weChatCheckNotVerifiedClosesTheCheck() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), IdentifyActivity.class)
                .putExtra("idcard", "371602198001010013").putExtra("name", "张三").putExtra("identifyWayType", "RZFS"));
        ScreenSteps.tapBelow(device, "微信认证");
        ScreenSteps.tapBelow(device, "btn_next");
        // WeChat's auth screen (a stand-in) ends not verified: the check closes, as cancelled
        device.tap("btn_next");
        assertEquals("(none)", device.activity());
    }
}
