/*
 * Starts several Dezhou screens directly by intent rather than through the home: the photo
 * collection person choice, the common-persons management reached from it, the bank list, and the
 * policy pages under the news entry. The first three tests seed a logged-in zhangsan through
 * SeededLogin before starting their screen; the news test runs with no login. Every hop is checked
 * by activity name, except the last one, which also reads the title extra.
 */
package cn.com.solvovex.mhsc.model_dezhou.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CollectPhotoActivityTest {

    @Test
    public void onlyABenefitRecipientGoesOnToThePhotoCommitment() throws Exception {
        // 张小雨 and 张三 are both common persons of this seeded user, so they can be picked on the
        // same screen one after the other.
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), CollectPhotoActivity.class));
        device.tap("张小雨");
        device.tap("下一步");
        assertTrue(device.shows("该人员不是待遇领取人员，不需要替换照片！"));
        // The refusal dialog is dismissed first, so the second pick happens on the same screen
        // without reopening it.
        device.tap("确定");
        device.tap("张三");
        device.tap("下一步");
        assertEquals("CommitmentActivity", device.activity());
    }

    @Test
    public void theCommonPersonsAreManagedFromTheirRow() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), CollectPhotoActivity.class));
        device.tap("管理常用人员");
        assertEquals("ManagePersonActivity", device.activity());
        assertTrue(device.screenText(), device.shows("张小雨"));
    }

    @Test
    public void banksOpenTheirPages() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BankListActivity.class));
        device.tap("中国农业银行德州分行");
        assertEquals("WebViewActivity", device.activity());
    }

    @Test
    public void policyPagesOpenFromTheNewsEntry() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class));
        // zccx and shengzc are tapped as view ids, not texts. The title extra on the web page's
        // intent is what shows that the province item was the one opened.
        device.tap("zccx");
        assertEquals("NewsSecActivity", device.activity());
        device.tap("shengzc");
        assertEquals("WebViewActivity", device.activity());
        assertEquals("省政策", device.current().getIntent().getStringExtra("title"));
    }
}
