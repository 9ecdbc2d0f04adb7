// Stand-in for the face recognition screen of the ArcSoft face app (not in this tree), which
// FaceVerifyHelper starts by its class name: a device's camera check that cannot run here, so it
// recognises no face and ends at once with no picture (RESULT_CANCELED), as a check the user did
// not pass.
package com.arcsoft.arcfacedemo.activity;

import android.app.Activity;
import android.os.Bundle;

public class RegisterAndRecognizeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
