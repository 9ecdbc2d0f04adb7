/*
 * Opens new screens or other apps on request from the web page. RedirectNewPage and openAlipay
 * start a BacchusWebActivity with the URL and callback names. They use request code 2018 from a
 * MainActivity, 1001 from a HospitalWebActivity, and a plain start from any other activity, so
 * only the first two can get a result. TransferNewApp hands a tagged URL to whatever app can
 * handle it, or posts a FailTransfer event when none can.
 */
package cn.com.solvovex.mhsc.bacchus.js2androidcontroller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.com.solvovex.bacchus.ResponeEvent;
import cn.com.solvovex.bacchus.modules.annotation.ComponentController;
import cn.com.solvovex.bacchus.modules.models.FailTransferModel;
import cn.com.solvovex.mhsc.bacchus.view.BacchusWebActivity;
import cn.com.solvovex.mhsc.models.reservation.view.activity.HospitalWebActivity;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/*
 *
 *新页面打开控制器
 * */

@ComponentController("SchemeController")
public class SchemeController {

    private String TAG = "SchemeController";

    /**
     * A shared empty object returned by TransferNewApp and openAlipay; RedirectNewPage returns a
     * new one instead.
     */
    JSONObject jsonObject = new JSONObject();

    /* 重定向新页面
     *@parms jsonParams,格式为：{"schemeUrl":"新页面链接"}
     * */
    public JSONObject RedirectNewPage(JSONObject params, Context context) throws JSONException {


        JSONObject result = new JSONObject();

        Activity activity = DialogUtils.getActivity(context);
        // When no activity is behind the context, nothing is opened and an empty result is
        // returned.
        if (activity == null) {
            return result;
        }

        Intent intent = new Intent(activity, BacchusWebActivity.class);
        intent.putExtra("url",params.getString("schemeUrl"));

        // optString returns an empty string for an absent key, so these extras are never null.
        String callbackSuccess = params.optString("callbacksuccess");
        String callbackFailed = params.optString("callbackfailed");

        intent.putExtra("callback", callbackSuccess);
        intent.putExtra("callbackfailed", callbackFailed);


        if (activity instanceof MainActivity) {
            activity.startActivityForResult(intent, WebPayController.REQUEST_START_NEW_BACCHUS_WEB_ACTIVITY);
        } else if (activity instanceof HospitalWebActivity) {
            activity.startActivityForResult(intent, 1001);
        } else {
            activity.startActivity(intent);
        }

        return result;

    }


    /* 重定向新应用
     *@parms jsonParams,格式为：{"schemeUrl":"新应用链接"}
     * */
    public JSONObject TransferNewApp(JSONObject params, final Context context) throws JSONException {


        String schemeUrl = params.getString("schemeUrl");
        String callbackfailed = params.optString("callbackfailed");
        String callbacksuccess = params.optString("callbacksuccess");


        int position = schemeUrl.indexOf("?");
        if (position == -1) {
            schemeUrl = schemeUrl + "?";
        }

        final String url = schemeUrl + "&Schema_Bacchus=bacchus&Host_Bacchus=main.app";


        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));


        // resolveActivity returns null when no installed app handles the URL. In that case the
        // tagged URL and the failed-callback name are posted on EventBus, and nothing is started.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            FailTransferModel failTransferModel = new FailTransferModel("FailTransfer", url, callbackfailed);
            ResponeEvent responeEvent = new ResponeEvent(1);
            responeEvent.setEvent(failTransferModel);
            EventBus.getDefault().post(responeEvent);
        } else {
            // NEW_TASK allows starting from any Context, including one that is not an Activity,
            // and puts the target app in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            // optString never returns null, so this extra is always set, possibly to an empty
            // string.
            if (callbacksuccess != null)
                intent.putExtra("AppbackMethod", callbacksuccess);

            context.startActivity(intent);
        }


        return jsonObject;
    }


    public JSONObject openAlipay(JSONObject params, Context context) throws JSONException {

        // Unlike RedirectNewPage, this method needs a BaseActivity; without one it opens nothing
        // and returns the shared empty object.
        BaseActivity currActivity = DialogUtils.getBaseActivity(context);

        if (currActivity != null) {
            String callbackSuccess = params.optString("callbacksuccess");
            String callbackcancel = params.optString("callbackcancel");
            String callbackfailed = params.optString("callbackfailed");

            Intent intent = new Intent(currActivity, BacchusWebActivity.class);
            intent.putExtra("url", params.getString("schemeUrl"));
            intent.putExtra("callback", callbackSuccess);
            intent.putExtra("callbackcancel", callbackcancel);
            intent.putExtra("callbackfailed", callbackfailed);
            // The flag is the string "true", not a boolean, and it is sent along with a separate
            // cancel callback name.
            intent.putExtra("isAli", "true");
            if (currActivity instanceof MainActivity) {
                currActivity.startActivityForResult(intent, WebPayController.REQUEST_START_NEW_BACCHUS_WEB_ACTIVITY);
            } else if (currActivity instanceof HospitalWebActivity) {
                currActivity.startActivityForResult(intent, 1001);
            } else {
                currActivity.startActivity(intent);
            }
        }


        return jsonObject;

    }


}
