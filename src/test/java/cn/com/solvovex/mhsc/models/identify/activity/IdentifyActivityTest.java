package cn.com.solvovex.mhsc.models.identify.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.R;

import com.sensetime.liveness.silent.SilentLivenessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static cn.com.solvovex.mhsc.AccountSteps.logIn;
import static cn.com.solvovex.mhsc.AccountSteps.tap;
import static cn.com.solvovex.mhsc.AccountSteps.top;
import static cn.com.solvovex.mhsc.AccountSteps.waitForStart;
import static cn.com.solvovex.mhsc.AccountSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Verify my identity: the ways the back end offers, then the Alipay check (passed once the app
 * comes back from Alipay, for a person the identity service passed: the test's Backend.passChecks;
 * else failed), the UnionPay face check (no face taken: failed, offered again), the SenseTime
 * liveness check (the stand-in's answer: cancelled) and the WeChat check (its auth screen's
 * stand-in: not verified, cancelled).
 */
@RunWith(AppTestRunner.class)
public class IdentifyActivityTest {
    private ActivityController<IdentifyActivity> controller;
    private IdentifyActivity identify;

    @Before
    public void openAsLoggedInUser() {
        assertTrue(logIn("zhangsan", "Zs123456"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(IdentifyActivity.class, new Intent(RuntimeEnvironment.getApplication(), IdentifyActivity.class)
                .putExtra("idcard", "371602198001010013").putExtra("name", "张三").putExtra("identifyWayType", "RZFS"));
        identify = controller.setup().get();
        waitUntil(() -> ways().getAdapter().getCount() == 4);
    }

    @After
    public void seededState() {
        Backend.reset();
    }

    private ListView ways() {
        return (ListView) top(identify).findViewById(R.id.list_view);
    }

    /** Picks the way with the given name and goes on to its page. */
    private View choose(String name) {
        ListView list = ways();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(String.valueOf(((TextView) row.findViewById(R.id.tv_way_name)).getText()))) {
                row.performClick();
                tap(top(identify), R.id.btn_next);
                return top(identify);
            }
        }
        throw new AssertionError("no way " + name);
    }

    private static String text(View page, int id) {
        return String.valueOf(((TextView) page.findViewById(id)).getText());
    }

    @Test
    public void offersTheWaysOfTheBackEndInOrder() {
        ListView list = ways();
        String[] names = {"支付宝认证", "银联认证", "微信认证", "活体检测认证"};
        for (int i = 0; i < names.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], text(row, R.id.tv_way_name));
        }
    }

    /** Starts the Alipay check and comes back from Alipay; returns the check's page. */
    private View alipayCheck() {
        View page = choose("支付宝认证");
        assertEquals("支付宝认证", text(page, R.id.tv_title));
        tap(page, R.id.btn_next);
        Intent alipay = waitForStart(identify);
        assertTrue(alipay.getDataString(), alipay.getDataString().startsWith("alipays://"));
        controller.newIntent(new Intent(identify, IdentifyActivity.class));
        return page;
    }

    @Test
    public void alipayCheckPassesWhenTheAppComesBackFromAlipay() {
        Backend.passChecks("371602198001010013");
        View page = alipayCheck();
        waitUntil(identify::isFinishing);
        assertEquals("认证成功", text(page, R.id.tv_title));
        assertEquals(Activity.RESULT_OK, shadowOf(identify).getResultCode());
    }

    @Test
    public void alipayCheckNotPassedByTheServiceFails() {
        View page = alipayCheck();
        waitUntil(() -> "认证失败".equals(text(page, R.id.tv_title)));
        assertTrue(!identify.isFinishing());
    }

    @Test
    public void unionPayCheckWithoutAFaceFailsAndIsOfferedAgain() {
        View page = choose("银联认证");
        tap(page, R.id.btn_next);
        ShadowActivity.IntentForResult face = shadowOf(identify).getNextStartedActivityForResult();
        assertEquals("com.zenlerel.facelibrary.SGFaceActivity", face.intent.getComponent().getClassName());
        shadowOf(identify).receiveResult(face.intent, Activity.RESULT_CANCELED, null);
        assertEquals("认证失败", text(page, R.id.tv_title));
        assertEquals("重新认证", text(page, R.id.btn_next));
        assertTrue(page.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void senseTimeLivenessCancelledClosesTheCheck() {
        View page = choose("活体检测认证");
        tap(page, R.id.btn_next);
        ShadowActivity.IntentForResult started = shadowOf(identify).getNextStartedActivityForResult();
        assertEquals(SilentLivenessActivity.class.getName(), started.intent.getComponent().getClassName());
        SilentLivenessActivity liveness = Robolectric.buildActivity(SilentLivenessActivity.class, started.intent).setup().get();
        shadowOf(identify).receiveResult(started.intent, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        assertTrue(identify.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(identify).getResultCode());
    }

    @Test
    public void weChatCheckNotVerifiedClosesTheCheck() throws Exception {
        cn.com.solvovex.mhsc.Device device = new cn.com.solvovex.mhsc.Device().start(new Intent(RuntimeEnvironment.getApplication(), IdentifyActivity.class)
                .putExtra("idcard", "371602198001010013").putExtra("name", "张三").putExtra("identifyWayType", "RZFS"));
        cn.com.solvovex.mhsc.P13Steps.tapBelow(device, "微信认证");
        cn.com.solvovex.mhsc.P13Steps.tapBelow(device, "btn_next");
        // WeChat's auth screen (a stand-in) ends not verified: the check closes, as cancelled
        device.tap("btn_next");
        assertEquals("(none)", device.activity());
    }
}
