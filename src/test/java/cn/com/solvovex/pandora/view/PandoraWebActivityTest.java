package cn.com.solvovex.pandora.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import cn.com.solvovex.mhsc.AccountSteps;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.barcode.BitmapUtils2;
import cn.com.solvovex.mhsc.utils.barcode.QrCodeUtils;
import cn.com.solvovex.mhsc.utils.text.FileUtils;
import cn.com.solvovex.pandora.R;

import backend.Backend;

import org.json.JSONObject;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.net.URLDecoder;
import java.net.URLEncoder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A Pandora H5 app calls the native side the way its script does, prompt("js://pandora?..."):
 * without a callback name the prompt answers the result, with one the result goes back to the page
 * as a call of that function. The app's bridges answer with its log-in, the back end's check, its
 * share panel, picker and scanner, requests to the back end, and the account's cancelling.
 */
@RunWith(AppTestRunner.class)
public class PandoraWebActivityTest {

    static String prompt(WebView web, String message) {
        final String[] answer = new String[1];
        JsPromptResult result = new JsPromptResult(r -> answer[0] = ((JsPromptResult) r).getStringResult());
        shadowOf(web).getWebChromeClient().onJsPrompt(web, shadowOf(web).getLastLoadedUrl(), message, "", result);
        return answer[0];
    }

    /** The argument of the last call of the page's function. */
    static JSONObject called(WebView web, String function) throws Exception {
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertEquals(script, function + "(", script.substring(0, function.length() + 1));
        return new JSONObject(script.substring(function.length() + 1, script.length() - 1));
    }

    @Before
    public void setUp() {
        Backend.reset();
        new UserLoginStore(RuntimeEnvironment.getApplication()).clear2();
    }

    @Test
    public void h5AppUsesNativeFunctions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SeededLogin.as("zhangsan", "Zs123456");
        String url = System.getProperty("mhsc.server") + "/mhss/h5/fwzq";
        Device device = new Device();
        // as the function grid opens a function whose page is a Pandora H5 app (BaseFunctionRegister)
        device.start(new Intent(app, PandoraWebActivity.class).putExtra("url", url + "?os=app"));
        Activity h5 = device.current();
        WebView web = h5.findViewById(R.id.web_view);
        assertEquals(url + "?os=app", shadowOf(web).getLastLoadedUrl());

        JSONObject config = new JSONObject(prompt(web, "js://pandora?component=DeviceController&function=getAppConfig&para={}"));
        assertEquals("371602198001010013", config.getJSONObject("data").getString("sfzhm"));

        prompt(web, "js://pandora?component=DeviceController&function=getToken&para={}&callbacksuccess=onToken");
        device.settle(2000);
        assertEquals(new UserLoginStore(app).getShortToken(), called(web, "onToken").getString("token"));

        prompt(web, "js://pandora?component=DeviceController&function=getUserInfo&para={}&callbacksuccess=onUser");
        device.settle(2000);
        assertEquals("张三", called(web, "onUser").getString("name"));

        // a native page opened by its class name answers the page when the user leaves it
        prompt(web, "js://pandora?component=FunctionController&function=openPage&callbacksuccess=onBack&para="
                + "{\"pageName\":\"cn.com.solvovex.pandora.view.PandoraWebActivity\",\"params\":\"{}\"}");
        device.settle(2000);
        assertTrue(device.current() != h5);
        device.back();
        assertEquals(h5, device.current());
        assertEquals("{}", called(web, "onBack").toString());

        prompt(web, "js://pandora?component=DeviceController&function=shareFile&para={\"content\":\"社保服务\",\"filename\":\"\","
                + "\"title\":\"服务专区\",\"url\":\"" + url + "\",\"base64\":\"\",\"filetype\":\"html\"}");
        device.settle(1000);
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("服务专区", shadowOf(panel).getTitle().toString());

