package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static cn.com.solvovex.mhsc.AccountSteps.tap;
import static cn.com.solvovex.mhsc.AccountSteps.top;
import static cn.com.solvovex.mhsc.AccountSteps.waitForStart;
import static cn.com.solvovex.mhsc.AccountSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jinan real-name certification (the "bcsmrz" process started for an id card and name): choose
 * the Alipay way, start the check in Alipay, which the identity service passes (the test's
 * Backend.passChecks), come back through the link with the process id; the process then goes past
 * the check to its end. Coming back with no check started is refused; the UnionPay way goes to
 * the UnionPay page.
 */
@RunWith(AppTestRunner.class)
public class JinanCertificationActivityTest {

    @Before
    @After
    public void seededPeople() {
        Backend.reset();
    }

    private static String text(View page, int id) {
        return String.valueOf(((TextView) page.findViewById(id)).getText());
    }

    /** Opens the screen, chooses the Alipay way and comes to the Alipay page; returns the process id. */
    private static String toAlipayPage(JinanCertificationActivity certification) {
        chooseWay(certification, 0, "支付宝认证");
        waitUntil(() -> top(certification).findViewById(R.id.txt_desc) != null
                && text(top(certification), R.id.txt_desc).contains("支付宝认证"));
        return piid();
    }

    private static void chooseWay(JinanCertificationActivity certification, int position, String name) {
        waitUntil(() -> top(certification).findViewById(R.id.list_view) != null
                && ((ListView) top(certification).findViewById(R.id.list_view)).getAdapter().getCount() == 4);
        View ways = top(certification);
        ListView list = (ListView) ways.findViewById(R.id.list_view);
        View way = list.getAdapter().getView(position, null, list);
        assertEquals(name, text(way, R.id.tv_way_name));
        way.performClick();
        tap(ways, R.id.btn_next);
    }

    private static String piid() {
        for (Object process : ((Map<?, ?>) Backend.start().get("processes")).values()) {
            if ("bcsmrz".equals(((Map<?, ?>) process).get("pdid"))) {
                return (String) ((Map<?, ?>) process).get("piid");
            }
        }
        throw new AssertionError("no bcsmrz process");
    }

    private static JinanCertificationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JinanCertificationActivity.class)
                .putExtra("sfzhm", "371602198001010013").putExtra("xm", "张三");
        return Robolectric.buildActivity(JinanCertificationActivity.class, intent).setup().get();
    }

    private static BackFromAlipayActivity comeBack(String piid) {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), BackFromAlipayActivity.class)
                .setData(Uri.parse("mhsc://zc?piid=" + piid));
        return Robolectric.buildActivity(BackFromAlipayActivity.class, link).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static String currentStep(String piid) {
        Map<String, Object> process = (Map<String, Object>) ((Map<?, ?>) Backend.start().get("processes")).get(piid);
        Map<String, Object> def = (Map<String, Object>) ((Map<?, ?>) Backend.start().get("processDefs")).get("bcsmrz");
        return (String) ((List<Map<String, Object>>) def.get("steps")).get(((Number) process.get("at")).intValue()).get("tpid");
    }

    @Test
    public void alipayCheckCertifiesAndTheProcessEnds() {
        JinanCertificationActivity certification = open();
        String piid = toAlipayPage(certification);
        tap(top(certification), R.id.btn_next);
        Intent alipay = waitForStart(certification);
        assertTrue(alipay.getDataString(), alipay.getDataString().startsWith("alipays://"));
        // the identity service passes the person (the test's own call)
        Backend.passChecks("371602198001010013");

        comeBack(piid);
        waitUntil(() -> "bcsmrz99".equals(currentStep(piid)));
    }

    @Test
    public void unionPayWayGoesToTheUnionPayPage() {
        JinanCertificationActivity certification = open();
        chooseWay(certification, 1, "银联认证");
        waitUntil(() -> top(certification).findViewById(R.id.web_view) != null && String.valueOf(shadowOf((WebView)
                top(certification).findViewById(R.id.web_view)).getLastLoadedUrl()).contains("/mhss/common/unionpay/identify?biz_no="));
        assertEquals("bcsmrz21", currentStep(piid()));
    }

    @Test
    public void comingBackWithoutACheckIsRefused() {
        String piid = toAlipayPage(open());
        RuntimeEnvironment.getApplication().getSharedPreferences(BaseApplication.regIdentifyAlipayType, 0)
                .edit().putString(BaseApplication.regIdentifyAlipayPiidType, piid).commit();
        BackFromAlipayActivity back = comeBack(piid);
        waitUntil(() -> text(back.getWindow().getDecorView(), R.id.txt_desc).startsWith("开启流程失败"));
        assertEquals("bcsmrz20", currentStep(piid));
    }
}
