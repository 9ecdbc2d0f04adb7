package cn.com.solvovex.mhsc.models.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * A web function's page and an article's page open in the app's web screens, from the back end's
 * stand-in; links stay in the page, and links the web view cannot open go to the system.
 */
@RunWith(AppTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void webFunctionAndArticlePagesOpenInTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String server = System.getProperty("mhsc.server");
        // as a function of the grid whose page is on the web opens it (AbsFunction, isweex "web")
        String url = server + "/mhss/h5/3716F01029";
        Device device = new Device().start(new Intent(app, WebViewActivity.class)
                .putExtra("title", "人社大讲堂").putExtra("url", url).putExtra("needTitle", true));
        assertTrue(device.screenText(), device.shows("人社大讲堂"));
        WebView web = device.current().findViewById(R.id.wv);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        device.follow(server + "/mhss/article/1");
        assertEquals(server + "/mhss/article/1", shadowOf(web).getLastLoadedUrl());
        device.follow("solvovex://dhlogin");
        assertEquals("(none)", device.activity());

        device = new Device().start(new Intent(app, WebActivity.class).putExtra("title", "通知公告")
                .putExtra("url", server + "/mhss/article/1"));
        web = device.current().findViewById(R.id.wv);
        assertEquals(server + "/mhss/article/1", shadowOf(web).getLastLoadedUrl());
        device.follow("tel:12333");
        Intent dial = device.outside();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12333", dial.getDataString());
    }
}
