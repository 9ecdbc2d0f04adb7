/*
 * Walks from the work-injury help page to the person entry screen and submits a name and id card
 * number. open() starts the help page with its title and taps the start text, which leads to the
 * entry screen. On that screen the submit button has the same text, so each test taps it again to
 * submit: a matching person gets the camera choice, while empty fields or a name that does not
 * match the id are refused.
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
 * binZhou work-injury qualification certification (3716F01026): help, then the person to certify;
 * a known person gets the camera choice, a name that does not match the id card is refused.
 */
@RunWith(AppTestRunner.class)
public class BinzhouInjuryCertificationHelpActivityTest {

    /**
     * Each test logs in before calling this, since the entry screen looks up people for the
     * logged-in account.
     */
    private Device open() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(),
                BinzhouInjuryCertificationHelpActivity.class).putExtra("title", "工伤资格认证"));
        device.tap("开始认证");
        return device;
    }

    @Test
    public void aKnownPersonGoesOnToTheFaceCapture() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open();
        // The help page's start button must lead to the entry screen before anything is typed.
        assertTrue(device.current() instanceof BinZhouInjuryCertificationActivity);
        device.type("et_name", "李四");
        device.type("et_id", "37160219750315002X");
        device.tap("开始认证");
        assertTrue(device.texts().contains("前置摄像头"));
    }

    @Test
    public void aNameNotMatchingTheIdCardIsRefused() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open();
        // Submitting with both fields empty only shows a toast and leaves the screen open, so the
        // fields can be filled in next.
        device.tap("开始认证");
        assertEquals("请输入认证信息", ShadowToast.getTextOfLatestToast());
        device.type("et_name", "王五");
        device.type("et_id", "37160219750315002X");
        device.tap("开始认证");
        // For 王五 with this id card the refusal is shown as on-screen text, not as a toast.
        assertTrue(device.screenText(), device.texts().contains("未查询到该人员的工伤待遇信息，请核对姓名和身份证号码"));
    }
}
