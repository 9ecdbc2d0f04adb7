package cn.com.solvovex.mhsc.models.scanner.other;

import android.os.Handler;
import android.os.Message;

import cn.com.solvovex.mhsc.models.scanner.activity.ScannerActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * Runs on the decode thread: each DECODE message carries a camera frame (obj: YUV bytes, arg1:
 * width, arg2: height), which is decoded with the hints; the outcome goes back to the activity.
 * QUIT stops the thread's looper.
 */
public final class DecodeHandler extends Handler {

    public static final int DECODE = 1;
    public static final int QUIT = 2;

    private final ScannerActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();

    public DecodeHandler(ScannerActivity activity, Map<DecodeHintType, Object> hints) {
        this.activity = activity;
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == DECODE) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == QUIT) {
            getLooper().quit();
        }
    }

    private void decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException notFound) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        activity.onDecoded(result);
    }
}
