package cn.com.solvovex.mhsc.models.reservation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.bacchus.view.BacchusWebActivityTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The hospital service: its address comes from the back end, and its page calls the app's
 * controllers through prompt and its javaObj interface.
 */
@RunWith(AppTestRunner.class)
public class HospitalWebActivityTest {

    @Test
    public void hospitalServiceOpensAndTalksToTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Built the same way the activity is expected to build it, from the server property plus
        // the hospital path.
        String page = System.getProperty("mhsc.server") + "/mhss/h5/hospital";
        Device device = new Device().start(new Intent(app, HospitalWebActivity.class));
        WebView web = device.current().findViewById(R.id.wv_bank_dot);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // prompt returns the controller's JSON answer as a string. errorcode "0" marks success,
        // and the height must equal the page's content height.
        JSONObject screen = new JSONObject(BacchusWebActivityTest.prompt(web,
                "js://webview?component=UiController&function=setFullScreen&para={}"));
        assertEquals("0", screen.getString("errorcode"));
        assertEquals(web.getContentHeight(), screen.getInt("height"));

        // an expired token makes the page ask for its address again
        web.loadUrl(page + "?step=2");
        // The page was moved to ?step=2 first, so the last loaded URL goes back to the plain
        // address only if the invalid-token handler reloads it.
        BacchusWebActivityTest.prompt(web, "js://webview?component=TokenController&function=onTokenInvalid&para={}");
        // Gives the handler's request for the address up to 2000 ms to come back and reload the
        // page.
        device.settle(2000);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        ((HospitalWebActivity.JavascriptBridge) shadowOf(web).getJavascriptInterface("javaObj")).goBack();
        // The bridge's goBack closes the activity rather than moving back in the page.
        assertTrue(device.current().isFinishing());
    }
}
