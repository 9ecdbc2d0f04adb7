package cn.com.solvovex.mhsc.models_binzhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.activity.ChosePersonActivity;
import cn.com.solvovex.mhsc.models.payment.PaymentSession;
import cn.com.solvovex.mhsc.models_binzhou.scan_payment.activity.ScanPaymentActivity;
import cn.com.solvovex.mhsc.models_binzhou.social_payment.activity.SocialPaymentActivity;
import cn.com.solvovex.mhsc_binzhou.main.activity.QueryPersonPayActivity;

/**
 * binZhou's payment screens: the 社保缴费 list, the regional pay codes, the arrears query.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BinZhouPaymentScreensTest {

    @Before
    public void login() throws Exception {
        PaymentSession.login();
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void aPaymentChosenFromTheListOpensItsChoiceOfPayer() throws Exception {
        // the home's 社保缴费 (3716F20001) lists the payments of its segment
        Device device = new Device().start(Device.launcher()).passGuide();
        device.tap("社保缴费");
        assertTrue(device.current() instanceof SocialPaymentActivity);
        assertTrue(device.screenText(), device.shows("泰安居民医疗缴费"));

        device.tap("泰安居民养老缴费");
        // the payment's guide comes first
        device.tap("立即缴费");

        assertTrue(device.current() instanceof ChosePersonActivity);
        assertEquals(11, device.current().getIntent().getIntExtra("type", -1));
    }

    @Test
    public void theChosenRegionShowsItsPayCode() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ScanPaymentActivity.class));
        device.tap("请选择地区");
        // the regions drop down in a popup window over the screen
        device.tap("沾化区");

        assertTrue(device.texts().contains("沾化区"));
        // the region's pay code shows, drawn at a size a scanner reads (the screen's picture of it)
        View code = device.current().findViewById(R.id.iv_scan);
        Bitmap shown = Bitmap.createBitmap(code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas screen = new Canvas(shown);
        screen.drawColor(Color.WHITE);
        code.draw(screen);
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        assertEquals("沾化区社会保险费缴费", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText());
    }

    @Test
    public void arrearsAreListedForTheYearsAsked() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), QueryPersonPayActivity.class));
        // each year picked from the date picker's year list
        device.tap("tv_query_starttime");
        device.tap("date_picker_year");
        device.scroll(false);
        device.tap("2023");
        device.tap("done");
        device.tap("tv_query_endtime");
        device.tap("date_picker_year");
        device.tap("2024");
        device.tap("done");
        device.tap("btn_query_submit");

        assertTrue(device.texts().toString(), device.texts().contains("126.40"));
        assertTrue(device.texts().contains("18.90"));
    }

    @Test
    public void aPayCodeThatCannotBeFetchedIsNotReportedAsSaved() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ScanPaymentActivity.class));
        device.tap("请选择地区");
        device.tap("沾化区");
        // a tap on the code saves it to the phone
        int toasts = ShadowToast.shownToastCount();
        device.tap("iv_scan");
        assertEquals("保存图片成功", toastOfSave(device, toasts));

        // the next tap finds the server gone: nothing is saved, and the screen says so
        Backend.down(true);
        try {
            toasts = ShadowToast.shownToastCount();
            device.tap("iv_scan");
            assertEquals("保存图片失败，请稍后重试", toastOfSave(device, toasts));
        } finally {
            Backend.down(false);
        }
    }

    /** The toast that answers a save (the first after the given count), once the saving beside the screen has ended. */
    private static String toastOfSave(Device device, int toasts) throws Exception {
        for (int i = 0; i < 40 && ShadowToast.shownToastCount() == toasts; i++) {
            device.settle(500);
        }
        return device.toast();
    }
}
