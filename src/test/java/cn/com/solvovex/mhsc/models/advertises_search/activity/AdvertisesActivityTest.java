package cn.com.solvovex.mhsc.models.advertises_search.activity;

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
public class AdvertisesActivityTest {

    /** Recruitment ads by keyword: the matching ads only. */
    @Test
    public void searchesAdsByKeyword() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), AdvertisesActivity.class));
        device.type("et_desc", "包装");
        device.tap("btn_search");

        assertEquals(AdvertisesListActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("滨州市某某食品有限公司"));
        assertFalse(device.texts().contains("博兴县某某商贸有限公司"));
    }
}
