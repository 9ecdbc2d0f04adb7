/*
 * Loads the amounts due for a payment screen. It checks connectivity, builds parameters from the
 * hosting activity's intent and the fragment's piid, posts them, and unwraps the response. The
 * reply is parsed twice, first the payload and then its "data" string, and that inner DataObject
 * goes to DataCallback.onSuccess. Failures end in onError: with null when there is no network, on
 * connection errors and on error responses, and with a message string when parsing fails.
 */
package cn.com.solvovex.mhsc.tgpay.data;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 应缴数据获取
 */

public class TgryjfDataFetcher {
    public static final String TAG = "Debug_" + TgryjfDataFetcher.class.getSimpleName();

    /**
     * Both references are fixed at construction. The activity supplies the intent, the network
     * check and the HTTP manager; the fragment supplies piid.
     */
    private BaseActivity activity;
    private BankBaseFragment fragment;

    public TgryjfDataFetcher(BaseActivity activity, BankBaseFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void obtainData(final DataCallback callback) {
        // With no network, a toast is shown and onError(null) is called before any request is
        // built, so the callback still gets an answer offline.
        if (!SystemUtils.isNetworkAvailable(activity)) {
            ToastUtils2.forActivity(activity).showShort("当前网络不可用");
            callback.onError(null);
            return;
        }

        String url = BaseApplication.apiRoot + "secure/businessHandle/orderTgryjf";
        Map<String, String> params = new HashMap<>();

        // A missing extra gives -1. Only 6 and 28 set jftype: 6 sends jftype=aged and 28 sends
        // jftype=medi, while -1 or any other value posts no jftype at all.
        int type = activity.getIntent().getIntExtra("type", -1);

        // 封装参数
        if (type == 6) {
            params.put("jftype", "aged");
        } else if (type == 28) {
            params.put("jftype", "medi");
        }

        // piid is read from the fragment at call time, so the value current when obtainData runs
        // is the one sent.
        params.put("piid", fragment.piid);

        HttpRequestManager.getInstanceForActivity(activity)
                .postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int errorType) {
                        ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
                            @Override
                            public void onError(Response response){
                                callback.onError(null);
                            }

                            @Override
                            public void onSuccess(Response response, String payload) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                    @Override
                    public void onResponse2(final String json) {
                        ResponseHandler.handleResponse(activity, json, new ResponseHandler.ResponseCallback() {
                            @Override
                            public void onError(Response response){
                                callback.onError(null);
                            }

                            @Override
                            public void onSuccess(Response response, String payload) {
                                try {
                                    DataObject dataObj = DataObject.parseJSON(payload);
                                    // The second parse replaces dataObj with the JSON held as a
                                    // string under "data". If that value cannot be parsed, the
                                    // exception drops into the catch below and becomes onError
                                    // with the message.
                                    dataObj = DataObject.parseJSON(dataObj.getString("data"));

                                    callback.onSuccess(dataObj);

                                    Logger2.verbose(TAG, "parse success : " + dataObj);
                                } catch (Exception e) {
                                    Logger2.debug(TAG, "Exception:" + e.getMessage());
                                    callback.onError("服务器返回的数据有误！");
                                }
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
