package cn.com.solvovex.mhsc.models.baidu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class SearchNearbyGuideActivityTest {

    /** The home's 人社地图 (segment 3716NF04009) opens the guide. */
    private static Device mapFromTheHome() throws Exception {
        Device device = new Device().start(Device.launcher()).passGuide();
        for (int i = 0; i < 6 && !device.texts().contains("人社地图"); i++) {
            device.scroll(true);
        }
        device.tap("人社地图");
        assertEquals(SearchNearbyGuideActivity.class, device.current().getClass());
        return device;
    }

    @After
    public void forgetPosition() {
        System.clearProperty("baidu.location");
    }

    /** 人社地图: a kind of site → the sites of that kind near the user → one on the map → a route → navigation. */
    @Test
    public void findsASiteOfAKindRoutesAndNavigatesToIt() throws Exception {
        System.setProperty("baidu.location", "37.40,118.00,滨州市");
        Device device = mapFromTheHome();
        assertTrue(device.texts().contains("人社地图"));

        device.tap("制卡网点");
        assertEquals(SearchNearbyActivity.class, device.current().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("滨州市政务服务中心即时制卡点"));

        device.tap("滨州市政务服务中心即时制卡点");
        assertTrue(device.texts().contains("滨州市滨城区黄河十二路"));
        device.tap("驾车");
        assertEquals(RoutePlanActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("驾车路线"));

        device.tap("btn_navi");
        assertEquals(GuideActivity.class, device.current().getClass());
    }

    /** No position yet: the sites are listed around the city centre, and the user is told so. */
    @Test
    public void listsTheSitesAroundTheCityCentreUntilThePositionIsKnown() throws Exception {
        Device device = mapFromTheHome();
        device.tap("制卡网点");
        assertEquals("暂未获取当前定位，暂以城市中心点位置为中心。", device.toast());
        assertTrue(device.texts().toString(), device.texts().contains("滨州市政务服务中心即时制卡点"));
    }
}
