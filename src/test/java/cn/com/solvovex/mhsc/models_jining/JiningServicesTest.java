/*
 * Covers Jining's batch card approval for community administrators and the seeded person's card,
 * face certification and benefit proofs. The back-end data map returned at login lets tests check
 * stored records, or that none were stored. Proof sharing is checked through the MIME type of the
 * intent sent outside the app. A sticky EventBus event feeds the HTML proof screen directly.
 */
package cn.com.solvovex.mhsc.models_jining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.models_jining.activity.BatchManageCardLogin;
import cn.com.solvovex.mhsc.models_jining.activity.CardInfoActivity;
import cn.com.solvovex.mhsc.models_jining.activity.JiningCertificationActivity;
import cn.com.solvovex.mhsc.models_jining.bean.RetirementPension;
import cn.com.solvovex.mhsc.models_jining.socialSecurityCoverage.JnEndownmentInsuranceActivity;
import cn.com.solvovex.mhsc.models_jining.socialSecurityCoverage.SocialSecurityCoverageActivity;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Jining's services: community administrators' batch cards, and the logged-in person's card, certification and proofs. */
@RunWith(AppTestRunner.class)
public class JiningServicesTest {
    /**
     * The back end's data from login; the batch card and certification tests read it.
     */
    private Map<String, Object> state;

    @Before
    public void logIn() throws Exception {
        state = SeededLogin.as("zhangsan", "Zs123456");
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void approveBatchCardApplications() throws Exception {
        // The batch screen has its own login, by an administrator's phone and password, apart from
        // the seeded person's session.
        Device device = new Device().start(intent(BatchManageCardLogin.class));
        device.type("login_phone", "13900000009");
        device.type("login_password", "Sq123456");
        device.tap("btn_login");
        ScreenSteps.assertShows(device, "李小明");
        // Approving the first pending application, 李小明's, removes it from the list, so 李小红's comes
        // next.
        device.tap("btn_pass");
        ScreenSteps.assertShows(device, "李小红");
        assertTrue(!device.shows("李小明"));
        // The approved application is the first row of jiningBatchCards, named 李小明.
        assertEquals("李小明", ((List<Map<String, Object>>) state.get("jiningBatchCards")).get(0).get("xm"));
    }

    @Test
    public void seeMyCard() throws Exception {
        Device device = new Device().start(intent(CardInfoActivity.class));
        ScreenSteps.assertShows(device, "H37160001");
        ScreenSteps.assertShows(device, "正常");
    }

    @Test
    public void certifyByWeChatFace() throws Exception {
        // The person's ID number and name are passed as extras to the certification screen.
        Device device = new Device().start(intent(JiningCertificationActivity.class).putExtra("id", "371602198001010013").putExtra("name", "张三"));
        device.tap("btn_start");
        assertEquals("WebViewActivity", device.activity());
        assertTrue(device.screenText(), device.shows("微信认证"));
        // the user leaves the WeChat face page, which gave no result: not certified, nothing saved
        device.back();
        assertEquals("JiningCertificationActivity", device.activity());
        assertEquals("资格认证失败，请重试！", device.toast());
        // A failed certification stores no certificationRecords table in the back end.
        assertEquals(null, state.get("certificationRecords"));
    }

    @Test
    public void printBenefitProof() throws Exception {
        // Type "3" selects the benefit proof query, whose start month is confirmed before
        // querying.
        Device device = new Device().start(intent(SocialSecurityCoverageActivity.class).putExtra("type", "3"));
        device.tap("ll_qsny");
        device.tap("确定");
        device.tap("btn_query");
        assertEquals("JnEndownmentInsuranceActivity", device.activity());
        // the device allows the storage when asked; the proof is offered as a PDF
        device.tap("分享");
        // The intent sent outside the app offers the proof as a PDF.
        assertEquals("application/pdf", device.outside().getType());
    }

    @Test
    public void showAndShareHtmlProof() throws Exception {
        // a reply that carries the proof as HTML only, opened in HTML mode
        EventBus.getDefault().postSticky(new Gson().fromJson("{\"errorcode\":\"0\",\"printhtml\":\"<html><body>待遇领取证明</body></html>\"}", RetirementPension.class));
        Device device = new Device().start(intent(JnEndownmentInsuranceActivity.class).putExtra("title", "待遇领取证明"));
        device.tap("分享");
        // An HTML-only reply is shared as text/html, not as a PDF.
        assertEquals("text/html", device.outside().getType());
    }
}
