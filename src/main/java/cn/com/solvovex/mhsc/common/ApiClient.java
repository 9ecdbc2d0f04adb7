/*
 * Sends Zibo medical insurance requests through HttpRequestManager: chronic disease list and PDF
 * printing, and electronic medical card application, password, info and code. Each public method
 * picks a path under secure/ and builds form parameters. The shared post then chooses an
 * activity-bound or plain manager depending on whether the context resolves to a BaseActivity.
 * Results arrive through the caller's listener.
 */
package cn.com.solvovex.mhsc.common;

import android.content.Context;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 淄博医保的请求：门诊慢特病（列表、打印）和电子医保凭证（申领、设置密码、凭证信息、凭证码）。
 * 与CommonApi一样POST到BaseApplication.apiRoot下，均需登录。
 */
public class ApiClient {

    private static void post(Context context, boolean showDialog, String path, Map<String, String> params,
                             ResponseDealer.DealResponseListener listener) {
        BaseActivity activity = DialogUtils.getBaseActivity(context);
        // An activity-bound manager can show a loading dialog; a plain context gets the
        // context-level manager.
        HttpRequestManager manager = activity != null ? HttpRequestManager.getInstanceForActivity(activity)
                : HttpRequestManager.getInstance(context);
        // The dialog is shown only if the caller asks for it and an activity is available, because
        // a plain context cannot host one.
        manager.setShowDialog(activity != null && showDialog);
        manager.post(BaseApplication.apiRoot + path, params, listener);
    }

    private static Map<String, String> params(String... keyValues) {
        Map<String, String> params = new HashMap<>();
        // Reads alternating key and value; a trailing key without a value is dropped, so
        // ("a","1","b") gives {a=1}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        return params;
    }

    public static void queryChronicList(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryChronicList", params(), listener);
    }

    public static void printChronicPdf(Context context, Map<String, String> params, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        // The caller's map is copied before sending; a null map throws here.
        post(context, showDialog, "secure/businessQuery/printChronicPdf", new HashMap<>(params), listener);
    }

    public static void applyEmedicalCard(Context context, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessHandle/applyEmedicalCard", params(), listener);
    }

    public static void setEmedicalCardPassword(Context context, String issueNo, String password, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        // The server expects the lower-case key issueno.
        post(context, showDialog, "secure/businessHandle/setEmedicalCardPassword", params("issueno", issueNo, "password", password), listener);
    }

    public static void queryEmedicalCardInfo(Context context, String issueNo, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryEmedicalCardInfo", params("issueno", issueNo), listener);
    }

    public static void queryEmedicalCode(Context context, String issueNo, boolean showDialog, ResponseDealer.DealResponseListener listener) {
        post(context, showDialog, "secure/businessQuery/queryEmedicalCode", params("issueno", issueNo), listener);
    }
}
