/*
 * Turns page requests into host events. setUrl posts a "seturl" RedirectPageModel with the
 * requested URL. The two clear methods post a RedirectPageModel1 of type "clearCache" or
 * "clearCacheNoCookie" carrying the page's success callback name. Each method returns a new, empty
 * JSONObject.
 */
package cn.com.solvovex.bacchus.modules.js2androidcontroller;

import android.content.Context;

import cn.com.solvovex.bacchus.ResponeEvent;
import cn.com.solvovex.bacchus.modules.annotation.ComponentController;
import cn.com.solvovex.bacchus.modules.models.RedirectPageModel;
import cn.com.solvovex.bacchus.modules.models.RedirectPageModel1;

import org.json.JSONException;
import org.json.JSONObject;

@ComponentController("SetUrlController")
public class SetUrlController {

    private  String TAG="SetUrlController";

    public JSONObject setUrl(JSONObject data, Context context) {
        JSONObject result=new JSONObject();
        try{
            // A missing "url" throws here, before the event is built, so nothing is posted and
            // only a stack trace is printed.
            String url=data.getString("url");
            RedirectPageModel pageModel=new RedirectPageModel("seturl",url);
            ResponeEvent responeEvent=new ResponeEvent(1);
            responeEvent.setEvent(pageModel);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return result;
    }

    public JSONObject clearAppCache(JSONObject data, Context context) {
        JSONObject result=new JSONObject();
        ResponeEvent responeEvent=new ResponeEvent(1);
        // optString gives "" when "callbacksuccess" is absent, so the event is still posted, with
        // an empty callback name.
        String callbackSuccess = data.optString("callbacksuccess");
        // This empty string goes into the model's para slot, the third constructor argument.
        String callbackFailed = "";
        RedirectPageModel1 pageModel = new RedirectPageModel1("clearCache",callbackSuccess,callbackFailed);
        responeEvent.setEvent(pageModel);
        return result;
    }

    public JSONObject clearAppCacheNoCookie(JSONObject data, Context context) {
        JSONObject result=new JSONObject();
        String callbackSuccess = data.optString("callbacksuccess");
        String callbackFailed = "";
        RedirectPageModel1 pageModel=new RedirectPageModel1("clearCacheNoCookie",callbackSuccess,callbackFailed);
        ResponeEvent responeEvent=new ResponeEvent(1);
        responeEvent.setEvent(pageModel);
        return result;
    }

}
