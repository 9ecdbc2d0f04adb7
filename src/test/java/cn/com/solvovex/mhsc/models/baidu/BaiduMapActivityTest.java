/*
 * Starts the site map and promotion screens directly by intent, with no login or Backend reset,
 * and checks what they list. The first test moves from the map tab to the search tab, picks a site
 * kind, then searches by part of a site's name. The second test follows a promotion from site
 * S07's list to its detail page.
 */
package cn.com.solvovex.mhsc.models.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.models.baidu.activity.AdDetailActivity;
import cn.com.solvovex.mhsc.models.baidu.activity.AdListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class BaiduMapActivityTest {

    /** 网点查询: the map tab starts on the first district and site kind; the search tab lists the sites of a picked kind and finds them by name. */
    @Test
    public void browsesAndSearchesTheSiteMap() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BaiduMapActivity.class));
        // The full text list is the failure message, so it shows all texts when any of the three
        // is missing.
        assertTrue(device.texts().toString(), device.texts().containsAll(java.util.Arrays.asList("网点查询", "滨城区", "密码重置网点")));

        device.tap("rb_dot_search");
        device.tap("工伤认定网点");
        assertTrue(device.texts().contains("滨州市工伤认定窗口"));
        // 窗口 is part of the found site's name, so the same site must still be listed after the
        // search.
        device.type("et_search", "窗口");
        device.tap("btn_search");
        assertTrue(device.texts().contains("滨州市工伤认定窗口"));
    }

    /** A site's promotions, and one promotion's page. */
    @Test
    public void readsTheSitePromotions() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), AdListActivity.class).putExtra("id", "S07"));
        assertTrue(device.texts().contains("持社保卡购药满100元赠送体温计"));

        device.tap("持社保卡购药满100元赠送体温计");
        assertEquals(AdDetailActivity.class, device.current().getClass());
        // The promotion's adid arrives in the intent, and the page address ends with both the site
        // id S07 and advertid A01.
        assertEquals("A01", device.current().getIntent().getStringExtra("adid"));
        assertTrue(device.page(), device.page().endsWith("?id=S07&advertid=A01"));
    }
}