        // a file the page hands over as Base64 (a picture) is saved as that file to share
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        QrCodeUtils.encode("3716F01029", 100, null).compress(Bitmap.CompressFormat.PNG, 100, picture);
        String base64 = URLEncoder.encode(Base64.encodeToString(picture.toByteArray(), Base64.NO_WRAP), "UTF-8");
        prompt(web, "js://pandora?component=DeviceController&function=shareFile&para={\"content\":\"社保服务\",\"filename\":\"card\","
                + "\"title\":\"服务专区\",\"url\":\"" + url + "\",\"base64\":\"" + base64 + "\",\"filetype\":\"png\"}");
        device.settle(1000);
        File[] card = new File(FileUtils.getPdfDir()).listFiles((dir, name) -> name.startsWith("card") && name.endsWith(".png"));
        assertEquals(1, card.length);
        assertNotNull("the shared file is the picture", BitmapFactory.decodeFile(card[0].getPath()));

        // photos: the picker's pick comes back to the page as Base64 images
        ScreenSteps.usePhoto();
        prompt(web, "js://pandora?component=PhotoController&function=getImageFromAlbum&para={\"maxcount\":1}&callbacksuccess=onPhotos");
        device.settle(2000);
        device.tap(System.getProperty(Device.PICTURE));
        device.tap("完成");
        AccountSteps.waitUntil(() -> shadowOf(web).getLastEvaluatedJavascript().startsWith("onPhotos("));
        assertEquals(1, called(web, "onPhotos").getJSONArray("images").length());

        // QR code: what the camera sees is a code, and the scanner's reading goes back to the page
        File code = new File(app.getCacheDir(), "code.png");
        BitmapUtils2.saveBitmap(QrCodeUtils.encode("3716F01029", 300, null), code.getPath(), Bitmap.CompressFormat.PNG);
        System.setProperty("lib_zxing.image", code.getPath());
        prompt(web, "js://pandora?component=QrCodeController&function=scanQRCode&para={}&callbacksuccess=onCode");
        device.settle(2000);
        System.clearProperty("lib_zxing.image");
        assertEquals("3716F01029", called(web, "onCode").getString("result"));

        // the page's request goes through the app to the back end
        prompt(web, "js://pandora?component=FunctionController&function=sendNativeRequest&callbacksuccess=onData"
                + "&para={\"url\":\"common/query/weather\",\"params\":\"{\\\"cityid\\\":\\\"3716\\\"}\"}");
        AccountSteps.waitUntil(() -> shadowOf(web).getLastEvaluatedJavascript().startsWith("onData("));
        assertTrue(URLDecoder.decode(called(web, "onData").getString("data"), "UTF-8").contains("晴转多云"));

        // a file the back end fetches from a system for the page (the flow chart of my business) is saved to share
        prompt(web, "js://pandora?component=DeviceController&function=shareFileByRequestInterface&para={\"system\":\"mhss\","
                + "\"url\":\"/secure/businessQuery/queryBusinessFlowChart\",\"para\":\"{\\\"piid\\\":\\\"BJ2024000101\\\"}\","
                + "\"responseTarget\":\"imagestream\",\"filename\":\"flowchart\",\"filetype\":\"png\"}");
        device.settle(3000);
        File[] saved = new File(FileUtils.getPdfDir()).listFiles((dir, name) -> name.startsWith("flowchart") && name.endsWith(".png"));
        assertEquals(1, saved.length);
        assertNotNull("the chart is a picture", BitmapFactory.decodeFile(saved[0].getPath()));

