/*
 * Sends two medical-info requests for the bound activity and passes each outcome to a
 * ResponseHandler callback. queryBasicInfo fetches a user's basic details, and queryCardBindUrl
 * asks for a card-binding address. Both send failures through handleConnectionError, bodies
 * through handleResponse, and cancellation straight to the caller.
 */
package cn.com.solvovex.mhsc.presenter.medicalinfo;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class MedicalInfoPresenter {
    private BaseActivity activity;

    public MedicalInfoPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The prid argument is posted under the key userid.
     */
    public void queryBasicInfo(final String prid, final ResponseHandler.ResponseCallback callback) {
        String apiUrl = BaseApplication.secureApiRoot + "medi/yycz/query_basic_info";
        HashMap<String,String> postMap = new HashMap<>();
        postMap.put("userid", prid);
        HttpRequestManager.getInstanceForActivity(activity)
            .postWithCallback(apiUrl, postMap, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    ResponseHandler.handleConnectionError(activity, call, e, callback);
                }

                @Override
                public void onResponse2(String response) {
                    ResponseHandler.handleResponse(activity, response, callback);
                }

                // No completion step is needed here, so the activity stays open.
                @Override
                public void onComplete() {
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }
            });
    }

    public void queryCardBindUrl(final ResponseHandler.ResponseCallback callback) {
        String apiUrl = BaseApplication.secureApiRoot + "medi/adpay/queryCardBindUrl";
        // Passes null instead of a parameter map, so this method adds no form fields; the request
        // is identified only by its URL.
        HttpRequestManager.getInstanceForActivity(activity)
            .postWithCallback(apiUrl, null, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    ResponseHandler.handleConnectionError(activity, call, e, callback);
                }

                @Override
                public void onResponse2(String response) {
                    ResponseHandler.handleResponse(activity, response, callback);
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }
            });
    }
}
