package cn.com.solvovex.mhsc.view.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The public employment tab (other flavors): the portal for the signed-in person; its links open in a web screen. */
@RunWith(AppTestRunner.class)
public class UjobFragmentTest {

    @Test
    public void portalCarriesThePersonAndOpensLinksInAWebScreen() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class));
        ((BaseActivity) device.current()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new UjobFragment()).commitNow();
        device.settle(1000);

        WebView portal = (WebView) device.current().findViewById(R.id.web_view);
        assertTrue(shadowOf(portal).getLastLoadedUrl(), shadowOf(portal).getLastLoadedUrl().endsWith("?customerid=10001"));
        shadowOf(portal).getWebViewClient().shouldOverrideUrlLoading(portal, "https://portal.example/page/467/job/1.html");
        device.settle(1000);
        assertEquals("WebViewActivity", device.activity());
    }
}
