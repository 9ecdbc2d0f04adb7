/*
 * Collects parameters and launches the identity-verification activity for a result, then maps that
 * result onto a two-method callback. Callers chain create, addParam and identify in that order.
 * Only the "idcard" and "name" entries are forwarded; any other key is stored but never sent.
 */
package cn.com.solvovex.mhsc.models.ecardidentify;

import android.app.Activity;
import android.content.Intent;

import cn.com.solvovex.library.android.utils.activityresult.ActivityResultCallback;
import cn.com.solvovex.library.android.utils.activityresult.ActivityResultProxy;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

/**
 * 电子社保卡认证
 *
 */

public class EcardIdentifier {
    private BaseActivity activity;

    /**
     * A key that was never added is forwarded as null, since HashMap.get returns null for absent
     * keys.
     */
    private HashMap<String, String> params = new HashMap<>();

    private EcardIdentifier(BaseActivity activity) {
        this.activity = activity;
    }

    public static EcardIdentifier create(BaseActivity activity) {
        return new EcardIdentifier(activity);
    }

    public EcardIdentifier addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void identify(final EcardIdentifyCallback callback) {
        // The target activity is given by class name string and started with request code 9999.
        ActivityResultProxy.create(activity).
                param("idcard", params.get("idcard")).
                param("name", params.get("name")).
                target("cn.com.solvovex.mhsc.model_jinan.ecardidentify.activity.EcardIdentifyActivity").
                startForResult(9999, new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        // Only RESULT_OK and RESULT_CANCELED reach the callback; any other result
                        // code produces neither onSuccess nor onError.
                        if (resultCode == Activity.RESULT_OK) {
                            callback.onSuccess();
                        } else if (resultCode == Activity.RESULT_CANCELED) {
//                              用户取消了认证，将退出电子社保卡
                            callback.onError("555", "您取消了认证，将退出电子社保卡");
                        }
                    }
                });
    }


    public interface EcardIdentifyCallback {
        void onSuccess();

        void onError(String code, String msg);
    }
}
