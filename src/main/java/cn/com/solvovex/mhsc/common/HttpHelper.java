/*
 * Posts a named query method to apiRoot + "secure/businessQuery/" + method through the request
 * manager obtained for the given activity, and the listener receives the reply.
 */
package cn.com.solvovex.mhsc.common;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.Map;

/**
 * 按服务端查询方法名发请求：secure/businessQuery/方法名
 */
public class HttpHelper {

    public static void request(BaseActivity activity, Map<String, String> params, String method, boolean showDialog,
                               ResponseDealer.DealResponseListener listener) {
        HttpRequestManager manager = HttpRequestManager.getInstanceForActivity(activity);
        // The dialog flag is set before post so that it is in effect when this request starts.
        manager.setShowDialog(showDialog);
        manager.post(BaseApplication.apiRoot + "secure/businessQuery/" + method, params, listener);
    }
}
