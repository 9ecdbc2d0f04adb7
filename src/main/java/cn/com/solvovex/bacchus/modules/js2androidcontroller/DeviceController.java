/*
 * Answers page calls for device facts: the app version name, the device model and the telephony
 * device id, each in a new JSONObject under one key. The package info and the telephony manager
 * are looked up once, while the controller is built, from the application held by BacchusManager.
 * Every later call reuses them. The data and context arguments are not read.
 */
package cn.com.solvovex.bacchus.modules.js2androidcontroller;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import cn.com.solvovex.bacchus.BacchusManager;
import cn.com.solvovex.bacchus.modules.annotation.ComponentController;

import org.json.JSONException;
import org.json.JSONObject;

@ComponentController("DeviceController")
public class DeviceController {

    PackageManager pm = BacchusManager.getInstance().getApplication().getPackageManager();
    /**
     * getPackageInfo may throw NameNotFoundException from this field initializer, which is why the
     * constructor declares it; if it throws, the controller is not created.
     */
    PackageInfo pi = pm.getPackageInfo(BacchusManager.getInstance().getApplication().getPackageName(), 0);
    TelephonyManager tm = (TelephonyManager) BacchusManager.getInstance().getApplication().getSystemService(Context.TELEPHONY_SERVICE);

    public DeviceController() throws PackageManager.NameNotFoundException {
    }
    public JSONObject getAppVersion(JSONObject data, Context context) throws JSONException {
        JSONObject jsonObject=new JSONObject();
        String VersionName  = pi.versionName;
        // For a versionName of "1.2" the result is {"appversion":"Bacchus V1.2"}.
        jsonObject.put("appversion","Bacchus V"+VersionName);
        return jsonObject;
    }

    public JSONObject getDeviceModel(JSONObject data, Context context) throws JSONException {
        JSONObject jsonObject=new JSONObject();
        String Model= Build.MODEL;
        jsonObject.put("model",Model);
        return jsonObject;
    }

    public JSONObject getDeviceUuid(JSONObject data, Context context) throws JSONException {
        JSONObject jsonObject=new JSONObject();
        // Whatever getDeviceId returns goes under the key "IMEI"; with Android's JSONObject, a
        // null value leaves the key out, so the page gets an empty object.
        String DeviceId = tm.getDeviceId();
        jsonObject.put("IMEI",DeviceId);
        return jsonObject;
    }
}
