/*
 * Opens the card binding screen directly for a seeded user and checks that it lists that user's
 * card with its number, issue month and ID number, as read from the seeded backend.
 */
package cn.com.solvovex.mhsc.nymph.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.nymph.binding.views.activity.CardsBindingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class CardsBindingTest {

    @Test
    public void seeTheSiCardToBindForHospitalServices() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // Started straight from an intent, so only the login above decides whose cards load.
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), CardsBindingActivity.class));
        assertTrue(device.shows("H37160001"));
        assertTrue(device.shows("2016年05月"));
        assertTrue(device.shows("371602198001010013"));
    }
}
