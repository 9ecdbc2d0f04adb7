package cn.com.solvovex.mhsc.models.scanner.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.solvovex.mhsc.models.scanner.decode.DecodeThread;
import cn.com.solvovex.mhsc.models.scanner.other.DecodeHandler;
import cn.com.solvovex.mhsc.models.scanner.util.BeepManager;
import cn.com.solvovex.mhsc.models.scanner.util.DecodeHintParser;

import com.google.zxing.Result;

/**
 * Decodes camera frames on a DecodeThread with the hints of its intent. A decoded code ends the
 * screen with the result in the form of the capture screen ("result_type" 1 and
 * "result_string"); a frame without one waits for the next.
 */
public class ScannerActivity extends Activity {

    private DecodeThread decodeThread;
    private BeepManager beepManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beepManager = new BeepManager(this);
        decodeThread = new DecodeThread(this, null, DecodeHintParser.parseHints(getIntent()), null, null);
        decodeThread.start();
    }

    /**
     * Hands a preview frame (YUV) to the decode thread.
     */
    public void decodeFrame(byte[] data, int width, int height) {
        decodeThread.getHandler().obtainMessage(DecodeHandler.DECODE, width, height, data).sendToTarget();
    }

    /**
     * Called on the decode thread with the frame's code, or null when it held none.
     */
    public void onDecoded(final Result result) {
        if (result == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                beepManager.vibrate2();
                Bundle bundle = new Bundle();
                bundle.putInt("result_type", 1);
                bundle.putString("result_string", result.getText());
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        decodeThread.getHandler().obtainMessage(DecodeHandler.QUIT).sendToTarget();
        beepManager.close();
        super.onDestroy();
    }
}
