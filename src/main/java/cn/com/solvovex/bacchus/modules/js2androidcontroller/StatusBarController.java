/*
 * Parses a four-part CSS-style color string from the page into a hex background color and an alpha
 * string. It posts them, with the text color as sent, as a "setStatusBar" StatusBarModel through a
 * ResponeEvent. The returned object is always empty.
 */
package cn.com.solvovex.bacchus.modules.js2androidcontroller;

import android.content.Context;

import cn.com.solvovex.bacchus.ResponeEvent;
import cn.com.solvovex.bacchus.modules.annotation.ComponentController;
import cn.com.solvovex.bacchus.modules.models.StatusBarModel;
import cn.com.solvovex.bacchus.utils.RGBUtil;

import org.json.JSONException;
import org.json.JSONObject;

@ComponentController("StatusBarController")
public class StatusBarController {

    private  String TAG="StatusBarController";


    public JSONObject setStatusBar(JSONObject data, Context context) {
        JSONObject result=new JSONObject();
        try{
            String backgroundColor=data.getString("backgroundColor");
            // Drops the first four characters, so "rgba(255,0,0,0.5)" becomes "(255,0,0,0.5)"; the
            // next step strips the parentheses to leave "255,0,0,0.5".
            backgroundColor=backgroundColor.substring(4);

            backgroundColor=backgroundColor.substring(1,backgroundColor.length()-1);
            // The split gives ["255","0","0","0.5"]. A string with fewer than four parts throws
            // ArrayIndexOutOfBoundsException, which the JSONException catch does not handle.
            String[] split=backgroundColor.split(",");

            // The first three parts go to RGBUtil.castHex; the fourth is kept as the alpha string.
            backgroundColor=RGBUtil.castHex(split[0],split[1],split[2]);

            String textColor=data.getString("textColor");

            String Alpha=split[3];
            StatusBarModel pageModel=new StatusBarModel("setStatusBar",backgroundColor,Alpha,textColor);
            ResponeEvent responeEvent=new ResponeEvent(1);
            responeEvent.setEvent(pageModel);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return result;
    }
}
