// Stand-in for the liveness screen of the bhidentify face module (not in this tree), which
// FaceAuthLauncher starts by its class name: a device's camera check that cannot run here, so it
// finds no live face and ends at once with no picture (RESULT_CANCELED), as a check the user did
// not pass.
package com.solvovex.bhidentify.activity;

import android.app.Activity;
import android.os.Bundle;

public class BhFaceAliveActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
