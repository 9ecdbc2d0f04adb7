package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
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
import static cn.com.solvovex.mhsc.AccountSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jinan real-name certification (the "bcsmrz" process started for an id card and name): choose
 * the Alipay way, start the check in Alipay, which the identity service passes (the test's
 * Backend.passChecks), come back through the link with the process id; the process then goes past
 * the check to its end. Coming back without verifying is refused; the UnionPay way goes to the
 * UnionPay page.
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

    /** Opens the screen, chooses the Alipay way and starts the check: Alipay opens, and the user comes back (the device). */
    private static Device alipayCheck() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), JinanCertificationActivity.class)
                .putExtra("sfzhm", "371602198001010013").putExtra("xm", "张三"));
        device.tap("支付宝认证");
        device.tap("btn_next");
        assertTrue(device.screenText(), device.shows("点击立即前往按钮将进行支付宝认证"));
        device.tap("btn_next");
        return device;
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
        alipayCheck();
        waitUntil(() -> "bcsmrz99".equals(currentStep(piid())));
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
    public void comingBackWithoutVerifyingIsRefused() throws Exception {
        Device device = alipayCheck();
        assertEquals("BackFromAlipayActivity", device.activity());
        assertTrue(device.screenText(), device.shows("支付宝认证未通过"));
        assertEquals("bcsmrz20", currentStep(piid()));
    }
}
