/*
 * Tests the basic-information maintenance flow that KeepInformationRequest opens. A bare host
 * activity starts the request, and Device takes over the screen it launches. The tests then edit
 * the postcode and the emergency contact, and check the person record the back end holds. A
 * postcode the back end refuses leaves the record unchanged.
 */
package cn.com.solvovex.mhsc.view.activity.keepinformationactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.view.activity.KeepInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The fixed 360×740 dp screen keeps the taps on laid-out views predictable.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class KeepInformationRequestTest {

    private Device open() throws Exception {
        // the functions F01002 / 3716F01030 check the person's record first, then open the screen
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The request checks the person's record before it opens anything; the result reaches
        // Device only through what the host started.
        new KeepInformationRequest(host).startWithTitle("基本信息维护");
        return new Device().start(SeededLogin.started(host));
    }

    @Test
    public void changeMyPostcodeAndContact() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open();
        assertTrue(device.current() instanceof KeepInformationActivity);
        assertTrue(device.texts().contains("256600"));
        // The current postcode value is itself the tappable entry that opens PostcodeActivity.
        device.tap("256600");
        assertTrue(device.current() instanceof PostcodeActivity);
        // On PostcodeActivity, the field with this id is where the postcode is typed.
        device.type("et_login_IDcard", "256601");
        device.tap("确定");
        assertTrue(device.current() instanceof KeepInformationActivity);
        assertTrue(device.texts().contains("256601"));

        device.tap("紧急联系人");
        device.type("et_agent_name", "张小三");
        device.type("et_agent_phone", "13900000009");
        device.tap("iv_select_relation");
        device.tap("子女");
        device.tap("修改");
        Map<String, Object> person = SeededLogin.person("371602198001010013");
        assertEquals("256601", person.get("yzbm"));
        assertEquals("13900000009", person.get("lxrdh"));
        // The relation picked as 子女 is stored by the back end as the code "20".
        assertEquals("20", person.get("lxrgx"));
        assertTrue(device.texts().contains("子女"));
    }

    @Test
    public void aBadPostcodeIsRefusedByTheBackEnd() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open();
        device.tap("256600");
        // Four digits: the back end refuses the code, so the screen stays on PostcodeActivity and
        // the stored yzbm keeps 256600.
        device.type("et_login_IDcard", "2566");
        device.tap("确定");
        assertTrue(device.current() instanceof PostcodeActivity);
        assertEquals("256600", SeededLogin.person("371602198001010013").get("yzbm"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("邮政编码"));
    }
}
