/*
 * Runs Weex network requests through the app's HttpRequestManager. The given url is appended to
 * BaseApplication.baseUrl and posted with the headers, with the progress dialog switched on. The
 * result is flattened into a map for the callback: on success the top-level keys of the JSON body,
 * on error one "errortext" entry.
 */
package cn.com.solvovex.mhsc.weex.material;

import android.content.Context;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ContextUtils;
import cn.com.solvovex.weex_support.interfaces.INetWorkCallBack;
import cn.com.solvovex.weex_support.interfaces.INetWorkHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class NetworkHandler implements INetWorkHandler {
    @Override
    public void networkRequest(Context context, String url, HashMap<String, String> headers, final INetWorkCallBack callback) {
        // The manager is tied to the activity that ContextUtils finds for the given context.
        HttpRequestManager manager = HttpRequestManager.getInstanceForActivity(ContextUtils.getBaseActivity(context));
        manager.setShowDialog(true);
        // Plain concatenation with no separator added, so url must be a path relative to baseUrl.
        manager.post(BaseApplication.baseUrl+url, headers, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                Map<String,Object> params = new HashMap<>();
                JSONObject jsonObject = new JSONObject();
                // String.valueOf turns a null message into the text "null".
                jsonObject.put("errortext", String.valueOf(msg));
                for(String key : jsonObject.keySet()){
                    params.put(key, jsonObject.get(key));
                }

                callback.netWorkFail(params);
            }

            @Override
            public void onSuccess(String body) {
                Map<String,Object> params = new HashMap<>();
                // The body must be a JSON object; only top-level keys are copied, so nested values
                // stay JSON objects or arrays.
                JSONObject jsonObject = JSON.parseObject(body);
                for(String key : jsonObject.keySet()){
                    params.put(key, jsonObject.get(key));
                }

                callback.netWorkSuccess(params);
            }
        });
    }
}
