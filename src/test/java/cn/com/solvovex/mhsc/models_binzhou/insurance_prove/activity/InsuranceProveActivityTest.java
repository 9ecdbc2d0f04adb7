/*
 * Follows the pension certificate from the home screen: log in, the 社保 tab, the service list, then
 * the function. The function loads a web page for the logged-in person. The test fetches that page
 * itself from the URL the web view loaded and checks its content, then checks the share button.
 */
package cn.com.solvovex.mhsc.models_binzhou.insurance_prove.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import backend.Backend;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class InsuranceProveActivityTest {

    @Test
    public void certificateLoadsForThePersonAndIsShared() throws Exception {
        // The back end starts from a reset, because this test logs in through the screens instead
        // of seeding a login.
        Backend.reset();
        // the function 养老参保凭证 (3716F01014) asks the certificate's address, then opens the screen
        Device device = new Device().start(Device.launcher()).passGuide();
        device.tap("点击登录");
        device.logIn("zhangsan", "Zs123456");
        device.tap("社保");
        device.tap("社保服务");
        device.tap("养老参保凭证");
        assertEquals("InsuranceProveActivity", device.activity());

        String url = shadowOf((WebView) device.current().findViewById(R.id.wv_insurance)).getLastLoadedUrl();
        // The URL must carry the person's ID number and userid. The value of cityid is not
        // checked.
        assertTrue(url, url.contains("?sfzhm=371602198001010013&userid=10001&cityid="));
        String page;
        // The shadow web view only records the URL, so the page is fetched directly. With \A as
        // the delimiter, Scanner returns the whole stream as one token.
        try (InputStream in = new URL(url).openStream()) {
            page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        assertTrue(page.contains("张三"));
        assertTrue(page.contains("企业职工基本养老保险"));
        // This matches raw HTML, so the two cells must be adjacent with no whitespace between
        // them.
        assertTrue(page.contains("累计缴费</td><td>2期"));

        device.tap("分享");
        assertTrue(device.screenText(), device.shows("养老保险参保凭证"));
    }
}
