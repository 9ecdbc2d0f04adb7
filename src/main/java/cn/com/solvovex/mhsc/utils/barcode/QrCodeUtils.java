/*
 * Renders text as a QR code bitmap with ZXing and puts it into an ImageView, optionally drawing a
 * logo over the centre. It can also load a ready-made image with Glide. The instance methods size
 * the code from the ImageView, falling back to a fixed dp size, and then call the static encode,
 * which also works alone.
 */
package cn.com.solvovex.mhsc.utils.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码：把内容画成二维码图片(可在中间放logo)，或显示服务端给的二维码图片
 */
public class QrCodeUtils {

    /**
     * 控件还没有大小时二维码的边长(dp)
     */
    private static final int DEFAULT_SIZE_DP = 200;

    private final Context context;

    public QrCodeUtils(Context context) {
        this.context = context;
    }

    /**
     * 显示内容的二维码
     */
    public void showQrCode(String content, ImageView imageView) throws WriterException {
        // Encoding runs on the calling thread and throws WriterException for content that cannot
        // be encoded.
        imageView.setImageBitmap(encode(content, sizeOf(imageView), null));
    }

    /**
     * 显示内容的二维码，中间放logo(用高容错级别，遮住的部分仍能识别)
     */
    public void showQrCodeWithLogo(String content, ImageView imageView, Bitmap logo) throws WriterException {
        imageView.setImageBitmap(encode(content, sizeOf(imageView), logo));
    }

    /**
     * 显示服务端给的二维码图片(网址或data:URI)
     */
    public void showImage(String image, ImageView imageView) {
        Glide.with(context).load(image).into(imageView);
    }

    private int sizeOf(ImageView imageView) {
        int size = Math.min(imageView.getWidth(), imageView.getHeight());
        // The smaller side is used, so a 300×500 view gets a 300 px code. Before layout the view
        // reports 0, so 200 dp is used instead; at density 3 that is 600 px.
        return size > 0 ? size : (int) (DEFAULT_SIZE_DP * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 生成边长为size像素的二维码
     */
    public static Bitmap encode(String content, int size, Bitmap logo) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text such as Chinese be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Keeps a quiet zone of one module around the symbol instead of the larger default.
        hints.put(EncodeHintType.MARGIN, 1);
        // Level H recovers roughly 30% damaged codewords, against roughly 15% for M, which lets a
        // centred logo hide part of the code.
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        // QRCodeWriter scales the symbol to fill the requested size, so the matrix is at least
        // size by size.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major order: module (x, y) lands at index y * width + x, matching setPixels
                // below.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // logo占二维码边长的五分之一
            int side = width / 5;
            // A width of 600 gives side 120 and left/top 240, so the logo covers 240–360 on both
            // axes.
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            // The null source rectangle draws the whole logo, scaled into the destination square
            // whatever its own size.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
        }
        return bitmap;
    }
}
