/*
 * Lets the web page trigger the hosting activity's back handling. onBack ignores its JSON
 * parameters, finds the BaseActivity behind the context and calls dealBackPress on it.
 */
package cn.com.solvovex.mhsc.bacchus.js2androidcontroller;

import android.content.Context;

import cn.com.solvovex.bacchus.modules.annotation.ComponentController;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理返回键
 */
@ComponentController("BackPressedController")
public class BackPressedController {

    /**
     * 处理返回键
     */
    public void onBack(JSONObject params, Context context) throws JSONException {
        BaseActivity activity = DialogUtils.getBaseActivity(context);
        // When no BaseActivity is found, the request is dropped without any error.
        if (activity != null) {
            activity.dealBackPress();
        }
    }

}
