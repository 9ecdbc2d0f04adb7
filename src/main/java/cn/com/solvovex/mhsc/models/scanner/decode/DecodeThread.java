/*
 * Runs barcode decoding on its own thread with its own Looper and a DecodeHandler. The constructor
 * builds the hint map, adding the barcode formats, character set and result-point callback to any
 * base hints. run() prepares the looper, creates the handler and then releases the latch.
 * getHandler blocks other threads on that latch until the handler exists, so it must be used only
 * after start().
 */
package cn.com.solvovex.mhsc.models.scanner.decode;

import android.os.Handler;
import android.os.Looper;

import cn.com.solvovex.mhsc.models.scanner.util.FormatGroups;
import cn.com.solvovex.mhsc.models.scanner.activity.ScannerActivity;
import cn.com.solvovex.mhsc.models.scanner.other.DecodeHandler;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 解码线程
 */
public final class DecodeThread extends Thread {

    /**
     * Passed to DecodeHandler when run() creates it.
     */
    private final ScannerActivity activity;
    /**
     * Built once in the constructor and handed to DecodeHandler by reference.
     */
    private final Map<DecodeHintType, Object> hints;
    /**
     * Written on the decode thread in run() and read by other threads in getHandler. The latch
     * provides the happens-before edge between the write and the read.
     */
    private Handler handler;
    /**
     * Count of one, released once the handler has been assigned.
     */
    private final CountDownLatch handlerLatch;

    public DecodeThread(ScannerActivity activity,
                        Collection<BarcodeFormat> decodeFormats,
                        Map<DecodeHintType, ?> baseHints,
                        String characterSet,
                        ResultPointCallback resultPointCallback) {

        this.activity = activity;
        handlerLatch = new CountDownLatch(1);
        hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            // Base hints are copied first, so the explicit arguments below override any
            // POSSIBLE_FORMATS, CHARACTER_SET or NEED_RESULT_POINT_CALLBACK entries in them.
            hints.putAll(baseHints);
        }
        // Use the default format groups when no formats are given
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            // The EnumSet collapses formats shared between groups, so the result is the union of
            // the six groups.
            decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
            decodeFormats.addAll(FormatGroups.FIRST_FORMATS);
            decodeFormats.addAll(FormatGroups.SECOND_FORMATS);
            decodeFormats.addAll(FormatGroups.THIRD_FORMATS);
            decodeFormats.addAll(FormatGroups.FOURTH_FORMATS);
            decodeFormats.addAll(FormatGroups.FIFTH_FORMATS);
            decodeFormats.addAll(FormatGroups.SIXTH_FORMATS);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // Stored even when resultPointCallback is null, since EnumMap accepts null values.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
        String message = "Hints: " + hints;
    }

    public Handler getHandler() {
        try {
            // Waits until run() has counted the latch down. Called before start(), it would block
            // until the thread starts.
            handlerLatch.await();
        } catch (InterruptedException ie) {
            // ignored, the current handler is returned
        }
        // After an interruption this can still be null if run() has not yet assigned the handler.
        return handler;
    }

    @Override
    public void run() {
        // Prepared first, because a Handler created without an explicit looper binds to the looper
        // of the calling thread.
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        handlerLatch.countDown();
        // Blocks this thread processing messages until the looper is quit.
        Looper.loop();
    }

}
