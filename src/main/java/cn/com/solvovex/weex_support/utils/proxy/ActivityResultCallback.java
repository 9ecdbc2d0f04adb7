/*
 * Callback that receives an activity result passed on by the proxy fragment; RESULT_OK has the
 * same value as Activity.RESULT_OK.
 */
package cn.com.solvovex.weex_support.utils.proxy;

import android.content.Intent;

public interface ActivityResultCallback {
    int RESULT_OK = -1;

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
