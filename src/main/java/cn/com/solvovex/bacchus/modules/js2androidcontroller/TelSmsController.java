/*
 * Opens the SMS composer or the dialer for a number sent by the page. ACTION_VIEW with smsto and
 * ACTION_DIAL only show a prefilled screen; they neither send a message nor place a call. Both
 * methods return an empty JSONObject.
 */
package cn.com.solvovex.bacchus.modules.js2androidcontroller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.com.solvovex.bacchus.modules.annotation.ComponentController;

import org.json.JSONException;
import org.json.JSONObject;

@ComponentController("TelSmsController")
public class TelSmsController {
    public JSONObject opensms(JSONObject data, Context context) throws JSONException {

        JSONObject result=new JSONObject();
        // optString gives "" when "phonenumber" is missing, so the screen opens with no number
        // filled in.
        String phone=data.optString("phonenumber");
        // fromParts encodes the number as given, keeping a leading zero or plus sign.
        Uri uri= Uri.fromParts("smsto",phone,null);
        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
        // Starting an activity from a context that is not an Activity throws unless
        // FLAG_ACTIVITY_NEW_TASK is set, and the caller may pass any Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return result;
    }

    public JSONObject opentel(JSONObject data, Context context) throws JSONException {

        JSONObject result=new JSONObject();
        String phone=data.optString("phonenumber");
        Uri uri=Uri.fromParts("tel",phone,null);
        Intent intent=new Intent(Intent.ACTION_DIAL,uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return result;
    }


}
