/*
 * Sends the two payment-base requests for a fragment's piid and turns each reply into a
 * DataCallback result. obtainData loads the items, failing at once when no network is available.
 * submitPaymentData validates the chosen base value and the item list, serializes the list to JSON
 * and posts both. Both share one response pattern: connection errors and rejected replies go
 * through ResponseHandler and end in onError(null), a good reply is parsed into a DataObject for
 * onSuccess, and a parse failure ends in onError with a message.
 */
package cn.com.solvovex.mhsc.payment.base;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.tgpay.data.DataCallback;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 缴费基数录入公用的仓库类
 */
public class PaymentBaseRepository{
    /**
     * Log tag prefix, giving for example "Debug_PaymentBaseRepository".
     */
    public static final String TAG = "Debug_" + PaymentBaseRepository.class.getSimpleName();
    private BaseActivity activity;
    /**
     * Source of the piid sent with every request; it is read when each request is built, not at
     * construction.
     */
    private BankBaseFragment fragment;

    public PaymentBaseRepository(BaseActivity activity, BankBaseFragment fragment){
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * 提交缴费基数录入结果。
     */
    public void submitPaymentData(DataObject data, final DataCallback callback){
        // The checks run before any request: data must hold a string "baseValue" and a DataStore
        // "list". A whitespace-only value such as "  " trims to empty and gives "请选择缴费基数！", and an
        // empty list gives "请至少选择一项！". A null baseValue throws at trim and lands in the catch,
        // which reports "参数有误！" followed by the exception text.
        String jfjs = null;
        String jfxxs_json = null;
        try{
            jfjs = data.getString("baseValue").trim();
            DataStore jfxxs = data.getDataStore("list");
            if (jfjs == null || jfjs.isEmpty()){
                callback.onError("请选择缴费基数！");
                return;
            }
            if (jfxxs.size() == 0){
                callback.onError("请至少选择一项！");
                return;
            }
            // The list is serialized only after both checks pass. It is sent as jfxzs, while the
            // trimmed base value is sent as jfjs.
            jfxxs_json = jfxxs.toJSON();
        }
        catch (Exception e){
            Logger2.debug(TAG, "Exception:" + e.getMessage());
            callback.onError("参数有误！\n" + e.toString());
            return;
        }

        final String url = BaseApplication.apiRoot + "secure/businessHandle/saveJfxx";
        Map<String, String> map = new HashMap<>();
        map.put("piid", fragment.piid);
        map.put("jfjs", jfjs);
        map.put("jfxzs", jfxxs_json);
        // Every failure path below calls onError(null), so callers must accept a null message.
        // onComplete and onCancel are empty, so a cancelled request never reaches the
        // DataCallback.
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                // Connection errors are handed to ResponseHandler along with the activity. Only
                // its onError is forwarded, while its success and cancel hooks do nothing.
                ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String data) {

                    }

                    @Override
                    public void onError(Response response) {
                        callback.onError(null);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onResponse2(String responseString) {
                // ResponseHandler decides whether the server reply counts as success. The data
                // string it passes on must parse as JSON, or the exception becomes the fixed
                // message "服务器返回的数据有误！".
                ResponseHandler.handleResponse(activity, responseString, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String data) {
                        try{
                            DataObject jsObj = DataObject.parseJSON(data);
                            callback.onSuccess(jsObj);
                        }
                        catch (Exception e){
                            Logger2.debug(TAG, "Exception:" + e.getMessage());
                            callback.onError("服务器返回的数据有误！");
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        callback.onError(null);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 获取当前缴费产品的缴费子项的数据
     */
    public void obtainData(final DataCallback callback){
        // With no network, a short toast is shown and onError(null) is called right away, so no
        // request is sent.
        if (!SystemUtils.isNetworkAvailable(activity)) {
            ToastUtils2.forActivity(activity).showShort("当前网络不可用");
            callback.onError(null);
            return ;
        }

        // Uses the same request and response handling as submitPaymentData, with piid as the only
        // parameter.
        final String url = BaseApplication.apiRoot + "secure/businessHandle/fwdXzJfxxUTC";
        Map<String, String> map = new HashMap<>();
        map.put("piid", fragment.piid);
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String data) {

                    }

                    @Override
                    public void onError(Response response) {
                        callback.onError(null);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onResponse2(String responseString) {
                ResponseHandler.handleResponse(activity, responseString, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String data) {
                        try{
                            DataObject jsObj = DataObject.parseJSON(data);
                            callback.onSuccess(jsObj);
                        }
                        catch (Exception e){
                            Logger2.debug(TAG, "Exception:" + e.getMessage());
                            callback.onError("服务器返回的数据有误！");
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        callback.onError(null);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {

            }
        });
    }



}
