/*
 * Tests the binZhou home page of the launched app. The back end is reset and the guide passed
 * before each test. The tests tap banners, weather, convenience segments, the service zone and
 * grid entries, and check which activity opens. A pull to refresh must show back-end data changed
 * after the first load. Once logged in, the page shows the masked card, and a tap reveals the
 * insurance amounts.
 */
package cn.com.solvovex.mhsc_binzhou.view.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Map;

import backend.Backend;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

/** The binZhou home page: banners, the home modules for guests and for the logged-in, the function grid. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HomeFragmentTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        // Each test starts on the home page after the launch guide.
        device = new Device().start(Device.launcher()).passGuide();
    }

    @Test
    public void aBannerOpensItsArticle() throws Exception {
        device.tap("vp_banner");

        assertEquals("BannerDetailActivity", device.activity());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void pullingTheHomeDownFetchesItAgain() throws Exception {
        // The back end's weather rows are edited in place, so only a fresh fetch can show the new
        // range 20~31℃.
        for (Map<String, Object> weather : (Iterable<Map<String, Object>>) Backend.start().get("weather")) {
            weather.put("wd", "20~31℃");
        }

        // The pull is what must trigger the refetch; without it, the page would still show the old
        // range.
        device.pull();

        assertTrue(device.screenText(), device.shows("20~31℃"));
    }

    @Test
    public void aGuestSeesTheWeatherAndIsAskedToLogIn() throws Exception {
        // A guest still gets the weather greeting.
        assertTrue(device.screenText(), device.shows("好！"));
        device.tap("layout_weather");
        assertEquals("WeatherActivity", device.activity());
        // Before the edit, the weather screen shows the seeded range 18~27℃.
        assertTrue(device.screenText(), device.shows("18~27℃"));
        device.back();

        device.tap("点击登录");

        assertEquals("LoginActivity", device.activity());
    }

    @Test
    public void aGuestUsesTheConvenienceSegments() throws Exception {
        device.tap("人社地图");
        assertEquals("SearchNearbyGuideActivity", device.activity());
        device.back();

        device.tap("12333智询通");

        assertEquals("HotLineActivity", device.activity());
    }

    @Test
    public void theServiceZoneOpensItsPage() throws Exception {
        // The service zone's image is reached by scrolling first.
        device.scroll(true);
        device.tap("imageView");

        assertEquals("PandoraWebActivity", device.activity());
    }

    @Test
    public void theGridOpensFunctionsTheQuickListAndAllApps() throws Exception {
        device.tap("秒办事项");
        assertEquals("MBSXFunctionActivity", device.activity());
        assertTrue(device.screenText(), device.shows("社保卡服务网点"));
        device.back();

        device.tap("参保信息");
        // 参保信息 needs a login, so a guest lands on LoginActivity.
        assertEquals("LoginActivity", device.activity());
        device.back();

        device.tap("更多");
        assertTrue(device.screenText(), device.shows("全部应用"));
    }

    @Test
    public void aLoggedInUserSeesMyCardAndInsuranceAndOpensAType() throws Exception {
        device.tap("点击登录");
        device.logIn("zhangsan", "Zs123456");
        assertTrue(device.screenText(), device.shows("张三，"));
        device.scroll(true);
        // The card number is shown masked until revealed.
        assertTrue(device.screenText(), device.shows("*****"));

        // btn_gone reveals the amounts, such as 356.20.
        device.tap("btn_gone");
        assertTrue(device.screenText(), device.shows("356.20"));
        assertTrue(device.screenText(), device.shows("职工基本医疗保险"));

        device.tap("企业职工基本养老保险");
        assertEquals("InsuranceDetailActivity", device.activity());
    }
}
