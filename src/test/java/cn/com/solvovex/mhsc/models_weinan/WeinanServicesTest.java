/*
 * Opens the medical catalogue screen on the drug list and checks an entry in the unfiltered list.
 * It then searches by name and checks that the match replaces the earlier list.
 */
package cn.com.solvovex.mhsc.models_weinan;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.models_weinan.public_query.activity.MedicalTreatmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Weinan's public medical catalogue query. */
@RunWith(AppTestRunner.class)
public class WeinanServicesTest {

    @Test
    public void searchDrugCatalogue() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), MedicalTreatmentActivity.class)
                .putExtra("title", "药品目录").putExtra("mllb", "1"));
        ScreenSteps.assertShows(device, "阿莫西林胶囊");
        device.type("et_medical_org", "阿司匹林");
        device.tap("iv_medical_org");
        ScreenSteps.assertShows(device, "阿司匹林肠溶片");
        // The first entry being gone shows that the search narrowed the list rather than adding
        // its results to it.
        assertTrue(!device.shows("阿莫西林胶囊"));
    }
}
