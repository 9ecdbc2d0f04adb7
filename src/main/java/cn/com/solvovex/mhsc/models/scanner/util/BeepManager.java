/*
 * Gives scanner feedback through a short vibration and handles MediaPlayer errors for the scanning
 * activity. Only vibrate2 produces any feedback.
 */
package cn.com.solvovex.mhsc.models.scanner.util;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import cn.com.solvovex.mhsc.models.scanner.activity.ScannerActivity;

import java.io.Closeable;

/**
 * 蜂鸣管理
 * 只使用震动
 */
public final class BeepManager implements MediaPlayer.OnErrorListener, Closeable {

    /**
     * Used to reach the vibrator service and to finish the screen on a fatal media error.
     */
    private final Activity activity;

    public BeepManager(ScannerActivity activity) {

        this.activity = activity;
    }

    /**
     * 震动2
     */
    @SuppressWarnings("deprecation")
    public synchronized void vibrate2() {
        // Asks the activity for the system vibrator each time instead of caching it.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Uses the deprecated one-argument vibrate, which runs for the given 50 milliseconds.
        vibrator.vibrate(50);
    }

    @Override
    public synchronized void close() {
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        // A dead media server ends the whole activity; every other error code goes to close().
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            // media server died, so finish
            activity.finish();
        } else {
            // other media player error, so close
            close();
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
