/*
 * Checks the designated-hospital lookup. The list screen is opened directly with its query extras,
 * the form screen is shown refusing a query that has no agency, and a form query with an agency
 * and a typed name is shown narrowing the results. Each test starts its own Device from an intent.
 */
package cn.com.solvovex.mhsc.models_binzhou.fixed_medical.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class FixedMedicalActivityTest {

    /** 定点医疗机构 (3716F14051): an agency's designated hospitals. */
    @Test
    public void listsTheHospitalsOfTheChosenAgency() throws Exception {
        // Only jbjgid carries a value and the other filters are empty strings, so the list is
        // narrowed by agency alone. A hospital of another agency must therefore be absent.
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), FixedMedicalListActivity.class)
                .putExtra("jbjgid", "371625").putExtra("yybm", "").putExtra("yyjb", "").putExtra("yyjglx", ""));
        assertTrue(device.shows("博兴县人民医院"));
        assertFalse(device.shows("滨州市人民医院"));
    }

    /** Without an agency the query is refused. */
    @Test
    public void queryNeedsAnAgency() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), FixedMedicalActivity.class)
                .putExtra("title", "定点医疗机构"));
        device.tap("btn_query");
        // The current screen is still the form, which shows that no result screen was opened.
        assertEquals(FixedMedicalActivity.class, device.current().getClass());
        assertEquals("请选择经办机构", ShadowToast.getTextOfLatestToast());
    }

    /** Where the form shows the name field (the other cities), the typed name narrows the list. */
    @Test
    public void theTypedNameNarrowsTheList() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), FixedMedicalActivity.class)
                .putExtra("title", "定点医疗机构"));
        // The field is forced visible so the typing step below can reach it, as in the forms that
        // show it.
        device.current().findViewById(R.id.setv_yljgmc).setVisibility(View.VISIBLE);
        device.tap("sstv_jbjg");
        // The agency is picked from the list that the sstv_jbjg row opened.
        device.tap("滨州市医疗保险事业中心");
        device.type("setv_yljgmc", "人民");
        device.tap("btn_query");
        // "人民" matches this hospital but not 滨州医学院附属医院, so the test checks both the match and the
        // exclusion.
        assertTrue(device.screenText(), device.shows("滨州市人民医院"));
        assertFalse(device.screenText(), device.shows("滨州医学院附属医院"));
    }
}
