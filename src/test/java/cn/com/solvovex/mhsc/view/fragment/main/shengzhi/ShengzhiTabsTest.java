package cn.com.solvovex.mhsc.view.fragment.main.shengzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.keepinformationactivity.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The provincial (shengZhi) news tab, on that city's main screen only: an article opens in the web screen. */
@RunWith(AppTestRunner.class)
public class ShengzhiTabsTest {

    @Test
    public void newsTabOpensAnArticleUnderItsShortenedTitle() throws Exception {
        // as the tab's row of this article opens it
        String url = "http://news.example/art/2018/8/2/art_14597_2313593.html";
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("title", "我市将养老机构内设医疗机构纳入医保定点管理").putExtra("url", url));
        assertTrue(device.screenText(), device.shows("我市将养老机构内设医疗机构纳入..."));
        assertEquals(url, shadowOf((WebView) device.current().findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
