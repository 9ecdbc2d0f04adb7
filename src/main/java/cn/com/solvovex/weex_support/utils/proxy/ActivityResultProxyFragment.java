/*
 * Headless fragment that launches an activity for a result and passes a matching result to one
 * stored callback. The callback and request code must be set before startForResult. Results with
 * any other request code are ignored, and so is every result when no callback is set.
 */
package cn.com.solvovex.weex_support.utils.proxy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class ActivityResultProxyFragment extends Fragment {
    private ActivityResultCallback callback;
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
        // Retained, so this instance and its stored callback and request code survive activity
        // recreation.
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
