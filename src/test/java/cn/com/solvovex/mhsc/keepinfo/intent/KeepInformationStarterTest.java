/*
 * Edits contact details as a logged-in seeded person, with KeepInformationStarter opened from a
 * BuildingActivity host. A new address is saved and a four-digit postcode is refused. The back
 * end's person record is read at the end, so the address must be stored and the postcode left as
 * seeded.
 */
package cn.com.solvovex.mhsc.keepinfo.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.BuildingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class KeepInformationStarterTest {

    @Test
    public void changeMyAddressAndPostcode() throws Exception {
        SeededLogin.as("lisi", "Ls123456");
        Device host = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BuildingActivity.class));
        new KeepInformationStarter((BaseActivity) host.current()).start();
        host.settle(3000);
        assertTrue(host.texts().contains("李四"));
        assertTrue(host.texts().contains("256800"));
        host.tap("rl_address");
        host.type("et_input", "滨州市沾化区富源路18号");
        host.tap("btn_confirm");
        assertTrue(host.texts().contains("滨州市沾化区富源路18号"));
        host.tap("rl_post_code");
        // Four digits fail the six-digit rule, so the 256800 shown earlier must remain on the
        // person's record.
        host.type("et_input", "2568");
        host.tap("btn_confirm");
        assertTrue(host.texts().contains("邮政编码应为6位数字"));
        assertEquals("滨州市沾化区富源路18号", SeededLogin.person("37160219750315002X").get("txdz"));
        assertEquals("256800", SeededLogin.person("37160219750315002X").get("yzbm"));
    }
}
