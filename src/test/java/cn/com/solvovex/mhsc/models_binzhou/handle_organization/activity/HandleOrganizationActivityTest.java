/*
 * Checks the agency list and its map. The list first holds the agencies, a search narrows it to
 * one, and that row's address icon opens the map screen for the agency.
 */
package cn.com.solvovex.mhsc.models_binzhou.handle_organization.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class HandleOrganizationActivityTest {

    /** 社保经办机构 (3716F01405): the agencies; an agency's address shows it on the map. */
    @Test
    public void listsAgenciesAndShowsOneOnTheMap() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), HandleOrganizationActivity.class));
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("滨州市社会保险事业中心", "博兴县社会保险事业中心")));

        // Once the search has run, only the 博兴 agency is left, so the address icon tapped next
        // belongs to its row.
        device.type("et_handle_organization", "博兴");
        device.tap("iv_handle_organization");
        device.tap("iv_organization_address");

        // The map screen is checked by its class, and the agency name on it shows which row was
        // opened.
        assertEquals(HandleOrganizationMapActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("博兴县社会保险事业中心"));
    }
}
