package cn.com.solvovex.mhsc.model_jinan.ecardidentify.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import backend.Backend;

import cn.com.solvovex.mhsc.AccountSteps;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The e-card identity check (Jinan): the logged-in person picks a way; the Alipay check passes
 * once the app comes back from Alipay, for a person the identity service passed, and cancelling
 * reports the check as cancelled.
 */
@RunWith(AppTestRunner.class)
public class EcardIdentifyActivityTest {

    @Before
    public void logIn() {
        Backend.reset();
        assertTrue(AccountSteps.logIn("zhangsan", "Zs123456"));
    }

    @After
    public void seededState() {
        Backend.reset();
    }

    @Test
    public void alipayCheckPassesWhenTheAppComesBackFromAlipay() throws Exception {
        // the identity service passes the person (the test's own call)
        Backend.passChecks("371602198001010013");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), EcardIdentifyActivity.class));
        Activity identify = device.current();
        assertTrue("Next waits for a choice", !identify.findViewById(R.id.btn_next).isEnabled());
        device.tap("支付宝认证");
        device.tap("btn_next");
        TextView title = identify.findViewById(R.id.tv_title);
        assertEquals("支付宝认证", String.valueOf(title.getText()));
        // Alipay opens, and the user comes back to this screen (the device)
        device.tap("btn_next");
        assertEquals("认证成功", String.valueOf(title.getText()));
        AccountSteps.waitUntil(identify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(identify).getResultCode());
    }

    @Test
    public void aWayThisCheckDoesNotKnowIsReportedNotTheWayChosenBefore() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), EcardIdentifyActivity.class));
        Activity identify = device.current();
        device.tap("支付宝认证");
        device.tap("btn_next");
        device.back();
        device.scroll(true);
        device.tap("活体检测认证");
        device.tap("btn_next");
        assertEquals("认证方式选择失败", device.toast());
        assertTrue(identify.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(identify).getResultCode());
    }

    @Test
    public void cancellingReportsTheCheckCancelled() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), EcardIdentifyActivity.class));
        Activity identify = device.current();
        device.tap("iv_cancle");
        assertTrue(identify.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(identify).getResultCode());
    }
}
