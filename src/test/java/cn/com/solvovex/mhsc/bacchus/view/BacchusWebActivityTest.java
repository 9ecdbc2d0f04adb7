/*
 * Tests the Bacchus screen's bridge without running any script. prompt hands a message straight to
 * the WebView's chrome client, as the page's prompt() would, and returns the string the
 * JsPromptResult was confirmed with. openPage starts BacchusWebActivity on a page of the
 * configured server; the tests then call controllers, the Bacchus JavaScript interface and the web
 * view client directly. Event-bus subscribers collect what controllers post and are registered
 * only around the call they watch.
 */
package cn.com.solvovex.mhsc.bacchus.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import cn.com.solvovex.bacchus.ResponeEvent;
import cn.com.solvovex.bacchus.modules.models.FailTransferModel;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;

import com.icbc.ndf.jft.contants.PayResultVO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A Bacchus page calls the app's native controllers the way its script does: prompt() with a
 * js://webview URI naming the component and function; the prompt answers the controller's JSON.
 */
@RunWith(AppTestRunner.class)
public class BacchusWebActivityTest {

    /** What the page's script gets back from prompt(message). */
    public static String prompt(WebView web, String message) {
        // The last loaded URL serves as the caller's address, which is the opened page unless
        // something has loaded since.
        return prompt(web, shadowOf(web).getLastLoadedUrl(), message);
    }

    /** What the script of the page at this address gets back from prompt(message). */
    public static String prompt(WebView web, String page, String message) {
        final String[] answer = new String[1];
        // The listener keeps the confirmed string. If the client never confirms, answer[0] stays
        // null, which is what the other-site test expects.
        JsPromptResult result = new JsPromptResult(r -> answer[0] = ((JsPromptResult) r).getStringResult());
        shadowOf(web).getWebChromeClient().onJsPrompt(web, page, message, "", result);
        return answer[0];
    }

