/*
 * Sends the two hospital report queries, lab test reports keyed by barcode number and examination
 * reports keyed by examination number, for the activity given to the constructor. Both build the
 * same four-field parameter map and go through the private post helper to secureApiRoot, which
 * hands failures and replies to ResponseHandler and passes cancels straight to the callback.
 */
package cn.com.solvovex.mhsc.network.request.report;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 医院的检验报告与检查报告
 */
public class ReportRequest {
    /**
     * Used both to get the activity's HttpRequestManager and as the context handed to
     * ResponseHandler.
     */
    private BaseActivity activity;

    public ReportRequest(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 检验报告：按条码号（barcodeno）查询
     */
    public void requestAnalysisReport(String bee_hosp_id, String barcodeno, String evid, String prid,
                                      final ResponseHandler.ResponseCallback callback) {
        // bee_hosp_id, evid and prid are shared with requestInspectReport; only the number key and
        // the endpoint differ.
        HashMap<String, String> params = new HashMap<>();
        params.put("bee_hosp_id", bee_hosp_id);
        params.put("barcodeno", barcodeno);
        params.put("evid", evid);
        params.put("prid", prid);
        post(BaseApplication.secureApiRoot + "medi/report/getAnalysisReport", params, callback);
    }

    /**
     * 检查报告：按检查号（examinationno）查询
     */
    public void requestInspectReport(String bee_hosp_id, String examinationno, String evid, String prid,
                                     final ResponseHandler.ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bee_hosp_id", bee_hosp_id);
        params.put("examinationno", examinationno);
        params.put("evid", evid);
        params.put("prid", prid);
        post(BaseApplication.secureApiRoot + "medi/report/getInspectReport", params, callback);
    }

    /**
     * Shared transport for both reports; onComplete does nothing, so the callback only ever hears
     * of a failure, a reply or a cancel.
     */
    private void post(String url, HashMap<String, String> params, final ResponseHandler.ResponseCallback callback) {
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int requestCode) {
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
