/*
 * Posts a provident fund payment-detail query over a range of years and routes the reply through
 * ResponseHandler to the caller's callback.
 */
package cn.com.solvovex.mhsc.models.fund.api;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 公积金缴存明细查询
 */
public class AccumulationFundApi {

    /**
     * 按起止年度查询缴存明细，结果在 ds 中
     */
    public static void queryFundDetails(final BaseActivity activity, String startYear, String endYear, final ResponseHandler.ResponseCallback callback) {
        // The start year goes out as qsnd and the end year as zznd, passed through exactly as the
        // caller gives them.
        Map<String, String> params = new HashMap<>();
        params.put("qsnd", startYear);
        params.put("zznd", endYear);
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, true,
                BaseApplication.apiRoot + "secure/businessQuery/queryFundDetails", params, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int errorCode) {
                        // Connection failures and server replies each go through ResponseHandler
                        // with the same callback. Cancellation calls callback.onCancel directly.
                        ResponseHandler.handleConnectionError(activity, call, e, callback);
                    }

                    @Override
                    public void onResponse2(String jsonString) {
                        ResponseHandler.handleResponse(activity, jsonString, callback);
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }

                    // Left empty, so the caller gets no separate completion signal after either
                    // outcome.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
