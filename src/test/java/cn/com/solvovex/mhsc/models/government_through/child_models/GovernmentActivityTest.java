/*
 * Checks that tapping the 社会救助 topic on the government service screen, opened with the title 民政服务,
 * lists a city-level article by its title.
 */
package cn.com.solvovex.mhsc.models.government_through.child_models;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class GovernmentActivityTest {

    /** Government through-train: a topic opens its city-level articles. */
    @Test
    public void opensTheCityArticlesOfATopic() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), GovernmentActivity.class)
                .putExtra("title", "民政服务"));
        device.tap("社会救助");
        // The failure message is the whole list of shown texts, so a failing run reports what the
        // screen held.
        assertTrue(device.texts().toString(), device.texts().contains("滨州市城乡低保申请办理流程"));
    }
}
