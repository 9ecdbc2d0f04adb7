/*
 * Starts face liveness recognition on request from the web page and reports the outcome back
 * through the named JavaScript callback. Success sends "0" and an error sends "1".
 */
package cn.com.solvovex.mhsc.bacchus.js2androidcontroller;

import android.content.Context;

import cn.com.solvovex.bacchus.modules.annotation.ComponentController;
import cn.com.solvovex.mhsc.models_shaoxing_medical.FaceVerifyHelper;
import cn.com.solvovex.mhsc.view.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/*
 *人脸活体控制器
 * */

@ComponentController("FaceController")
public class FaceController {


    public void startLiveFace(JSONObject jsonObject, final Context context) throws JSONException {

        // A missing "callback" key is only logged and callback stays null, so recognition still
        // runs and the result is sent with a null callback name.
        String callback = null;
        try {
            callback = jsonObject.getString("callback");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String finalCallback = callback;

        // The context must be a MainActivity, because the listener uses it to send the callback;
        // any other context fails this cast with ClassCastException before recognition starts.
        FaceVerifyHelper.getInstance().startFaceRecognition((MainActivity) context, new FaceVerifyHelper.FaceVerifyResultListener() {
            @Override
            public void onError(String error) {
                ((MainActivity)context).sendJsCallback("aaa", finalCallback, "1");
            }

            @Override
            public void onSuccess(String result) {
                ((MainActivity)context).sendJsCallback("aaa", finalCallback, "0");
            }
        });

    }
}
