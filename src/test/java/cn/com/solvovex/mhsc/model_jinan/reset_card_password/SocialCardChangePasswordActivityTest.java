/*
 * Tests the Jinan social card transaction password screens under a seeded zhangsan login: a change
 * followed by a reset, three refused changes, and a change that passes through the face check. The
 * change helper fills the old password, the new one and its repeat, then confirms. Reading jymm
 * from the card through SeededLogin.card shows whether a password was stored. The face check test
 * sets the ServiceFactory result status and puts 4000 back in finally, so later tests do not
 * inherit 9000.
 */
package cn.com.solvovex.mhsc.model_jinan.reset_card_password;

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

import backend.Backend;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;

@RunWith(AppTestRunner.class)
public class SocialCardChangePasswordActivityTest {

    /**
     * The card whose jymm field each test reads back after a change or reset.
     */
    private static final String ID = "371602198001010013";

    /**
     * Opens a fresh change screen on every call, so repeated calls in one test never reuse the
     * previous screen's fields.
     */
    private Device change(String oldPassword, String newPassword) throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), SocialCardChangePasswordActivity.class));
        device.type("et_yjymm", oldPassword);
        device.type("et_xjymm", newPassword);
        device.type("et_sure_xjymm", newPassword);
        device.tap("确认修改");
        // The confirm question is tapped through only when it shows. When it is absent, the screen
        // already holds the outcome, and the caller reads that outcome from the returned device.
        if (device.texts().contains("是否修改交易密码?")) {
            device.tap("确定");
        }
        return device;
    }

    @Test
    public void changeThenResetMyTransactionPassword() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = change("000000", "135790");
        assertTrue(device.texts().contains("社保卡交易密码修改成功"));
        // Trace: the old password 000000 is accepted and jymm becomes 135790. The reset below then
        // brings it back to 000000.
        assertEquals("135790", SeededLogin.card(ID).get("jymm"));
        device.tap("确定");

        device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), SocialCardRestPasswordActivity.class));
        device.tap("重置密码");
        device.tap("确定");
        assertTrue(device.texts().contains("社保卡交易密码已重置为000000"));
        assertEquals("000000", SeededLogin.card(ID).get("jymm"));
    }

    @Test
    public void aWrongOldPasswordOrAWeakNewOneIsRefused() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        assertRefused(change("111111", "135790"), "原交易密码错误");
        assertRefused(change("000000", "888888"), "新密码须为6位数字，且不能为同一数字");
        assertRefused(change("000000", "1357"), "密码必须为6位数字");
        // jymm is still null, so none of the three refused changes stored a password.
        assertEquals(null, SeededLogin.card(ID).get("jymm"));
    }

    @Test
    public void aFaceCheckedChangePassesOnlyForAPersonTheFaceServicePassed() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        ServiceFactory.setResultStatus("9000");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialCardRestOrChangePasswordActivity.class).putExtra("type", "2");
            Device device = new Device().start(intent);
            device.type("et_yjymm", "000000");
            device.type("et_xjymm", "135790");
            device.type("et_sure_xjymm", "135790");
            device.tap("btn_change_password");
            device.tap("确定");
            // With status 9000 set but the identity not yet passed by the Backend, the change is
            // refused and jymm stays null. After passChecks, the same two taps succeed.
            assertEquals("人脸认证未通过", ShadowToast.getTextOfLatestToast());
            assertEquals(null, SeededLogin.card(ID).get("jymm"));
            Backend.passChecks(ID);
            device.tap("btn_change_password");
            device.tap("确定");
            assertTrue(device.texts().contains("社保卡交易密码修改成功"));
            assertEquals("135790", SeededLogin.card(ID).get("jymm"));
        } finally {
            ServiceFactory.setResultStatus("4000");
        }
    }

    /**
     * Taps 确定 after the check so the message dialog is closed before the next change call opens
     * its screen.
     */
    private static void assertRefused(Device device, String message) throws Exception {
        assertTrue(device.texts().contains(message));
        device.tap("确定");
    }
}