        // cancel my account from the page: confirmed, the cancel screen closes the account
        prompt(web, "js://pandora?component=FunctionController&function=unregister&para={}");
        device.settle(1000);
        device.tap("确定");
        assertEquals("UnregisterActivity", device.activity());
        device.tap("btn_unregister");
        assertNull(AccountSteps.user("zhangsan"));
    }

    @Test
    public void h5AppCallsWithPlainParameters() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device();
        device.start(new Intent(RuntimeEnvironment.getApplication(), PandoraWebActivity.class)
                .putExtra("url", System.getProperty("mhsc.server") + "/mhss/h5/fwzq?os=app"));
        WebView web = device.current().findViewById(R.id.web_view);

        // the app's version, read as it is installed, is a success
        JSONObject version = new JSONObject(prompt(web, "js://pandora?component=DeviceController&function=getAppVersion&para={}"));
        assertEquals("0", version.getString("errorCode"));
        assertEquals("1.0", version.getJSONObject("data").getString("appVersion"));

        // a number among a request's parameters goes to the back end as its text
        prompt(web, "js://pandora?component=FunctionController&function=sendNativeRequest&callbacksuccess=onData"
                + "&para={\"url\":\"common/query/weather\",\"params\":\"{\\\"cityid\\\":3716}\"}");
        AccountSteps.waitUntil(() -> shadowOf(web).getLastEvaluatedJavascript() != null
                && shadowOf(web).getLastEvaluatedJavascript().startsWith("onData("));
        assertTrue(URLDecoder.decode(called(web, "onData").getString("data"), "UTF-8").contains("晴转多云"));

        // without maxcount the album still opens, and the pick comes back to the page
        ScreenSteps.usePhoto();
        prompt(web, "js://pandora?component=PhotoController&function=getImageFromAlbum&para={}&callbacksuccess=onPhotos");
        device.settle(2000);
        device.tap(System.getProperty(Device.PICTURE));
        device.tap("完成");
        AccountSteps.waitUntil(() -> shadowOf(web).getLastEvaluatedJavascript().startsWith("onPhotos("));
        assertEquals(1, called(web, "onPhotos").getJSONArray("images").length());

        // an upload the back end answers with an error is not reported as done, and the page stays
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "form.txt");
        Files.write(file.toPath(), "社保服务".getBytes("UTF-8"));
        prompt(web, "js://pandora?component=FunctionController&function=upload&para={\"url\":\""
                + System.getProperty("mhsc.server") + "/mhss/common/nosuch\",\"fileUri\":\"" + Uri.fromFile(file) + "\",\"params\":\"{}\"}");
        device.settle(3000);
        assertEquals("PandoraWebActivity", device.activity());
        assertTrue(device.screenText(), device.shows("404"));
    }

    @Test
    public void h5AppUploadsNoFileToAnotherSite() throws Exception {
        Device device = new Device();
        device.start(new Intent(RuntimeEnvironment.getApplication(), PandoraWebActivity.class)
                .putExtra("url", System.getProperty("mhsc.server") + "/mhss/h5/fwzq?os=app"));
        WebView web = device.current().findViewById(R.id.web_view);

        // the page names an address of another site (this machine by another name): no upload starts
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "form.txt");
        Files.write(file.toPath(), "社保服务".getBytes("UTF-8"));
        prompt(web, "js://pandora?component=FunctionController&function=upload&para={\"url\":\""
                + System.getProperty("mhsc.server").replace("127.0.0.1", "localhost") + "/mhss/common/nosuch\",\"fileUri\":\""
                + Uri.fromFile(file) + "\",\"params\":\"{}\"}");
        device.settle(3000);
        assertNull(((FragmentActivity) device.current()).getSupportFragmentManager().findFragmentByTag("upload"));
    }

    @Test
    public void h5AppGetsTheLocationAndTheAppStopsListening() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device device = new Device();
        device.start(new Intent(app, PandoraWebActivity.class)
                .putExtra("url", System.getProperty("mhsc.server") + "/mhss/h5/fwzq?os=app"));
        WebView web = device.current().findViewById(R.id.web_view);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

        prompt(web, "js://pandora?component=LocationController&function=getLocation&para={}&callbacksuccess=onLocation");
        device.settle(1000);
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());

        // the phone finds where it is: that answers the page's ask, and the app listens no more
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.38);
        here.setLongitude(117.97);
        shadowOf(locations).simulateLocation(here);
        device.settle(1000);
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    /** A screen that opens a picker through its start helper asks for the result, so the picked images come back to it. */
    @Test
    public void pickersStartedByTheirHelpersAnswerTheirCaller() {
        Activity caller = Robolectric.setupActivity(Activity.class);
        PictureSelectActivity.start(caller, 3, 5);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(5, started.requestCode);
        assertEquals(3, started.intent.getIntExtra("maxCount", 1));
        cn.com.solvovex.weex_support.ui.PictureSelectActivity.start(caller, 3, 6);
        assertEquals(6, shadowOf(caller).getNextStartedActivityForResult().requestCode);
    }
}
