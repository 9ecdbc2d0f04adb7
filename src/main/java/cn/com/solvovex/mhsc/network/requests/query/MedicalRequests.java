/*
 * Runs the paged lookup of the medical insurance catalogue: queryMedicalTreatment posts the page,
 * page size, catalogue category and name to queryMedicalTreatment under BaseApplication.apiRoot,
 * sends failures and replies through ResponseHandler and forwards a cancel to the callback.
 */
package cn.com.solvovex.mhsc.network.requests.query;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 医保目录（药品、诊疗项目、服务设施）的公开查询
 */
public class MedicalRequests {

    /**
     * 按目录类别（mllb）和名称（blmc）分页查询
     */
    public static void queryMedicalTreatment(final BaseActivity activity, String page, String pageSize, String category, String name,
                                             final ResponseHandler.ResponseCallback callback) {
        // The map is built per call, so two searches never share parameters.
        HashMap<String, String> params = new HashMap<>();
        // Page and size travel as strings, and the size goes out under the lower-case key
        // pagesize.
        params.put("page", page);
        params.put("pagesize", pageSize);
        params.put("mllb", category);
        params.put("blmc", name);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(BaseApplication.apiRoot + "common/businessQuery/queryMedicalTreatment",
                params, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int cause) {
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

                    // onComplete is empty, so no extra work runs after either outcome.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
