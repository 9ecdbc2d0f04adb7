/*
 * Posts the survival authentication and appeal requests under the API root, each bound to one
 * activity. The two private post overloads form a chain. The ResponseCallback overload adapts
 * HttpRequestManager events through ResponseHandler. The SuccessCallback overload wraps it and
 * re-parses the raw response string into a DataObject. Every public method except
 * getIdentifyResult uses the SuccessCallback form. getIdentifyResult passes its ResponseCallback
 * through unchanged. Java picks the overload at compile time from the callback's declared type.
 */
package cn.com.solvovex.mhsc.models.identify.request;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.callback.SuccessCallback;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 生存认证和资格认证申诉的请求：常用人员(查询、删除)、认证地址、认证照片、申诉照片和认证结果。
 * SuccessCallback 的请求成功时得到整个响应的 DataObject，失败时得到错误信息。
 */
public class AddressRequest {
    private final BaseActivity activity;

    public AddressRequest(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures and replies go through ResponseHandler, and cancel goes straight to
     * callback.onCancel. onComplete does nothing.
     */
    private void post(String path, Map<String, String> params, final ResponseHandler.ResponseCallback callback) {
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(BaseApplication.apiRoot + path, params,
                new HttpRequestManager.HttpCallback() {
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
     * On success the whole response string is parsed, not just its data part. Any parse exception
     * becomes the fixed bad-data message.
     */
    private void post(String path, Map<String, String> params, final SuccessCallback callback) {
        post(path, params, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                try {
                    callback.onSuccess(DataObject.parseJSON(responseString));
                } catch (Exception e) {
                    callback.onError("服务器返回数据有误！");
                }
            }

            @Override
            public void onError(Response response) {
                callback.onError(response.getErrorText());
            }

            @Override
            public void onCancel() {
                // A cancel reaches onError with a null message, so callers must accept null. A
                // null message is also how a cancel differs from a failure.
                callback.onError(null);
            }
        });
    }

    /**
     * 常用人员，在 ds 中
     */
    public void getPersons(SuccessCallback callback) {
        // Sends an empty map. The person list is read from ds in the returned DataObject.
        post("secure/businessHandle/queryDjrxx", new HashMap<String, String>(), callback);
    }

    public void deletePerson(String idNumber, SuccessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // The id number goes out as djrsfzhm to pick the person to delete.
        params.put("djrsfzhm", idNumber);
        post("secure/businessHandle/deleteDjrxx", params, callback);
    }

    /**
     * 户籍地址、居住地址和联系电话(流程 piid 在 params 中)
     */
    public void submitAddress(Map<String, String> params, SuccessCallback callback) {
        // The caller's map is sent unchanged, so it must already hold piid and the address fields.
        post("secure/auth/saveZgrzAddress", params, callback);
    }

    /**
     * 本人照片和身份证照片；响应的 workflag 为 1 时流程进入下一步，否则 reporttext 说明原因
     */
    public void submitPhotos(String tpid, String piid, String personPhoto, String idCardPhoto, SuccessCallback callback) {
        // Both photos are sent as the strings the caller provides, next to the task ids tpid and
        // piid.
        HashMap<String, String> params = new HashMap<>();
        params.put("tpid", tpid);
        params.put("piid", piid);
        params.put("personphoto", personPhoto);
        params.put("idcardphoto", idCardPhoto);
        post("secure/auth/saveZgrzPhotos", params, callback);
    }

    /**
     * 对认证结果的申诉；响应的 errflag 为 0 时申诉已受理
     */
    public void submitComplaint(String id, String personPhoto, String allPhoto, SuccessCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("personphoto", personPhoto);
        params.put("allphoto", allPhoto);
        // The appeal is keyed by id, with the person photo and the full photo as strings.
        post("secure/auth/saveZgrzComplaint", params, callback);
    }

    /**
     * 本人的认证结果，在 ds 中
     */
    public void getIdentifyResult(ResponseHandler.ResponseCallback callback) {
        // Uses the ResponseCallback overload, so the caller receives the Response and the raw
        // string rather than a DataObject.
        post("secure/auth/queryZgrzResult", new HashMap<String, String>(), callback);
    }
}
