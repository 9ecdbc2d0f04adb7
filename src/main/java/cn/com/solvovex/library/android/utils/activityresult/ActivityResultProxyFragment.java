/*
 * Headless fragment that launches the intent and forwards a result only when its request code
 * matches the stored one.
 */
package cn.com.solvovex.library.android.utils.activityresult;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class ActivityResultProxyFragment extends Fragment {
    private ActivityResultCallback callback;
    /**
     * This is 0 until requestCode is called; set it before startForResult, which reads it.
     */
    private int requestCode;


    public ActivityResultProxyFragment callback(ActivityResultCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && callback != null) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its callback and code, across configuration changes while the
        // launched activity is showing.
        setRetainInstance(true);
    }

    public ActivityResultProxyFragment requestCode(int requestCode) {

        this.requestCode = requestCode;
        return this;
    }

    public void startForResult(Intent intent) {
        startActivityForResult(intent, requestCode);
    }
}
