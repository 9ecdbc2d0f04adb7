/*
 * Sends Gansu message reply, Zhangqiu pharmacy audit and resident outpatient requests to paths
 * under secure/. Each method builds its parameters and calls the shared post. Post uses an
 * activity-bound manager with a loading dialog when the context resolves to a BaseActivity, and
 * otherwise the context-level manager with no dialog. Results arrive through the caller's
 * listener.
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
 * 甘肃留言回复、章丘药店稽查与居民门规的请求，同CommonApi：POST到BaseApplication.apiRoot下，
 * 需要登录的在secure/下，界面发起时显示加载框。
 */
public class ApiService {

    private static void post(Context context, String path, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        BaseActivity activity = DialogUtils.getBaseActivity(context);
        HttpRequestManager manager = activity != null ? HttpRequestManager.getInstanceForActivity(activity)
                : HttpRequestManager.getInstance(context);
        // Unlike ApiClient there is no caller switch: the dialog is shown whenever an activity is
        // found.
        manager.setShowDialog(activity != null);
        manager.post(BaseApplication.apiRoot + path, params, listener);
    }

    private static Map<String, String> params(String... keyValues) {
        Map<String, String> params = new HashMap<>();
        // Reads alternating key and value; an odd trailing key is ignored.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        return params;
    }

    public static void queryReplyList(Context context, String wtid, int page, int pageSize, ResponseDealer.DealResponseListener listener) {
        // page 2 and pageSize 20 are sent as "2" and "20", under the lower-case key pagesize.
        post(context, "secure/businessQuery/queryReplyList", params("wtid", wtid, "page", String.valueOf(page), "pagesize", String.valueOf(pageSize)), listener);
    }

    public static void submitReply(Context context, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        // Copies the caller's map before sending; a null map throws.
        post(context, "secure/businessHandle/submitReply", new HashMap<>(params), listener);
    }

    public static void deleteReply(Context context, String hfid, ResponseDealer.DealResponseListener listener) {
        post(context, "secure/businessHandle/deleteReply", params("hfid", hfid), listener);
    }

    public static void savePharmacyAudit(Context context, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, "secure/businessHandle/savePharmacyAudit", new HashMap<>(params), listener);
    }

    public static void saveResidentMedicalApply(Context context, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        post(context, "secure/businessHandle/saveResidentMedicalApply", new HashMap<>(params), listener);
    }

    public static void cancelResidentApply(Context context, ResponseDealer.DealResponseListener listener) {
        // Sends no parameters; the server works from the logged-in session.
        post(context, "secure/businessHandle/cancelResidentApply", params(), listener);
    }
}
