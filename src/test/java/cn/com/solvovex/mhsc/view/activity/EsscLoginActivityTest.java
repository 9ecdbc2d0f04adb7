/*
 * Drives the quick login through the electronic social security card SDK. A seeded login as
 * zhangsan comes before the screen opens, and 下一步 hands off to the platform. The test then calls
 * the SDK's page-result callback with JSON, as the platform's page would, and checks how the
 * screen ends.
 */
package cn.com.solvovex.mhsc.view.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import essclib.pingan.ai.request.biap.Biap;
import hc.mhis.paic.com.essclibrary.EsscSDK;

@RunWith(AppTestRunner.class)
public class EsscLoginActivityTest {

    /**
     * Seeds zhangsan's login before the screen starts; the screen's title comes from the extra.
     */
    private Device open() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        return new Device().start(new Intent(RuntimeEnvironment.getApplication(), EsscLoginActivity.class).putExtra("title", "电子社保卡快捷登录"));
    }

    @Test
    public void quickLoginThroughTheECardPlatform() throws Exception {
        Device device = open();
        device.tap("下一步");
        // the platform's page confirms the login (action type 022)
        EsscSDK.getInstance().onPageResult("{\"actionType\":\"022\",\"result\":\"ok\"}");
        device.settle(1000);
        assertTrue(device.texts().contains("电子社保卡快捷登录成功"));
        device.tap("确定");
        // After 确定 the screen must be gone or already finishing.
        assertTrue(device.current() == null || device.current().isFinishing());
    }

    @Test
    public void aRefusedLoginClosesTheScreen() throws Exception {
        Device device = open();
        device.tap("下一步");
        // Action type 023 with an empty result must leave no current activity at all.
        EsscSDK.getInstance().onPageResult("{\"actionType\":\"023\",\"result\":\"\"}");
        device.settle(1000);
        assertTrue(device.current() == null);
    }
}
