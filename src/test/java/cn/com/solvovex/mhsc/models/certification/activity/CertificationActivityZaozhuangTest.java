/*
 * Covers Zaozhuang pension certification for oneself, for another person, and the follow-up screen
 * that completes a person's details. open() starts the certification page with functionType zgrz.
 * The self path goes straight to IdentifyActivity with the logged-in user's id card, and the
 * other-person path first needs the back end to find a pension for the id entered. The completion
 * screen is started on its own with uid and uname extras and needs both phone and address before
 * it reports success.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Zaozhuang pension certification: for oneself or for another person the back end first checks
 * that the person draws a pension and is not yet certified this year, then the identity check opens.
 */
@RunWith(AppTestRunner.class)
public class CertificationActivityZaozhuangTest {

    /**
     * functionType zgrz selects pension certification, whose title the first test checks.
     */
    private Device open() throws Exception {
        return new Device().start(new Intent(RuntimeEnvironment.getApplication(), CertificationActivityZaozhuang.class)
                .putExtra("functionType", "zgrz"));
    }

    @Test
    public void certifyOneselfOpensTheIdentityCheck() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open();
        assertTrue(device.texts().contains("养老资格认证"));
        // Certifying oneself hands the seeded user's id card number to IdentifyActivity through
        // its idcard extra.
        device.tap("btn_benRen");
        assertEquals(device.screenText(), "IdentifyActivity", device.activity());
        assertEquals("371602198001010013", device.current().getIntent().getStringExtra("idcard"));
    }

    @Test
    public void certifyAnotherPersonIsCheckedByTheBackEnd() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open();
        device.tap("btn_taRen");
        assertTrue(device.texts().contains("他人养老资格认证"));
        device.type("idCard", "371602199901010000");
        device.type("name", "某人");
        // An id with no pension record is refused by a toast and the page stays, so correcting the
        // fields and submitting again works on the same screen.
        device.tap("btn_next");
        assertEquals("未查询到该人员的待遇信息", ShadowToast.getTextOfLatestToast());
        device.type("idCard", "37160219750315002X");
        device.type("name", "李四");
        device.tap("btn_next");
        assertEquals("IdentifyActivity", device.activity());
        // The identity check receives the name that was entered, so it can check that person
        // rather than the logged-in user.
        assertEquals("李四", device.current().getIntent().getStringExtra("name"));
    }

    @Test
    public void completeThePersonsInformation() throws Exception {
        // No login is needed here, because the person comes from the uid and uname extras.
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), CertificationActivityZaozhuangMessageComplete.class)
                .putExtra("uid", "37160219750315002X").putExtra("uname", "李四"));
        assertTrue(device.texts().contains("李四"));
        device.type("telephone", "13800000002");
        device.tap("submit");
        // A phone number without an address is refused, so the address is filled in before
        // submitting again.
        assertEquals("请完善现居住地", ShadowToast.getTextOfLatestToast());
        device.type("address", "枣庄市市中区光明路1号");
        device.tap("submit");
        assertTrue(device.shows("您已认证成功"));
        device.tap("确定");
        // After confirming, the completion screen must be gone: either no activity is current or
        // another one is.
        assertTrue(device.current() == null || !(device.current() instanceof CertificationActivityZaozhuangMessageComplete));
    }
}
