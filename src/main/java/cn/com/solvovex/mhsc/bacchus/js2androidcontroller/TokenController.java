/*
 * Lets the web page report an expired token. The current BaseActivity handles it according to its
 * type: MainActivity calls handleTokenInvalid and HospitalWebActivity reloads.
 */
package cn.com.solvovex.mhsc.bacchus.js2androidcontroller;

import android.content.Context;

import cn.com.solvovex.bacchus.modules.annotation.ComponentController;
import cn.com.solvovex.mhsc.models.reservation.view.activity.HospitalWebActivity;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/*
 *Token 失效控制器
 * */
@ComponentController("TokenController")
public class TokenController {

    private String TAG = "TokenController";

    /*Token失效时通知当前页面
     * */
    public void onTokenInvalid(JSONObject params, Context context) throws JSONException {


        BaseActivity currActivity= DialogUtils.getBaseActivity(context);

        // A null activity, or any other type, fails both instanceof checks, so the notice is
        // ignored; params is never read.
        if(currActivity instanceof MainActivity){
            ((MainActivity)currActivity).handleTokenInvalid();
        }else if(currActivity instanceof HospitalWebActivity){
            ((HospitalWebActivity)currActivity).reload();
        }

    }


}
