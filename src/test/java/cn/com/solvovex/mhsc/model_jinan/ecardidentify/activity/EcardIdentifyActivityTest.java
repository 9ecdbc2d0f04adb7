package cn.com.solvovex.mhsc.model_jinan.ecardidentify.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static cn.com.solvovex.mhsc.AccountSteps.logIn;
import static cn.com.solvovex.mhsc.AccountSteps.tap;
import static cn.com.solvovex.mhsc.AccountSteps.top;
import static cn.com.solvovex.mhsc.AccountSteps.waitForStart;
import static cn.com.solvovex.mhsc.AccountSteps.waitUntil;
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
    private ActivityController<EcardIdentifyActivity> controller;
    private EcardIdentifyActivity identify;

    @Before
    public void openAsLoggedInUser() {
        Backend.reset();
        assertTrue(logIn("zhangsan", "Zs123456"));
        controller = Robolectric.buildActivity(EcardIdentifyActivity.class);
        identify = controller.setup().get();
        waitUntil(() -> ((ListView) top(identify).findViewById(R.id.list_view)).getAdapter().getCount() > 0);
    }

    private static String text(View page, int id) {
        return String.valueOf(((TextView) page.findViewById(id)).getText());
    }

    @After
    public void seededState() {
        Backend.reset();
    }

    @Test
    public void alipayCheckPassesWhenTheAppComesBackFromAlipay() {
        // the identity service passes the person (the test's own call)
        Backend.passChecks("371602198001010013");
        View ways = top(identify);
        assertTrue("Next waits for a choice", !ways.findViewById(R.id.btn_next).isEnabled());
        ListView list = (ListView) ways.findViewById(R.id.list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if ("支付宝认证".equals(text(row, R.id.tv_way_name))) {
                row.performClick();
            }
        }
        tap(ways, R.id.btn_next);
        View page = top(identify);
        assertEquals("支付宝认证", text(page, R.id.tv_title));
        tap(page, R.id.btn_next);
        Intent alipay = waitForStart(identify);
        assertTrue(alipay.getDataString(), alipay.getDataString().startsWith("alipays://"));
        controller.newIntent(new Intent(identify, EcardIdentifyActivity.class));
        waitUntil(identify::isFinishing);
        assertEquals("认证成功", text(page, R.id.tv_title));
        assertEquals(Activity.RESULT_OK, shadowOf(identify).getResultCode());
    }

    @Test
    public void cancellingReportsTheCheckCancelled() {
        tap(top(identify), R.id.iv_cancle);
        assertTrue(identify.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(identify).getResultCode());
    }
}
