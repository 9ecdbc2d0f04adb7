package cn.com.solvovex.pandora.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.pandora.PandoraWeb;
import cn.com.solvovex.pandora.R;

import backend.Backend;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * A Pandora H5 app calls the native side the way its script does, prompt("js://pandora?..."):
 * without a callback name the prompt answers the result, with one the result goes back to the page
 * as a call of that function.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PandoraWebActivityTest {

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    static String prompt(WebView web, String message) {
        final String[] answer = new String[1];
        JsPromptResult result = new JsPromptResult(r -> answer[0] = ((JsPromptResult) r).getStringResult());
        shadowOf(web).getWebChromeClient().onJsPrompt(web, shadowOf(web).getLastLoadedUrl(), message, "", result);
        return answer[0];
    }

    @Test
    public void h5AppUsesNativeFunctions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PandoraWeb.getInstance().init(app);
        String url = System.getProperty("mhsc.server") + "/mhss/h5/fwzq";
        Device device = new Device();
        device.start(new Intent(app, PandoraWebActivity.class).putExtra("url", url));
        WebView web = device.current().findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        JSONObject version = new JSONObject(prompt(web, "js://pandora?component=DeviceController&function=getAppVersion&para={}"));
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                version.getJSONObject("data").getString("appVersion"));

        // a native page opened by its class name answers the page when it closes
        prompt(web, "js://pandora?component=FunctionController&function=openPage&callbacksuccess=onBack&para="
                + "{\"pageName\":\"cn.com.solvovex.pandora.view.PandoraWebActivity\",\"params\":\"{}\"}");
        ShadowActivity.IntentForResult page = shadowOf(device.current()).getNextStartedActivityForResult();
        assertEquals(PandoraWebActivity.class.getName(), page.intent.getComponent().getClassName());
        assertEquals("{}", page.intent.getStringExtra("params"));
        shadowOf(device.current()).receiveResult(page.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onBack({})", shadowOf(web).getLastEvaluatedJavascript());
    }
}
