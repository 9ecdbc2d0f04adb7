/*
 * Sends two POST requests for person information and passes each result on to the caller's
 * ResponseCallback. Both methods build a URL from BaseApplication.apiRoot, post through the
 * HttpRequestManager tied to the stored activity, and route network failures to
 * ResponseHandler.handleConnectionError. Server bodies go to ResponseHandler.handleResponse, and a
 * cancelled request is reported as callback.onCancel. Instances come only from create, which keeps
 * the activity for every later call.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.base_info_entry.api;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class PersonInfoApi {

    /**
     * Used both to obtain the per-activity HttpRequestManager and as the context passed to
     * ResponseHandler for failures and responses.
     */
    private BaseActivity activity;

    public static PersonInfoApi create(BaseActivity activity){
        return new PersonInfoApi(activity);
    }
    private PersonInfoApi(BaseActivity activity){
        this.activity = activity;
    }

    /**
     * params is posted as given and the method does not check or copy it; results arrive only
     * through callback.
     */
    public void savePerson(HashMap<String,String> params, final ResponseHandler.ResponseCallback callback){
        // Defaults to savePersonModify, but when the heZe flavor matches the path is replaced with
        // savePersonModifyForSBK, so a build under that flavor posts the same params to a
        // different endpoint.
        String url = BaseApplication.apiRoot+"secure/businessHandle/savePersonModify";
        if (Flavor.heZe.match()){
            url = BaseApplication.apiRoot+"secure/businessHandle/savePersonModifyForSBK";
        }
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception exception, int cause) {
                ResponseHandler.handleConnectionError(activity,call,exception,callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity,response,callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            // Left empty, so the end of a request gives the caller nothing beyond the success,
            // failure or cancel calls above.
            @Override
            public void onComplete() {

            }
        });
    }
    public void getBaseInfo(final ResponseHandler.ResponseCallback callback){
        String url = BaseApplication.apiRoot+"secure/businessQuery/getSCPersonInfo";
        // Posted with an empty parameter map, so the request carries no fields of its own.
        HashMap<String,String> params = new HashMap<>();
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception exception, int cause) {
                ResponseHandler.handleConnectionError(activity,call,exception,callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity,response,callback);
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
