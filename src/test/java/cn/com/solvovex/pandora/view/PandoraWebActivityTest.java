package cn.com.solvovex.pandora.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.weex.WeexActivityTest;
import cn.com.solvovex.pandora.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import backend.Backend;

import org.json.JSONObject;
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
 * share panel and the scanner.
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
        WeexActivityTest.logIn("zhangsan", "Zs123456");
        String url = System.getProperty("mhsc.server") + "/mhss/h5/fwzq";
        Device device = new Device();
        // as the function grid opens a function whose page is a Pandora H5 app (BaseFunctionRegister)
        device.start(new Intent(app, PandoraWebActivity.class).putExtra("url", url + "?os=app"));
        WebView web = device.current().findViewById(R.id.web_view);
        assertEquals(url + "?os=app", shadowOf(web).getLastLoadedUrl());

        JSONObject config = new JSONObject(prompt(web, "js://pandora?component=DeviceController&function=getAppConfig&para={}"));
        assertEquals("371602198001010013", config.getJSONObject("data").getString("sfzhm"));

        prompt(web, "js://pandora?component=DeviceController&function=getToken&para={}&callbacksuccess=onToken");
        device.settle(2000);
        assertEquals(new UserLoginStore(app).getShortToken(), called(web, "onToken").getString("token"));

        prompt(web, "js://pandora?component=DeviceController&function=getUserInfo&para={}&callbacksuccess=onUser");
        device.settle(2000);
        assertEquals("张三", called(web, "onUser").getString("name"));

        // a native page opened by its class name answers the page when it closes
        prompt(web, "js://pandora?component=FunctionController&function=openPage&callbacksuccess=onBack&para="
                + "{\"pageName\":\"cn.com.solvovex.pandora.view.PandoraWebActivity\",\"params\":\"{}\"}");
        ShadowActivity.IntentForResult page = shadowOf(device.current()).getNextStartedActivityForResult();
        assertEquals(PandoraWebActivity.class.getName(), page.intent.getComponent().getClassName());
        shadowOf(device.current()).receiveResult(page.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{}", called(web, "onBack").toString());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        prompt(web, "js://pandora?component=DeviceController&function=shareFile&para={\"content\":\"社保服务\",\"filename\":\"\","
                + "\"title\":\"服务专区\",\"url\":\"" + url + "\",\"base64\":\"\",\"filetype\":\"html\"}");
        device.settle(1000);
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("服务专区", shadowOf(panel).getTitle().toString());
    }

    @Test
    public void h5AppTakesAPhotoAndScansACode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device device = new Device();
        device.start(new Intent(app, PandoraWebActivity.class).putExtra("url", System.getProperty("mhsc.server") + "/mhss/h5/fwzq"));
        WebView web = device.current().findViewById(R.id.web_view);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // the camera takes a photo into the file the app names
        prompt(web, "js://pandora?component=PhotoController&function=camera&para={}&callbacksuccess=onPhoto");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult takePhoto = shadowOf(device.current()).getNextStartedActivityForResult();
        shadowOf(app).getNextStartedActivity();
        Activity photo = Robolectric.buildActivity(TakePhotoActivity.class, takePhoto.intent).setup().get();
        Intent camera = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(app.getExternalCacheDir(), output.getLastPathSegment()));
        shadowOf(photo).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(device.current()).receiveResult(takePhoto.intent, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        device.settle(2000);
        String jpeg = called(web, "onPhoto").getString("image");
        assertEquals((byte) 0xFF, Base64.decode(jpeg, Base64.DEFAULT)[0]);

        // the camera sees a QR code of a service point
        BitMatrix code = new QRCodeWriter().encode("3716-wd-001", BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage picture = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                picture.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File image = new File(app.getCacheDir(), "qr.png");
        ImageIO.write(picture, "png", image);
        System.setProperty("lib_zxing.image", image.getPath());
        prompt(web, "js://pandora?component=QrCodeController&function=scanQRCode&para={}&callbacksuccess=onScan");
        device.settle(2000);
        assertEquals("PandoraWebActivity", device.activity());
        assertEquals("3716-wd-001", called(web, "onScan").getString("result"));
    }
}
