package cn.com.solvovex.mhsc.models.modify_password.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.Md5Utils;

import com.syrirex.face.AEFacePack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static cn.com.solvovex.mhsc.AccountSteps.logIn;
import static cn.com.solvovex.mhsc.AccountSteps.tap;
import static cn.com.solvovex.mhsc.AccountSteps.top;
import static cn.com.solvovex.mhsc.AccountSteps.type;
import static cn.com.solvovex.mhsc.AccountSteps.waitForStart;
import static cn.com.solvovex.mhsc.AccountSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Change the password with an identity check (the "xgmm" process): choose the Alipay way, start
 * the check in Alipay, which the identity service passes (the test's Backend.passChecks), come
 * back through the link with the process id, set the new password; the next login takes only the
 * new one. Coming back from Alipay without verifying is refused; the UnionPay way goes to
 * the UnionPay step, which ends not verified; the liveness way's step goes on only for a person
 * the face services passed.
 */
@RunWith(AppTestRunner.class)
public class ModifyPasswordActivityTest {

    @Before
    @After
    public void seededPeople() {
        Backend.reset();
    }

    private static String text(View page, int id) {
        return String.valueOf(((TextView) page.findViewById(id)).getText());
    }

    /** Chooses a way (by its place in the list) and taps the button to go on. */
    private static void chooseWay(ModifyPasswordActivity change, int index, String name) {
        waitUntil(() -> top(change).findViewById(R.id.list_view) != null
                && ((ListView) top(change).findViewById(R.id.list_view)).getAdapter().getCount() > 0);
        View ways = top(change);
        ListView list = (ListView) ways.findViewById(R.id.list_view);
        View way = list.getAdapter().getView(index, null, list);
        assertEquals(name, text(way, R.id.tv_way_name));
        way.performClick();
        tap(ways, R.id.btn_next);
    }

    /** Chooses the Alipay way and taps its button; returns the process id the screen keeps. */
    private static String startAlipayCheck(ModifyPasswordActivity change) {
        chooseWay(change, 0, "支付宝认证");
        waitUntil(() -> top(change).findViewById(R.id.txt_desc) != null
                && text(top(change), R.id.txt_desc).contains("支付宝认证"));
        return ModifyPasswordActivity.currentPiid;
    }

    /** The link Alipay opens when its page is done. */
    private static ModifyPasswordActivity comeBack(String piid) {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), ModifyPasswordActivity.class)
                .setData(Uri.parse("mhsc://xgmm?piid=" + piid));
        return Robolectric.buildActivity(ModifyPasswordActivity.class, link).setup().get();
    }

    @Test
    public void passwordChangedAfterTheAlipayCheckWorksAtTheNextLogin() {
        assertTrue(logIn("zhangsan", "Zs123456"));
        ModifyPasswordActivity change = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        String piid = startAlipayCheck(change);
        tap(top(change), R.id.btn_next);
        Intent alipay = waitForStart(change);
        assertTrue(alipay.getDataString(), alipay.getDataString().startsWith("alipays://"));
        boolean started = false;
        for (Object certification : ((Map<?, ?>) Backend.start().get("certifications")).values()) {
            started |= piid.equals(((Map<?, ?>) certification).get("piid"));
        }
        assertTrue("the back end knows the check of this process", started);
        Backend.passChecks("371602198001010013");

        ModifyPasswordActivity back = comeBack(piid);
        waitUntil(() -> top(back).findViewById(R.id.et_new_password) != null);
        View page = top(back);
        type(page, R.id.et_new_password, "Zs654321");
        type(page, R.id.et_repeat_new_password, "Zs654321");
        tap(page, R.id.btn_modify_password);
        waitUntil(() -> Md5Utils.md5("Zs654321").equals(cn.com.solvovex.mhsc.AccountSteps.user("zhangsan").get("password")));

        assertFalse(logIn("zhangsan", "Zs123456"));
        assertTrue(logIn("zhangsan", "Zs654321"));
    }

    @Test
    public void comingBackFromAlipayWithoutVerifyingIsRefused() throws Exception {
        assertTrue(logIn("zhangsan", "Zs123456"));
        cn.com.solvovex.mhsc.Device device = new cn.com.solvovex.mhsc.Device()
                .start(new Intent(RuntimeEnvironment.getApplication(), ModifyPasswordActivity.class));
        device.tap("支付宝认证");
        device.tap("btn_next");
        // Alipay opens; the user does not verify there and comes back to the app's return address
        device.tap("btn_next");
        assertTrue(device.screenText(), device.shows("支付宝认证未通过"));
        assertEquals(Md5Utils.md5("Zs123456"), cn.com.solvovex.mhsc.AccountSteps.user("zhangsan").get("password"));
    }

    @Test
    public void weChatWayNotVerifiedShowsTheCheckFailed() throws Exception {
        assertTrue(logIn("zhangsan", "Zs123456"));
        cn.com.solvovex.mhsc.Device device = new cn.com.solvovex.mhsc.Device()
                .start(new Intent(RuntimeEnvironment.getApplication(), ModifyPasswordActivity.class));
        cn.com.solvovex.mhsc.P13Steps.tapBelow(device, "微信认证");
        cn.com.solvovex.mhsc.P13Steps.tapBelow(device, "btn_next");
        // WeChat's auth screen (a stand-in) for the process's person ends not verified
        device.tap("btn_next");
        assertTrue(device.screenText(), device.shows("认证失败"));
    }

    @SuppressWarnings("unchecked")
    private static String currentStep(String piid) {
        Map<String, Object> process = (Map<String, Object>) ((Map<?, ?>) Backend.start().get("processes")).get(piid);
        Map<String, Object> def = (Map<String, Object>) ((Map<?, ?>) Backend.start().get("processDefs")).get("xgmm");
        return (String) ((java.util.List<Map<String, Object>>) def.get("steps")).get(((Number) process.get("at")).intValue()).get("tpid");
    }

    @Test
    public void livenessWayGoesOnOnlyForAPersonTheFaceServicesPassed() throws Exception {
        assertTrue(logIn("zhangsan", "Zs123456"));
        ModifyPasswordActivity change = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        chooseWay(change, 3, "活体检测认证");
        // the step's notice comes from the face servers' entry for the logged-in user
        waitUntil(() -> top(change).findViewById(R.id.ll_start) != null && text(top(change), R.id.tv_content).contains("请本人按语音提示完成人脸认证"));
        String piid = ModifyPasswordActivity.currentPiid;
        // the face pack's own test call: the capture ends with a face
        AEFacePack.setResult(0, "{}");
        tap(top(change), R.id.ll_start);
        for (int i = 0; i < 50; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("the step refuses a person not passed", "xgmm23", currentStep(piid));
        Backend.passChecks("371602198001010013");
        AEFacePack.setResult(0, "{}");
        tap(top(change), R.id.ll_start);
        waitUntil(() -> "xgmm25".equals(currentStep(piid)));
    }

    @Test
    public void unionPayWayGoesToTheUnionPayStepWhichEndsNotVerified() {
        assertTrue(logIn("zhangsan", "Zs123456"));
        ModifyPasswordActivity change = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        chooseWay(change, 1, "银联认证");
        waitUntil(() -> top(change).findViewById(R.id.web_view) != null
                && ((android.webkit.WebView) top(change).findViewById(R.id.web_view)).getUrl() != null);
        assertEquals("银联认证", text(top(change), R.id.label_toolbar_center));
        assertTrue(((android.webkit.WebView) top(change).findViewById(R.id.web_view)).getUrl().contains("/mhss/common/unionpay/identify"));
        assertEquals(Md5Utils.md5("Zs123456"), cn.com.solvovex.mhsc.AccountSteps.user("zhangsan").get("password"));
    }
}
