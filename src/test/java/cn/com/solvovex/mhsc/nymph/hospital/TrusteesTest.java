/*
 * Opens the screen of people the seeded user may act for and checks that its heading and one
 * seeded person show.
 */
package cn.com.solvovex.mhsc.nymph.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.nymph.hospital.views.activity.TrusteesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class TrusteesTest {

    @Test
    public void seeThePeopleIMayActFor() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // Started directly from an intent, so the list depends only on the login set above.
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), TrusteesActivity.class));
        assertTrue(device.shows("就诊人员"));
        assertTrue(device.shows("张小明"));
    }
}
