/*
 * Drives the identity step of the password-change (xgmm) flow. One group of methods advances a
 * workflow task through SecureFlowManager.completeTask with a fixed action word. Another group
 * posts requests under the secure API root. verifyAndSave takes (piid, tpid) while the other task
 * methods take (tpid, piid); all of them pass piid first to completeTask. Requests that use a
 * ResponseCallback go through the private post helper. queryIdentifyWays and requestAuthUrl use
 * HttpRequestManager.post with a DealResponseListener instead.
 */
package cn.com.solvovex.mhsc.models.identify.manager;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.manager.SecureFlowManager;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 修改密码流程（xgmm）中的身份认证：查询、选择认证方式，银联认证，设置新密码，并按环节推进流程
 */
public class IdentifyWayManager {
    private BaseActivity activity;
    private SecureFlowManager flowManager;

    public IdentifyWayManager(BaseActivity activity) {
        this.activity = activity;
        // One flow manager is created per instance from the activity and reused by every task
        // method.
        this.flowManager = SecureFlowManager.create(activity);
    }

    /********************************** 流程推进 **********************************/

    public void proceed(String tpid, String piid) {
        // Sends gonext. verifyAndSave sends the same action, so both advance the task the same
        // way.
        flowManager.completeTask(piid, tpid, "gonext");
    }

    public void confirmIdentify(String tpid, String piid) {
        // gosuccess marks the identification as passed. gofail in reportFailure marks it as
        // failed.
        flowManager.completeTask(piid, tpid, "gosuccess");
    }

    public void reportFailure(String tpid, String piid) {
        flowManager.completeTask(piid, tpid, "gofail");
    }

    public void goBack(String tpid, String piid) {
        flowManager.completeTask(piid, tpid, "goprevious");
    }

    /**
     * Sends goabort. cancelIdentify delegates here, so both abort the task identically.
     */
    public void cancel(String tpid, String piid) {
        flowManager.completeTask(piid, tpid, "goabort");
    }

    public void cancelIdentify(String tpid, String piid) {
        cancel(tpid, piid);
    }

    public void verifyAndSave(String piid, String tpid) {
        flowManager.completeTask(piid, tpid, "gonext");
    }

    /********************************** 请求 **********************************/

    public void queryIdentifyWays(ResponseDealer.DealResponseListener listener) {
        // An empty map is sent rather than null, so the request has no parameters.
        HttpRequestManager.getInstanceForActivity(activity).post(BaseApplication.secureApiRoot + "xgmm/queryIdentifyWays", new HashMap<String, String>(), listener);
    }

    public void requestAuthUrl(String tpid, ResponseDealer.DealResponseListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tpid", tpid);
        // tpid ties the UnionPay initialization to the current task.
        HttpRequestManager.getInstanceForActivity(activity).post(BaseApplication.secureApiRoot + "xgmm/initUnionPayIdentify", params, listener);
    }

    /**
     * Posts to the same path as saveIdentifyWay. The only difference is that this one keys the
     * task by tpid and that one by piid; rzfs carries the chosen way.
     */
    public void selectIdentifyWay(String tpid, String rzfs, ResponseHandler.ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tpid", tpid);
        params.put("rzfs", rzfs);
        post("xgmm/saveIdentifyWay", params, callback);
    }

    public void saveIdentifyWay(String piid, String rzfs, ResponseHandler.ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("piid", piid);
        params.put("rzfs", rzfs);
        post("xgmm/saveIdentifyWay", params, callback);
    }

    /**
     * signmsg is sent with tpid to query the UnionPay identification result for this task.
     */
    public void queryIdentify(String signmsg, String tpid, ResponseHandler.ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("signmsg", signmsg);
        params.put("tpid", tpid);
        post("xgmm/queryUnionPayIdentify", params, callback);
    }

    public void modifyPassword(String password, String piid, ResponseHandler.ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // The new password is put into the request exactly as the caller passes it.
        params.put("password", password);
        params.put("piid", piid);
        post("xgmm/modifyPassword", params, callback);
    }

    /**
     * Connection failures and replies both go through ResponseHandler, and a cancel calls
     * callback.onCancel. onComplete is empty, so nothing runs after either outcome.
     */
    private void post(String path, Map<String, String> params, final ResponseHandler.ResponseCallback callback) {
        HttpRequestManager.getInstanceForActivity(activity)
                .postWithCallback(BaseApplication.secureApiRoot + path, params, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int errorType) {
                        ResponseHandler.handleConnectionError(activity, call, e, callback);
                    }

                    @Override
                    public void onResponse2(String json) {
                        ResponseHandler.handleResponse(activity, json, callback);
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
