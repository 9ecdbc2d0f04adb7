/*
 * Issues two queries without the HTTP manager's loading dialog: a function list under a parent
 * function id, and map data of a chosen type. Both post form parameters to a URL under
 * BaseApplication.apiRoot. Both hand failures and replies to ResponseHandler, which reports to the
 * caller's callback. The map query also attaches the latitude and longitude saved earlier in the
 * app's location SharedPreferences.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.system;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class SystemApi {

    private BaseActivity activity;

    public SystemApi(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 根据父功能ID获取功能列表
     */
    public void getFunctionList(String parentFnid, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/system/getFunctionListByParentFnid";
        HashMap<String, String> params = new HashMap<>();
        // The parent id is sent under the server key parent_fnid.
        params.put("parent_fnid", parentFnid);
        HttpRequestManager instance = HttpRequestManager.getInstanceForActivity(activity);
        // Switched off on the activity's manager before posting, so this request runs without the
        // loading dialog.
        instance.setShowDialog(false);
        instance.postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 查询地图数据，附带本地保存的经纬度
     */
    public void queryMap(String type, String keywords, String page, String count, String code, final ResponseHandler.ResponseCallback callback) {
        // type picks the endpoint under common/map/. For example, passing queryDdyy reaches the
        // same endpoint that DdyyApi calls.
        String url = BaseApplication.apiRoot + "common/map/" + type;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("keywords", keywords);
        params.put("count", count);
        params.put("code", code);
        SharedPreferences sharedPreferences = activity.getSharedPreferences(BaseApplication.locationSpKey, Context.MODE_PRIVATE);
        // An empty string is used when no location was saved. Since both values are always put
        // into params, latitude and longitude are always sent, though they may be blank.
        String latitude = sharedPreferences.getString(BaseApplication.locationLaKey, "");
        String longitude = sharedPreferences.getString(BaseApplication.locationLoKey, "");
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        HttpRequestManager instance = HttpRequestManager.getInstanceForActivity(activity);
        // As in getFunctionList, the dialog is turned off before this post.
        instance.setShowDialog(false);
        instance.postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
