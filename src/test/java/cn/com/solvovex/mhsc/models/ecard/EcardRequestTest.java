package cn.com.solvovex.mhsc.models.ecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.BuildingActivity;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import hc.mhis.paic.com.essclibrary.EsscSDK;

@RunWith(AppTestRunner.class)
public class EcardRequestTest {

    @Test
    @SuppressWarnings("unchecked")
    public void openMyECardAfterIssuingIt() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // the e-card tab asks from the screen the user is on
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BuildingActivity.class));
        new EcardRequest((BaseActivity) device.current()).start();
        device.settle(3000);
        assertTrue(device.texts().contains("您尚未开通电子社保卡"));
        device.tap("开通");
        // the national platform issues the card on its page; the app records the result
        assertEquals("EsscPageActivity", device.activity());
        EsscSDK.getInstance().onPageResult("{\"actionType\":\"001\",\"signNo\":\"S37160001\",\"signLevel\":\"1\",\"aab301\":\"371600\"}");
        device.settle(3000);
        Map<String, Object> ecard = (Map<String, Object>) SeededLogin.person("371602198001010013").get("ecard");
        assertNotNull(ecard);
        assertEquals("S37160001", ecard.get("signno"));
        assertEquals("1", UserLoginStore.getInstance().getDzsbkbz());
        assertTrue(device.screenText(), device.shows("必须完成人脸认证"));

        // issued: asking again opens the card screen without offering to issue it; its face check
        // finds no live face here
        new EcardRequest((BaseActivity) device.current()).start();
        device.settle(3000);
        assertTrue(!device.texts().contains("您尚未开通电子社保卡"));
        assertTrue(device.screenText(), device.shows("必须完成人脸认证"));
        assertEquals("ECardActivity", device.activity());
    }

    /**
     * 取消 on the prompt to open the card ends the e-card screen only: the user stays in the app; so
     * does backing out of the platform's page that opens it.
     */
    @Test
    public void cancellingTheOpeningLeavesTheUserInTheApp() throws Exception {
        Backend.reset();
        Device device = new Device().start(Device.launcher()).passGuide();
        device.tap("点击登录");
        device.logIn("zhangsan", "Zs123456");
        device.tap("社保");
        device.tap("社保卡服务");
        device.tap("电子社保卡");
        assertTrue(device.screenText(), device.texts().contains("您尚未开通电子社保卡"));
        device.tap("取消");
        assertEquals("MainActivity", device.activity());

        device.tap("电子社保卡");
        device.tap("开通");
        assertEquals("EsscPageActivity", device.activity());
        device.back();
        assertEquals(device.screenText(), "MainActivity", device.activity());
    }
}
