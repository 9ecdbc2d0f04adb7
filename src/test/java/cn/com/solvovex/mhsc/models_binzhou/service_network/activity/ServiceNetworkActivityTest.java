/*
 * Drives the social security card service-site screen through a simulated device with no login. It
 * opens the full list, narrows it with a keyword search, then follows the remaining site's address
 * to the map screen. At each step it checks the visible texts.
 */
package cn.com.solvovex.mhsc.models_binzhou.service_network.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ServiceNetworkActivityTest {

    /** 社保卡服务网点 (3716F01404): all sites, a keyword narrows them, a site's address shows it on the map. */
    @Test
    public void findsServiceSitesAndShowsOneOnTheMap() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ServiceNetworkActivity.class));
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("滨州农商银行黄河五路社保卡服务网点", "邹平社保卡服务网点")));

        device.type("et_search_network", "邹平");
        device.tap("iv_search_network");
        // Only the absence of the non-matching site is checked, so the search must remove rows
        // that fail the keyword, not just add the rows that match.
        assertFalse(device.texts().contains("滨州农商银行黄河五路社保卡服务网点"));

        device.tap("iv_network_address");
        // The screen now on top must be the map screen itself, not an activity whose name merely
        // matches.
        assertEquals(ShowServiceNetworkActivity.class, device.current().getClass());
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("邹平社保卡服务网点", "邹平市黛溪三路")));
    }
}
