/*
 * Validates the basic-information array from a card-application page, posts it to saveJbxx under
 * the fragment's piid, and returns the parsed reply through a ResultCallback. The binZhou flavor
 * adds card-pickup fields and skips the completeness check, while other flavors send only the
 * shared fields. Server and connection errors surface as onFailure(null), and a failed local check
 * or an unparsable reply surfaces as onFailure with a message.
 */
package cn.com.solvovex.mhsc.applycard.submit;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment.ApplyCardBaseFragment;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 提交申领社保卡基本信息到服务器
 */

public class BasicInfoSubmitter {
    public static final String TAG = "Debug_" + BasicInfoSubmitter.class.getSimpleName();

    private BaseActivity activity;
    private ApplyCardBaseFragment fragment;

    public BasicInfoSubmitter(BaseActivity activity, ApplyCardBaseFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Returns false at the first null or empty entry; an empty array passes.
     */
    private boolean allFieldsFilled(String[] data) {
        for (String ch : data) {
            if (ch == null || ch.isEmpty())
                return false;
        }
        return true;
    }

    /**
     * obj must be a String[]. The binZhou branch reads index 14, so in that flavor the array needs
     * at least 15 entries.
     */
    public void saveBasicInfo(Object obj, ResultCallback callback) {
        // String[] { mz, whcd, hkxz, hyzk, zkyh, lkfs (0:邮寄,1:领取), lqdd,
        //            sjhm, yzbm, txdz, yjlxr, yjlxdh, yjyzbm, yjdz, lkdid, }
        String[] data = (String[]) obj;

        // Only non-binZhou flavors require every entry to be filled, including entries that flavor
        // never sends, such as data[4] to data[6].
        if (!Flavor.binZhou.match()) {
            if (!allFieldsFilled(data)) {
                callback.onFailure("信息填写不完整，请填写完整所有信息之后再进行下一步操作！");
                return;
            }
        }

        String url = BaseApplication.apiRoot + "secure/businessHandle/saveJbxx";
        Map<String, String> map = new HashMap<>();
        map.put("piid", fragment.piid);
        map.put("mz", data[0]);
        map.put("sjhm", data[7]);
        map.put("yzbm", data[8]);
        map.put("txdz", data[9]);
        map.put("whcd", data[1]);
        map.put("hkxz", data[2]);
        map.put("hyzk", data[3]);
        // For example, lkfs "1" adds lkfs=jg, lqdd=data[6] and lkdid=data[14]. lkfs "0" adds
        // lkfs=yj plus the four yj fields taken from data[10] to data[13].
        if (Flavor.binZhou.match()) {
            map.put("zkyh", data[4]);
            String lkfs = data[5];
            if (lkfs != null && lkfs.equals("0")) {
                map.put("lkfs", "yj");
                map.put("yjlxr", data[10]);
                map.put("yjlxdh", data[11]);
                map.put("yjyzbm", data[12]);
                map.put("yjdz", data[13]);
            } else if (lkfs != null && lkfs.equals("1")) {
                map.put("lkfs", "jg");
                map.put("lqdd", data[6]);
            } else {
                // Any other lkfs, null included, shows a toast, but the request is still sent with
                // no lkfs entry.
                ToastUtils2.showShortToast("邮寄方式传输出错");
            }
            map.put("lkdid", data[14]);
        }

        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int tryCounter) {
                // Only onError of the connection-error handler reaches the caller, as
                // onFailure(null).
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
                        // A body that DataObject cannot parse is logged and becomes a failure with
                        // a message rather than null.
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
                // A cancelled request is reported as onFailure(null).
                Logger2.debug(TAG, "User canceled this operation!");
                callback.onFailure(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
