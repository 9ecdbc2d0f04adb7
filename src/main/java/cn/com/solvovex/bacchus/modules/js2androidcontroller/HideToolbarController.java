/*
 * Reads the "isHide" value from the call data and returns an empty JSONObject; a missing key only
 * prints a stack trace, and the result is empty either way.
 */
package cn.com.solvovex.bacchus.modules.js2androidcontroller;

import android.content.Context;

import cn.com.solvovex.bacchus.modules.annotation.ComponentController;

import org.json.JSONException;
import org.json.JSONObject;

@ComponentController("hidetoolbar")
public class HideToolbarController {
    private  String TAG="HideToolbarController";

    public JSONObject onHide(JSONObject data, Context context) {

        JSONObject result=new JSONObject();
        try{
            String hide=data.getString("isHide");
        }catch (JSONException e){
            e.printStackTrace();
        }
        return result;
    }
}
