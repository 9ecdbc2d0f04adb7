/*
 * Runs two Shaoxing e-medical card screens under the seeded login. Binding a health card stops at
 * a failed face check and leaves the user on the manage screen. The card record list is opened and
 * must load.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard.BindCardManageActivity;
import cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard.CardRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Shaoxing's e-medical card services, each started from its entry screen. */
@RunWith(AppTestRunner.class)
public class ShaoxingServicesTest {

    @Test
    public void bindingTheHealthCardEndsAtTheFaceCheckNotPassed() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BindCardManageActivity.class));
        // The number E3306000001 comes from the seeded account and is shown before any action is
        // taken.
        assertTrue(device.shows("E3306000001"));
        device.tap("绑定电子健康卡");
        assertTrue(device.shows("H330600000123"));
        // the face app (a stand-in) recognises no face: the card is not bound
        device.tap("绑定");
        // Because the face check fails, the flow comes back to BindCardManageActivity with the
        // bind entry still offered.
        assertEquals("BindCardManageActivity", device.activity());
        assertTrue(device.shows("绑定电子健康卡"));
    }

    @Test
    public void listTheCardRecords() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), CardRecordActivity.class));
        // Only the 使用时间 text is checked, not the content of any particular record.
        assertTrue(device.shows("使用时间"));
    }
}
