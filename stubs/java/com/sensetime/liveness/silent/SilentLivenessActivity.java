// Stand-in for the SenseTime silent liveness SDK (com.sensetime.liveness.silent), which no
// registry serves: a face recognition engine and camera, so a plain stand-in.
// No camera or engine runs here: the check ends at once, cancelled (not verified), with no image.
package com.sensetime.liveness.silent;

import android.app.Activity;
import android.os.Bundle;

public class SilentLivenessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
