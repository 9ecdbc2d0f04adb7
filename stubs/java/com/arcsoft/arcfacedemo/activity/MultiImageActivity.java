// Stand-in for the face comparison screen of the ArcSoft face app (not in this tree), which
// Shaoxing's PhotoUploadListener starts by its class name with the stored photo and the one taken:
// a device's face engine that cannot run here, so it compares nothing and ends at once with no
// result (RESULT_CANCELED), as a comparison the user did not pass.
package com.arcsoft.arcfacedemo.activity;

import android.app.Activity;
import android.os.Bundle;

public class MultiImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
