package cn.com.solvovex.mhsc.models.ecardentry;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.ecard.activity.ECardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ECardEntryTest {

    private Device open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ECardEntry(host).start();
        return new Device().start(P06Login.started(host));
    }

    @Test
    public void showMyECardWithItsPaymentCodes() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        P06Login.person("371602198001010013").put("ecardPayPassword", "135790");
        Device device = open();
        assertTrue(device.current() instanceof ECardActivity);
        assertTrue(device.texts().contains("张三"));
        assertTrue(device.texts().contains("H37160001"));
        assertNotNull(((ImageView) device.current().findViewById(R.id.iv_qr_code)).getDrawable());
        String code = device.texts().stream().filter(t -> t.matches("8\\d{17}")).findFirst().get();
        device.tap("刷新");
        assertTrue(!device.texts().contains(code));
    }

    @Test
    public void notLoggedInLeadsToTheLogin() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        cn.com.solvovex.mhsc.global.UserLoginStore.getInstance().setIsLogin(false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ECardEntry(host).start();
        assertTrue(P06Login.started(host).getComponent().getClassName().endsWith("LoginActivity"));
    }
}
