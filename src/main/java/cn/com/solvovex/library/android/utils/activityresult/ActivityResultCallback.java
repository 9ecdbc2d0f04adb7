/*
 * Receives activity results; RESULT_OK equals Android's Activity.RESULT_OK value of -1.
 */
package cn.com.solvovex.library.android.utils.activityresult;

import android.content.Intent;

public interface ActivityResultCallback {
    int RESULT_OK = -1;

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
