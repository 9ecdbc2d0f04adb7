/*
 * Tests the screen that asks a person to check their insurance information. A worker sees only the
 * worker tab, with the insurance and its start month, and a resident sees only the resident tab.
 * Tapping 不再提醒 must store true in the shared preferences.
 */
package cn.com.solvovex.mhsc.models.trust.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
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
public class TrustActivityTest {

    private Device open() throws Exception {
        return new Device().start(new Intent(RuntimeEnvironment.getApplication(), TrustActivity.class));
    }

    @Test
    public void checkMyInformationAndInsurancesThenStopTheReminder() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open();
        assertTrue(device.screenText(), device.shows("请核对您在滨州的参保信息"));
        assertTrue(device.screenText(), device.shows("社保卡号：H37160001"));
        // The worker's screen offers no resident tab.
        assertFalse(device.screenText(), device.shows("居民参保"));
        device.tap("职工参保");
        assertTrue(device.screenText(), device.shows("企业职工基本养老保险：正常参保（2021-01至今）"));
        device.tap("不再提醒");
        // The preference file and its key are both WARN_CONTROL. The default is false, so true
        // means the tap wrote it.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("WARN_CONTROL", Context.MODE_PRIVATE).getBoolean("WARN_CONTROL", false));
    }

    @Test
    public void aResidentChecksTheResidentInsurances() throws Exception {
        SeededLogin.as("lisi", "Ls123456");
        Device device = open();
        // The resident's screen offers no worker tab.
        assertFalse(device.screenText(), device.shows("职工参保"));
        device.tap("居民参保");
        assertTrue(device.screenText(), device.shows("城乡居民基本医疗保险：正常参保（2012-01至今）"));
    }
}
