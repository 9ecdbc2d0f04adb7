/*
 * Tests the Alipay face check screen in two uses. Started with idcard, name and into_flag
 * returnByActivityResult, it answers its caller with a result intent. Started by
 * IdentifyCalculationHandler, it opens RetirementCalculateActivity when the face is verified.
 * ServiceFactory.setResultStatus sets the outcome the check receives, and the verified tests set
 * 9000. Both helpers tap btn_next, and the tests then wait for an outcome instead of reading it at
 * once.
 */
package cn.com.solvovex.mhsc.models.identify.activity;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.retirementcalculation.activity.RetirementCalculateActivity;
import cn.com.solvovex.mhsc.retirement.identify.IdentifyCalculationHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.alipay.mobile.android.verify.sdk.ServiceFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static cn.com.solvovex.mhsc.AccountSteps.logIn;
import static cn.com.solvovex.mhsc.AccountSteps.tap;
import static cn.com.solvovex.mhsc.AccountSteps.waitForStart;
import static cn.com.solvovex.mhsc.AccountSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Alipay face identity a web page asks for: the page gets "success" only when the identity
 * service has verified the person; otherwise the screen closes with no answer.
 */
@RunWith(AppTestRunner.class)
public class AlisdkIdentifyActivityTest {

    @After
    public void notVerifiedAgain() {
        // The status is set through a static call, so it is put back after each test; otherwise a
        // 9000 left by a verified test would carry into the next test.
        ServiceFactory.setResultStatus("4000");
    }

    private static AlisdkIdentifyActivity identify() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlisdkIdentifyActivity.class)
                .putExtra("idcard", "371602198001010013").putExtra("name", "张三")
                .putExtra("into_flag", "returnByActivityResult");
        // setup drives the activity through create, start and resume, so its views exist before
        // btn_next is tapped.
        AlisdkIdentifyActivity identify = Robolectric.buildActivity(AlisdkIdentifyActivity.class, intent).setup().get();
        tap(identify.getWindow().getDecorView(), R.id.btn_next);
        // Waits for either outcome: a result intent on success or the screen finishing on failure.
        // Waiting for only one of them would not cover the other test.
        waitUntil(() -> shadowOf(identify).getResultIntent() != null || identify.isFinishing());
        return identify;
    }

    @Test
    public void verifiedFaceAnswersThePageWithSuccess() {
        ServiceFactory.setResultStatus("9000");
        AlisdkIdentifyActivity identify = identify();
        // -1 is the value of Activity.RESULT_OK.
        assertEquals(-1, shadowOf(identify).getResultCode());
        assertEquals("success", shadowOf(identify).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void unverifiedFaceClosesWithoutAnAnswer() {
        AlisdkIdentifyActivity identify = identify();
        assertTrue(identify.isFinishing());
        assertNull(shadowOf(identify).getResultIntent());
        assertEquals("人脸认证失败，请重试！", ShadowToast.getTextOfLatestToast());
    }

    /** The pension calculation asks for the face check first; returns the check screen it opens. */
    private static AlisdkIdentifyActivity pensionCalculationCheck() {
        // The handler works from the logged-in user, so login must succeed first; the idcard
        // checked below is the one that account carries.
        assertTrue(logIn("zhangsan", "Zs123456"));
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        new IdentifyCalculationHandler(home).start();
        // waitForStart returns the intent the handler asked home to start; Robolectric does not
        // launch it, so it is built into a real activity next.
        Intent check = waitForStart(home);
        assertEquals(AlisdkIdentifyActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("371602198001010013", check.getStringExtra("idcard"));
        AlisdkIdentifyActivity identify = Robolectric.buildActivity(AlisdkIdentifyActivity.class, check).setup().get();
        tap(identify.getWindow().getDecorView(), R.id.btn_next);
        return identify;
    }

    @Test
    public void verifiedFaceOpensThePensionCalculation() {
        ServiceFactory.setResultStatus("9000");
        AlisdkIdentifyActivity identify = pensionCalculationCheck();
        // On success the check itself starts the calculation screen and finishes.
        Intent calculation = waitForStart(identify);
        assertEquals(RetirementCalculateActivity.class.getName(), calculation.getComponent().getClassName());
        assertTrue(identify.isFinishing());
    }

    @Test
    public void unverifiedFaceKeepsThePensionCalculationClosed() {
        AlisdkIdentifyActivity identify = pensionCalculationCheck();
        // An unverified check may either finish or stay open with btn_next relabelled 重新认证. In
        // either case the test expects no calculation screen to have been started.
        waitUntil(() -> identify.isFinishing() || "重新认证".equals(String.valueOf(
                ((android.widget.TextView) identify.findViewById(R.id.btn_next)).getText())));
        assertNull(shadowOf(identify).getNextStartedActivity());
    }
}
