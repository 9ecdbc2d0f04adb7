/*
 * Passes the position of a focused input from the page to the native side. onFocus reads left, top
 * and width as doubles and posts them through a ResponeEvent as an InputQueryModel of type
 * "onfocus". If any of the three is missing or not numeric, getDouble throws before the event is
 * built, so nothing is posted and only a stack trace is printed. The returned object is always
 * empty.
 */
package cn.com.solvovex.bacchus.modules.js2androidcontroller;

import android.content.Context;

import cn.com.solvovex.bacchus.ResponeEvent;
import cn.com.solvovex.bacchus.modules.annotation.ComponentController;
import cn.com.solvovex.bacchus.modules.models.InputQueryModel;

import org.json.JSONException;
import org.json.JSONObject;

@ComponentController("input_controller")
public class InputController {

    private  String TAG="Debug_InputController";

    public JSONObject onFocus(JSONObject data, Context context) {

        JSONObject result=new JSONObject();
        try{
            double left=data.getDouble("left");
            double top=data.getDouble("top");
            double width=data.getDouble("width");

            InputQueryModel queryModel=new InputQueryModel("onfocus",left,top,width);
            ResponeEvent responeEvent=new ResponeEvent(1);
            responeEvent.setEvent(queryModel);

        }catch (JSONException e){
            e.printStackTrace();
        }
        return result;
    }



}
