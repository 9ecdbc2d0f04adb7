/*
 * Handles page requests that change the hosting screen: closing it, turning full screen on or off,
 * and setting a badge count. Each method looks up the BaseActivity behind the context and acts
 * only for the types it tests, MainActivity or HospitalWebActivity, plus WebPayActivity when
 * closing. Height results come from the activity's getContentHeight after the change has been
 * applied.
 */
package cn.com.solvovex.mhsc.bacchus.js2androidcontroller;

import android.app.Activity;
import android.content.Context;

import cn.com.solvovex.bacchus.modules.annotation.ComponentController;
import cn.com.solvovex.mhsc.bacchus.view.WebPayActivity;
import cn.com.solvovex.mhsc.models.reservation.view.activity.HospitalWebActivity;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/*
 *应用内部视图控制器:用于mainactivity 与webview 的相关内容
 * */
@ComponentController("UiController")
public class UiController {

    /*关闭当前webview
     * */
    public void closeCurrentWebview(JSONObject params, Context context) throws JSONException {

        Activity currActivity = DialogUtils.getBaseActivity(context);

        if (currActivity == null) {
            return;
        }

        // A WebPayActivity closes through closeWithResult; every other activity simply finishes.
        if (currActivity instanceof WebPayActivity) {
            ((WebPayActivity) context).closeWithResult();
        } else {
            currActivity.finish();
        }


    }

    /*全屏或者内容高度*/
    public JSONObject setFullScreen(JSONObject params, Context context) throws JSONException {

        BaseActivity currentActivity = DialogUtils.getBaseActivity(context);

        JSONObject result = new JSONObject();

        // On a MainActivity this enters full screen, while a HospitalWebActivity runs onPageReady
        // instead. Either way "height" is read after the change, and for any other activity the
        // result stays empty.
        if (currentActivity != null && currentActivity instanceof MainActivity) {
            ((MainActivity) currentActivity).enterFullScreen();
            result.put("height", ((MainActivity) currentActivity).getContentHeight());
        }
        if (currentActivity != null && currentActivity instanceof HospitalWebActivity){
            ((HospitalWebActivity)currentActivity).onPageReady();
            result.put("height",((HospitalWebActivity) currentActivity).getContentHeight());
        }


        return result;

    }

    /*恢复并返回内容高度*/
    public JSONObject setRestore(JSONObject params, Context context) throws JSONException {

        BaseActivity currentActivity = DialogUtils.getBaseActivity(context);

        JSONObject result = new JSONObject();

        // The reverse of setFullScreen: MainActivity leaves full screen, HospitalWebActivity runs
        // onHide, and then the new height is returned.
        if (currentActivity != null && currentActivity instanceof MainActivity) {
            ((MainActivity) currentActivity).exitFullScreen();
            result.put("height", ((MainActivity) currentActivity).getContentHeight());
        }

        if (currentActivity != null && currentActivity instanceof HospitalWebActivity){
            ((HospitalWebActivity)currentActivity).onHide();
            result.put("height",((HospitalWebActivity) currentActivity).getContentHeight());
        }

        return result;
    }


    public void showYytBadge(JSONObject params,Context context) throws JSONException {

        BaseActivity currentActivity=DialogUtils.getBaseActivity(context);

        if (currentActivity!=null && currentActivity instanceof MainActivity){

            // getString throws JSONException when "badge" is absent. A non-numeric value such as
            // "3a" is logged and ignored, while "12" sets the badge to 12.
            String badge=params.getString("badge");
            try {
                int value = Integer.valueOf(badge);
                ((MainActivity) currentActivity).setYytBadge(value);
            }catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }

        }

        // The hospital screen receives the same parsed number through handleMessage.
        if (currentActivity!=null && currentActivity instanceof HospitalWebActivity){
            String badge=params.getString("badge");
            try {
                int value=Integer.valueOf(badge);
                ((HospitalWebActivity)currentActivity).handleMessage(value);
            }catch (NumberFormatException nfe){
                nfe.printStackTrace();
            }


        }

    }

}
