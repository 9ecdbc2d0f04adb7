/*
 * Bridges a Weex request to the host's INetWorkHandler. It turns the JS params object into a
 * String map and routes the handler's result to the success or failure callback.
 */
package cn.com.solvovex.weex_support.module;

import cn.com.solvovex.weex_support.WeexSupport;
import cn.com.solvovex.weex_support.interfaces.INetWorkCallBack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class WXNetWorkModule extends WXModule {
    private static final String TAG = "WXNetWorkModule";

    /**
     * 调用 POST 请求
     * jsonObject 中 url 为请求地址，params 为请求参数
     */
    @JSMethod(uiThread = true)
    public void post(JSONObject jsonObject, final JSCallback callback ,final JSCallback callbackFail) {
        // jsonObject must carry a url and a params object; params is serialized and parsed again
        // on the next lines.
        String url = (String) jsonObject.get("url");
        String paramjsonStr = jsonObject.getJSONObject("params").toJSONString();
        // Re-parsing the JSON text into HashMap<String,String> turns non-string values into text,
        // so {"page":1} gives "page" -> "1".
        HashMap<String,String> params = JSON.parseObject(paramjsonStr, new TypeReference<HashMap<String, String>>() {
        });
        WeexSupport.iNetWorkHandler.networkRequest(mWXSDKInstance.getContext(),url, params, new INetWorkCallBack() {
            @Override
            public void netWorkSuccess(Map<String, Object> result) {
                // Result maps reach JS unchanged; both callbacks are invoked without null checks,
                // so JS must pass both.
                callback.invoke(result);
            }
            @Override
            public void netWorkFail(Map<String, Object> result) {
                callbackFail.invoke(result);
            }
        });
    }

}
