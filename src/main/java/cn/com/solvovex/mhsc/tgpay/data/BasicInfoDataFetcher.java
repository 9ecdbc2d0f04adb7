/*
 * Fetches an insured person's basic information from the jbxxTgryjf endpoint and reports it
 * through DataCallback. It checks the network first, then sends the fragment's piid plus a jftype
 * chosen from the Activity's type extra. The HTTP result passes through ResponseHandler into a
 * callback that parses data and renames its fields. Server errors end in onError(null), a body
 * that fails to parse ends in onError with a message, and cancellation calls neither method.
 */
package cn.com.solvovex.mhsc.tgpay.data;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 参保基本信息获取：成功时交出 name、id_number、sex、birthday、category、company、type 组成的 HashMap，
 * 失败时交出 null（网络、连接、服务端错误）或提示文字（数据无法解析）。
 */
public class BasicInfoDataFetcher {
    private BaseActivity activity;
    private BankBaseFragment fragment;

    public BasicInfoDataFetcher(BaseActivity activity, BankBaseFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void obtainData(final DataCallback callback) {
        // With no network it shows a toast and returns before any request, still reporting
        // onError(null).
        if (!SystemUtils.isNetworkAvailable(activity)) {
            ToastUtils2.forActivity(activity).showShort("当前网络不可用");
            callback.onError(null);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Type 6 sends jftype aged and type 28 sends medi; any other value, including the default
        // -1 when the extra is missing, sends no jftype at all.
        int type = activity.getIntent().getIntExtra("type", -1);
        if (type == 6) {
            params.put("jftype", "aged");
        } else if (type == 28) {
            params.put("jftype", "medi");
        }
        // piid is read from the fragment each time obtainData runs.
        params.put("piid", fragment.piid);
        final ResponseHandler.ResponseCallback handler = new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String payload) {
                try {
                    // The payload's data field is itself JSON text, so it is parsed a second time
                    // to reach the fields.
                    DataObject data = DataObject.parseJSON(DataObject.parseJSON(payload).getString("data"));
                    HashMap<String, String> info = new HashMap<>();
                    // Each lookup defaults to an empty string, so a missing field gives an empty
                    // value in the map instead of null.
                    info.put("name", data.getString("xm", ""));
                    info.put("id_number", data.getString("sfzhm", ""));
                    info.put("sex", data.getString("xb", ""));
                    info.put("birthday", data.getString("csrq", ""));
                    info.put("category", data.getString("rylb", ""));
                    info.put("company", data.getString("dwmc", ""));
                    info.put("type", data.getString("gz", ""));
                    // Reached only after all seven fields are read; any exception before this
                    // skips success and reports the bad-data message.
                    callback.onSuccess(info);
                } catch (Exception e) {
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
        };
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false,
                BaseApplication.apiRoot + "secure/businessHandle/jbxxTgryjf", params, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        // Transport failures go to ResponseHandler with the same handler that
                        // serves normal responses.
                        ResponseHandler.handleConnectionError(activity, call, e, handler);
                    }

                    @Override
                    public void onResponse2(String json) {
                        ResponseHandler.handleResponse(activity, json, handler);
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
