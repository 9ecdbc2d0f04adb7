/*
 * Encodes a URL with a non-ASCII query into a 400-pixel QR code carrying a solid red 40×40 logo.
 * It then decodes the bitmap's pixels with ZXing and requires the same text back, showing the logo
 * leaves the code readable.
 */
package cn.com.solvovex.mhsc.utils.barcode;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives Bitmap real pixel data for the decoder; the plain Application class
 * is used instead of the app's own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeUtilsTest {

    @Test
    public void aCodeWithTheCityLogoOnItStillReadsBack() throws Exception {
        Bitmap logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        String content = "http://127.0.0.1/mhss/h5/download?城市=滨州";

        Bitmap code = QrCodeUtils.encode(content, 400, logo);

        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // The ARGB ints feed RGBLuminanceSource, HybridBinarizer turns them into black and white,
        // and QRCodeReader must return the exact input string.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals(content, new QRCodeReader().decode(image).getText());
    }
}