    /** Opens a Bacchus page of the back end's stand-in, as the app does. */
    public static WebView openPage(Device device, String page) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The address is built from the mhsc.server system property, so the test setup must set
        // it. The assertion below checks that the activity loaded the address unchanged.
        String url = System.getProperty("mhsc.server") + "/mhss/h5/" + page;
        device.start(new Intent(app, BacchusWebActivity.class).putExtra("url", url));
        WebView web = device.current().findViewById(R.id.newwv_loader);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        return web;
    }

    @Test
    public void pageCallsNativeControllers() throws Exception {
        WebView web = openPage(new Device(), "hospital");

        // errorcode 0 together with the device's Build.MODEL shows the controller actually ran.
        JSONObject model = new JSONObject(prompt(web, "js://webview?component=DeviceController&function=getDeviceModel&para={}"));
        assertEquals("0", model.getString("errorcode"));
        assertEquals(Build.MODEL, model.getString("model"));

        // A component the bridge does not know returns errorcode 1 rather than throwing.
        JSONObject unknown = new JSONObject(prompt(web, "js://webview?component=CameraController&function=open&para={}"));
        assertEquals("1", unknown.getString("errorcode"));

        // the page closes itself and hands its backpara to the screen that opened it
        ((BacchusWebActivity.BacchusJsBridge) shadowOf(web).getJavascriptInterface("Bacchus")).dismiss("{\"backpara\":\"P1\"}");
        // dismiss finishes the screen with a result whose para extra is the backpara value from
        // the JSON.
        assertEquals("P1", shadowOf((Activity) web.getContext()).getResultIntent().getStringExtra("para"));
    }

    @Test
    public void pageOfAnotherSiteGetsNoAnswerFromNativeControllers() throws Exception {
        WebView web = openPage(new Device(), "hospital");
        // a link of the page leads to another site, which then shows in the same view
        assertNull(prompt(web, "https://www.example.com/", "js://webview?component=DeviceController&function=getDeviceModel&para={}"));
        // nor can it close the page to hand its backpara to the screen that opened it
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.example.com/", null);
        ((BacchusWebActivity.BacchusJsBridge) shadowOf(web).getJavascriptInterface("Bacchus")).dismiss("{\"backpara\":\"P1\"}");
        assertFalse(((Activity) web.getContext()).isFinishing());
    }

    /** What the bank's app plug-in reports. */
    public static class PayResults {
        final List<PayResultVO> results = new ArrayList<>();

        @Subscribe
        public void onPayResult(PayResultVO result) {
            results.add(result);
        }
    }

    @Test
    public void pageOpensTheBanksPageAndAppsWhichLeaveThePaymentUnpaid() throws Exception {
        Device device = new Device();
        WebView web = openPage(device, "hospital");
        String page = shadowOf(web).getLastLoadedUrl();
        String bank = System.getProperty("mhsc.server") + "/mhss/h5/ibank?piid=P1";
        String openBankWeb = "js://webview?component=WebPayController&function=openBankWeb&para=" + Uri.encode("{\"title\":\"银行缴费\","
                + "\"url\":\"" + bank + "\",\"callback\":\"payBack\",\"bgcolor\":\"#1E88E5\",\"fontcolor\":\"#FFFFFF\","
                + "\"returnicon\":\"1\"}");
        prompt(web, page, openBankWeb);
        device.settle(2000);
        assertEquals("WebPayActivity", device.activity());
        WebView bankPage = device.current().findViewById(R.id.web_view);
        assertEquals(bank, shadowOf(bankPage).getLastLoadedUrl());
        prompt(bankPage, "js://webview?component=UiController&function=closeCurrentWebview&para={}");
        device.settle(2000);
        assertEquals("BacchusWebActivity", device.activity());
        // Closing the bank page makes the Bacchus screen call back the page: the callback is
        // payBack, named in para, and it gets an empty argument.
        assertEquals("javascript:AppUtil.doCallbackAction('payBack','')", shadowOf(web).getLastLoadedUrl());
        // the bank page's back icon leaves it the same way
        prompt(web, page, openBankWeb);
        device.settle(2000);
        // The back icon is tapped by view id; it must lead to the same return as the
        // closeCurrentWebview call above.
        device.tap("iv_back");
        assertEquals("BacchusWebActivity", device.activity());

        PayResults bankApp = new PayResults();
        EventBus.getDefault().register(bankApp);
        // The inner para is a JSON string escaped inside the outer JSON, and the whole is then
        // URI-encoded. The plug-in's answer arrives as a PayResultVO on the event bus.
        prompt(web, page, "js://webview?component=WebPayController&function=openBankApp&para=" + Uri.encode("{\"appName\":\"icbc\","
                + "\"para\":\"{\\\"type\\\":\\\"1\\\",\\\"dictionary\\\":\\\"P1\\\"}\",\"callback\":\"payBack\"}"));
        device.settle(1000);
        EventBus.getDefault().unregister(bankApp);
        // The first result posted must read 未支付 (unpaid).
        assertEquals("未支付", bankApp.results.get(0).tranMsg);

        prompt(web, page, "js://webview?component=WebPayController&function=openBankApp&para=" + Uri.encode("{\"appName\":\"qmfalipay\","
                + "\"para\":\"{\\\"url\\\":\\\"P1\\\"}\",\"callback\":\"payBack\"}"));
        device.settle(1000);
        // This app name reports through a toast rather than an event, so the latest toast text is
        // checked.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    }

    /** What the native controllers report to the page's screen. */
    public static class PageEvents {
        final List<ResponeEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(ResponeEvent event) {
            events.add(event);
        }
    }

    @Test
    public void pageOpeningAnAppNoneHandlesIsToldItFailed() throws Exception {
        WebView web = openPage(new Device(), "hospital");
        PageEvents screen = new PageEvents();
        EventBus.getDefault().register(screen);
        // callbackfailed names the page's failure callback. No activity handles the nosuchapp
        // scheme, so the first event posted must carry a FailTransferModel with that name.
        prompt(web, "js://webview?component=SchemeController&function=TransferNewApp&callbackfailed=noApp&para="
                + Uri.encode("{\"schemeUrl\":\"nosuchapp://open?id=1\"}"));
        EventBus.getDefault().unregister(screen);
        assertEquals("noApp", ((FailTransferModel) screen.events.get(0).getEvent()).getFailCallback());
    }
}
