/*
 * Posts certificate details from a card-application page to saveZjxx with the fragment's piid and
 * delivers the parsed reply to a ResultCallback. Only the first entry is checked locally. Server,
 * connection and cancel outcomes end in onFailure(null), and an unparsable reply ends in onFailure
 * with a message.
 */
package cn.com.solvovex.mhsc.applycard.submit;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 申领社保卡提交证件信息到服务器
 */

public class CertificateInfoSubmitter {
    public final static String TAG = "Debug_" + CertificateInfoSubmitter.class.getSimpleName();

    private BaseActivity activity;
    private BankBaseFragment fragment;

    public CertificateInfoSubmitter(BaseActivity activity, BankBaseFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * obj must be a String[] of at least four entries, read as gj at index 0, zjqsrq at 1, zjdqrq
     * at 2 and fzjg at 3. The put order below differs from this index order.
     */
    public void saveCertificateInfo(Object obj, ResultCallback callback) {
        String[] data = (String[]) obj;
        // Only gj is required; null or empty values at indices 1 to 3 are sent as they are.
        if (data[0] == null || data[0].isEmpty()) {
            callback.onFailure("信息填写不完整，请填写完整所有信息之后再进行下一步操作！");
            return;
        }

        String url = BaseApplication.apiRoot + "secure/businessHandle/saveZjxx";
        Map<String, String> map = new HashMap<>();
        map.put("gj", data[0]);
        map.put("fzjg", data[3]);
        map.put("zjqsrq", data[1]);
        map.put("zjdqrq", data[2]);
        map.put("piid", fragment.piid);

        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int tryCounter) {
                // Only the handler's onError is passed on; its onSuccess and onCancel call
                // nothing.
                ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response errorMsg) {
                        callback.onFailure(null);
                    }

                    @Override
                    public void onSuccess(Response responseMsg, String response) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response errorMsg) {
                        callback.onFailure(null);
                    }

                    @Override
                    public void onSuccess(Response responseMsg, String response) {
                        // A reply that passes ResponseHandler but fails DataObject parsing is
                        // logged and turned into a failure with a message.
                        try {
                            DataObject dataObject = DataObject.parseJSON(response);
                            callback.onSuccess(dataObject);
                        } catch (Exception e) {
                            Logger2.debug(TAG, "Exception:" + e.getMessage());
                            callback.onFailure("服务器返回的数据有误！");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onCancel() {
                // Cancelling the request counts as a failure with no message.
                Logger2.debug(TAG, "User canceled this operation!");
                callback.onFailure(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
