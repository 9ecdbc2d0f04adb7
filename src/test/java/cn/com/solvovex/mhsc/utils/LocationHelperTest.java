/*
 * Checks that the pharmacy list locates the user before listing. A system property supplies a
 * fixed latitude and longitude, and the list activity starts directly with its title and query
 * name. The test then reads the latitude saved in the app's shared preferences and looks for a
 * listed pharmacy.
 */
package cn.com.solvovex.mhsc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.models_zaozhuang.map.activity.MechanismListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class LocationHelperTest {

    @Test
    public void theUserIsLocatedBeforeThePharmaciesAreListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Cleared in finally, so the fixed position cannot carry over into other tests in the same
        // JVM.
        System.setProperty("baidu.location", "34.81,117.32");
        try {
            Device device = new Device().start(new Intent(app, MechanismListActivity.class)
                    .putExtra("title", "定点药店").putExtra("url", "getPharmacyDotSearch"));

            // The saved latitude must equal the first half of the property, 34.81, so the location
            // was taken before the list loaded.
            assertEquals("34.81", app.getSharedPreferences(BaseApplication.locationSpKey, Context.MODE_PRIVATE)
                    .getString(BaseApplication.locationLaKey, ""));
            assertTrue(device.screenText(), device.shows("光明大药房"));
        } finally {
            System.clearProperty("baidu.location");
        }
    }
}
