package cn.com.solvovex.mhsc.models.ecardentry;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.ecard.activity.ECardActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The e-card, opened as the user opens it (社保 → 社保卡服务 → 电子社保卡, through ECardEntry): the
 * logged-in user's issued card with its payment codes, fresh ones at each 刷新.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ECardEntryTest {

    @Test
    public void showMyECardWithItsPaymentCodes() throws Exception {
        Backend.reset();
        // the person's card issued by the national platform, with its payment password set
        Map<String, Object> person = SeededLogin.person("371602198001010013");
        person.put("ecard", Backend.obj("actiontype", "001", "signno", "S37160001", "signlevel", "1", "aab301", "371600"));
        person.put("ecardPayPassword", "135790");
        Device device = new Device().start(Device.launcher()).passGuide();
        device.tap("点击登录");
        device.logIn("zhangsan", "Zs123456");
        device.tap("社保");
        device.tap("社保卡服务");
        device.tap("电子社保卡");
        assertTrue(device.current() instanceof ECardActivity);
        assertTrue(device.texts().contains("张三"));
        assertTrue(device.texts().contains("H37160001"));
        assertNotNull(((ImageView) device.current().findViewById(R.id.iv_qr_code)).getDrawable());
        String code = device.texts().stream().filter(t -> t.matches("8\\d{17}")).findFirst().get();
        device.tap("刷新");
        assertTrue(!device.texts().contains(code));
    }
}
